/*
 * Holds the saved state of a suspended StreamOps.drive call. On resume it stores the outcome, sets
 * label's top bit, and calls drive again with this frame.
 */
package unnamed;

public final class SuspendFrame extends SuspendContinuation4 {
    public Config scale;
    public int label;
    public Object result;
    public ItemSource second;
    public CoroutineScopeLike first;

    public SuspendFrame(ContinuationHandle completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return StreamOps.drive(null, null, null, this);
    }
}
