/*
 * Continuation for HealthConnectManager.insertRecords. It records the resumed value, sets the sign
 * bit of label, and calls insertRecords again with null arguments and itself.
 */
package unnamed;

public final class SuspendContinuation8 extends SuspendContinuation4 {
    public int label;
    public final HealthConnectManager manager;
    public Object result;

    public SuspendContinuation8(HealthConnectManager healthConnectManager, SuspendContinuation4 completion) {
        super(completion);
        this.manager = healthConnectManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object insertRecords = this.manager.insertRecords(null, null, this);
        // A suspended marker is returned as is, and any other result is wrapped in a ResultBox.
        return insertRecords == CoroutineSingletons.COROUTINE_SUSPENDED ? insertRecords : new ResultBox(insertRecords);
    }
}
