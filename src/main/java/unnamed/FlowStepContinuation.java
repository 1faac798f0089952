/*
 * Keeps the suspended state of FlowUtils.runSteps in its public fields; on resume it stores the
 * step result, sets label's sign bit and calls runSteps again with itself.
 */
package unnamed;

/** Continuation for FlowUtils.runSteps. */
public final class FlowStepContinuation extends SuspendContinuation4 {
    public FlowStepContinuation(final Continuation continuation) {
        super(continuation);
    }

    public ValueSink sink;
    public boolean isActive;
    public float progress;
    public Object stepResult;
    public int label;
    public LongHolder buffer;
    public CoroutineScopeLike scope;
    public CoroutineStartMode flow;

    @Override
    public final Object invokeSuspend(Object o) {
        stepResult = o;
        label |= Integer.MIN_VALUE;
        return FlowUtils.runSteps(null, null, null, this);
    }
}
