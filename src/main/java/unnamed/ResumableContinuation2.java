/*
 * Continuation for HealthDataReader.getRecentForeignPackages. invokeSuspend stores the resumed
 * value in result, sets the top bit of label, and calls that method again on owner with null, 0
 * and itself.
 */
package unnamed;

public final class ResumableContinuation2 extends SuspendContinuation4 {
    public int label;
    public final HealthDataReader owner;
    public String p$0;
    public Object result;

    public ResumableContinuation2(HealthDataReader healthDataReader, SuspendContinuation4 suspendContinuation4) {
        super(suspendContinuation4);
        this.owner = healthDataReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getRecentForeignPackages(null, 0L, this);
    }
}
