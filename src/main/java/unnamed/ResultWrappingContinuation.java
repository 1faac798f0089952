/*
 * Continuation for a suspended HealthConnectManager.requestPermissions call: on resume it stores
 * the result, sets the label's sign bit and calls requestPermissions again with itself. A returned
 * value is wrapped in a ResultBox, while the suspension marker passes through unwrapped.
 */
package unnamed;

public final class ResultWrappingContinuation extends SuspendContinuation4 {
    public Object result;
    public int label;
    public final HealthConnectManager owner;

    public ResultWrappingContinuation(HealthConnectManager manager, SuspendContinuation4 completion) {
        super(completion);
        this.owner = manager;
    }

    @Override // unnamed.SuspendContinuation4
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objRequestPermissions = this.owner.requestPermissions(null, this);
        return objRequestPermissions == CoroutineSingletons.COROUTINE_SUSPENDED
                ? objRequestPermissions
                : new ResultBox(objRequestPermissions);
    }
}
