/*
 * Resumes an await call on its owner. Each resume stores the incoming result, sets the top bit of
 * label and calls the owner's awaitResult again with this continuation. A value other than
 * COROUTINE_SUSPENDED is wrapped in a ResultBox; the suspension marker is returned unwrapped.
 */
package unnamed;

public final class AwaitContinuation extends SuspendContinuation4 {
    public final AwaitSource $owner;
    public Object result;
    public int label;

    public AwaitContinuation(AwaitSource awaitSource, SuspendContinuation4 suspendContinuation4) {
        super(suspendContinuation4);
        $owner = awaitSource;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        obj = $owner.awaitResult(this);
        if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return new ResultBox(obj);
        }
        return obj;
    }
}
