/*
 * Continuation frame for TransitionController.resumeTransition. On resume it stores the result,
 * sets the sign bit of label to mark a resumption, and re-enters resumeTransition with this frame.
 */
package unnamed;

public final class CoroutineStateMachine extends SuspendContinuation4 {
    public Object result;
    public int label;
    public final TransitionController owner;

    public CoroutineStateMachine(TransitionController transitionController, SuspendContinuation4 suspendContinuation4) {
        super(suspendContinuation4);
        this.owner = transitionController;
    }

    @Override // unnamed.SuspendContinuation4
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeTransition(this);
    }
}
