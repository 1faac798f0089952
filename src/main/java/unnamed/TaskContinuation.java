/*
 * Resume state for TaskRunner.execute: invokeSuspend stores the result, sets the label's sign bit
 * to mark a resume, and re-enters execute.
 */
package unnamed;

public final class TaskContinuation extends ContinuationImpl {
    public int label;
    public TaskRunner L$0;
    public Object result;
    public final TaskRunner this$0;

    public TaskContinuation(TaskRunner taskRunner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = taskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.execute(this);
    }
}
