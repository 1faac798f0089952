/*
 * Continuation that stores the resumed value, sets the sign bit of label, and re-enters
 * owner.execute with itself as the continuation; it returns COROUTINE_SUSPENDED whatever execute
 * returns.
 */
package unnamed;

public final class ResumeContinuation extends SuspendContinuation4 {

    public final SuspendingOperation owner;
    public Object result;
    public int label;

    public ResumeContinuation(SuspendingOperation operation, SuspendContinuation4 completion) {
        super(completion);
        owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object frustum) {
        result = frustum;
        label |= Integer.MIN_VALUE;
        owner.execute(null, this);
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
