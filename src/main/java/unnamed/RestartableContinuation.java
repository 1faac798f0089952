/*
 * Continuation whose invokeSuspend records the resumed value in result and sets the top bit of
 * label. It then re-enters FlowUtils.computeWithContinuation, passing null for all seven leading
 * arguments and itself last.
 */
package unnamed;

public final class RestartableContinuation extends SuspendContinuation4 {
    /**
     * None of these slot fields is read or written inside this class.
     */
    public float F$0;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public LongHolder L$7;
    public LayoutInfo L$8;
    public Config L$9;
    public Object L$10;
    public Object L$11;
    public boolean Z$0;
    public int label;
    public Object result;

    public RestartableContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.computeWithContinuation(null, null, null, null, null, null, null, this);
    }
}
