/*
 * Resume frame for SuspendOps.runSuspending. It stores the resumed result, sets label's sign bit
 * and calls runSuspending again with null arguments and this frame.
 */
package unnamed;

public final class SuspendRunner extends SuspendContinuation4 {
    public CoroutineScopeLike flow;
    public StateOwner owner;
    public CaptureFlag store;
    public Object result;
    public int label;

    public SuspendRunner(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendOps.runSuspending(null, null, null, null, this);
    }
}
