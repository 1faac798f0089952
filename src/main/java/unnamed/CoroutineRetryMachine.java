/*
 * Continuation frame for HealthDataReader.runRead. On resume it stores the result, sets the sign
 * bit of label to mark a resumption, and re-enters runRead with this frame.
 */
package unnamed;

public final class CoroutineRetryMachine extends SuspendContinuation4 {
    public Object result;
    public int label;
    public final HealthDataReader owner;

    public CoroutineRetryMachine(HealthDataReader healthDataReader, SuspendContinuation4 suspendContinuation4) {
        super(suspendContinuation4);
        this.owner = healthDataReader;
    }

    @Override // unnamed.SuspendContinuation4
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runRead(null, null, null, this);
    }
}
