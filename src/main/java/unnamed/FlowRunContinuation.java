/*
 * Keeps the suspended state of DashboardUi2.awaitClose2 and, on resume, stores the value and
 * re-enters awaitClose2 with itself.
 */
package unnamed;

/** Continuation for DashboardUi2.awaitClose2. */
public final class FlowRunContinuation extends SuspendContinuation4 {
    public FlowRunContinuation(final Continuation continuation) {
        super(continuation);
    }

    public ValueProducer block;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return DashboardUi2.awaitClose2(null, null, this);
    }
}
