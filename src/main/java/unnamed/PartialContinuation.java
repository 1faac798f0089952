/*
 * Continuation for a suspending Computation.compute call. invokeSuspend stores the resumed value
 * in result, sets the top bit of label, and calls delegate.compute again with null and this
 * continuation.
 */
package unnamed;

public final class PartialContinuation extends SuspendContinuation4 {
    public final Computation delegate;
    public int label;
    public Object result;

    public PartialContinuation(Computation delegate, SuspendContinuation4 suspendContinuation4) {
        super(suspendContinuation4);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.compute(null, this);
    }
}
