/*
 * Continuation that stores the value it is resumed with and calls back into its owner's run.
 */
package unnamed;

public final class SuspendStateMachine2 extends SuspendContinuation4 {
    public int label;
    public Continuation2 continuation;
    public Object result;
    public final StateOwner owner;

    public SuspendStateMachine2(StateOwner owner, SuspendContinuation4 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the other bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
