package unnamed;

/**
 * Suspend state for the sync run. L$0 and L$1 hold locals that survive across suspension, and
 * label records the resume point.
 */
public final class SyncRunContinuation extends BaseSuspendContinuation {
    public Object L$0;
    public int label;
    public Object result;
    public SyncOwner this$0;
    public Object L$1;

    public SyncRunContinuation(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks that the call is resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return SyncRunner.run(null, null, null, null, this);
    }
}
