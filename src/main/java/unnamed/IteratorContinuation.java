/*
 * Resume frame for IterationSupport.forEachSuspending with an iterator field; resuming stores the
 * result, sets the sign bit of label and calls back with null and itself.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends SuspendContinuation4 {
    public Iterator iterator;
    public Object result;
    public int label;

    public IteratorContinuation(lk0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return IterationSupport.forEachSuspending(null, this);
    }
}
