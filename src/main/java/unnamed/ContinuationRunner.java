/*
 * Resume frame for SuspendTask.execute: it records the resumed result, sets the sign bit of label
 * while keeping its lower bits, and re-enters execute with itself.
 */
package unnamed;

public final class ContinuationRunner extends SuspendContinuation4 {
    public final SuspendTask owner;
    public SuspendTask state;
    public int label;
    public Object result;

    public ContinuationRunner(SuspendTask task, SuspendContinuation4 suspendContinuation4) {
        super(suspendContinuation4);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
