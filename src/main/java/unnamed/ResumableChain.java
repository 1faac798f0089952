/*
 * Continuation object for the suspending ChainRunner.run. Its fields hold run's saved locals and
 * state label, and invokeSuspend stores the result, sets the label's sign bit and re-enters run.
 */
package unnamed;

public final class ResumableChain extends SuspendContinuation4
{
    public int I$1;
    public Object result;
    public int label;
    public Object L$0;
    public SpilledValue L$1;
    public int I$0;
    public final ChainRunner this$0;
    
    public ResumableChain(final ChainRunner runner, final SuspendContinuation4 suspendContinuation4) {
        super(suspendContinuation4);
        this.this$0 = runner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, null, this);
    }
}
