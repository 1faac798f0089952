/*
 * Continuation for a suspended HealthDataReader.readSleepSessions call: on resume it records the
 * result, sets the label's sign bit and calls readSleepSessions again with itself, returning
 * whatever that call returns without wrapping.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HealthDataReader owner;

    public SuspendInvokeContinuation(HealthDataReader reader, ContinuationImpl completion) {
        super(completion);
        this.owner = reader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readSleepSessions(null, null, null, this);
    }
}
