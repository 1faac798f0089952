/*
 * Keeps the suspended state of HealthDataReader.readDailyValues; on resume it stores the value,
 * sets label's sign bit and calls readDailyValues again on the same repository with itself.
 */
package unnamed;

/** Continuation for HealthDataReader.readDailyValues. */
public final class LoadContinuation extends SuspendContinuation4 {

    public LoadContinuation(final HealthDataReader repository, final SuspendContinuation4 continuation) {
        super(continuation);
        this.repository = repository;
    }

    public final HealthDataReader repository;
    public ValueFunction callback;
    public Object result;
    public RecordStore store;
    public int label;

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return repository.readDailyValues(null, null, null, this);
    }
}
