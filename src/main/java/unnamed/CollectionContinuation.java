/*
 * Keeps the suspended state of RecordAggregator.aggregateRecords; on resume it stores the value,
 * sets label's sign bit and re-enters aggregateRecords with itself.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/** Continuation for RecordAggregator.aggregateRecords. */
public final class CollectionContinuation extends SuspendContinuation4 {
    public CollectionContinuation(final Continuation continuation) {
        super(continuation);
    }

    public Iterator iterator;
    public DataSource source;
    public Object result;
    public Collection items;
    public int label;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        label |= Integer.MIN_VALUE;
        return RecordAggregator.aggregateRecords(null, null, this);
    }
}
