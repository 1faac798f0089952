/*
 * Mutable entry that links a SlotRegistry owner to a key and a value, with a mutable index and a
 * link to a next ComposeLambda.
 */
package unnamed;

public final class SlotEntry {

    public final SlotRegistry owner;
    public final Object key;
    public final Object value;
    public int index;
    public ComposeLambda next;

    /**
     * The slotReusePolicy argument seeds index, stateHolder becomes key and stateMachine becomes
     * value. next starts as null.
     */
    public SlotEntry(SlotRegistry owner, int slotReusePolicy, Object stateHolder, Object stateMachine) {
        this.owner = owner;
        this.key = stateHolder;
        this.value = stateMachine;
        this.index = slotReusePolicy;
    }
}
