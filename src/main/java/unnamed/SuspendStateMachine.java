/*
 * Frame for a suspending call into SuspendOwner.execute: its fields hold values saved across
 * suspension together with the resume label. On resume, invokeSuspend stores the result, sets the
 * sign bit of label and re-enters execute, passing this frame.
 */
package unnamed;

public final class SuspendStateMachine extends SuspendContinuation4 {
    public ScopeHandle L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public ReceiverState my$0;
    public Object result;
    public final SuspendOwner owner;

    public SuspendStateMachine(SuspendOwner owner, SuspendContinuation4 suspendContinuation) {
        super(suspendContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
