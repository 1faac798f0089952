/*
 * Continuation state for HealthDataReader.readStepsRecords. It stores the resumed value, sets the
 * top bit of label to mark a resume, and re-enters that method with itself.
 */
package unnamed;

public final class ResumableContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final HealthDataReader this$0;

    public ResumableContinuation(HealthDataReader healthDataReader, SuspendContinuation completion) {
        super(completion);
        this.this$0 = healthDataReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readStepsRecords(null, null, null, this);
    }
}
