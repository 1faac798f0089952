/*
 * Holds the saved state of a suspended owner.execute call. invokeSuspend stores the outcome, sets
 * label's top bit, and calls execute again with null arguments and this state.
 */
package unnamed;

public final class SuspendState extends SuspendContinuation4 {
    public int label;
    public Object result;

    public Callback second;

    public final SuspendTarget owner;

    public float scale;

    public FunctionRef first;

    public SuspendState(SuspendTarget owner, SuspendContinuation4 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
