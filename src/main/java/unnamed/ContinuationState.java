/*
 * Resume frame for pq2.c holding collector, flow, value and label; resuming stores the result,
 * sets the sign bit of label and calls c with two nulls and this frame.
 */
package unnamed;

public final class ContinuationState extends SuspendContinuation4 {
    public final pq2 owner;
    public SuspendLambdaBase collector;
    public uz4 flow;
    public Object value;
    public int label;

    public ContinuationState(pq2 $qualifiedOwner, SuspendContinuation4 completion) {
        super(completion);
        this.owner = $qualifiedOwner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        value = $result;
        label |= 0x80000000;
        return owner.c(null, null, this);
    }
}
