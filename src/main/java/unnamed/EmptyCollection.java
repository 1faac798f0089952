/*
 * A single shared empty sequence: iterating it yields no elements, and dropping any count returns
 * the same instance.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyCollection implements ItemSequence, TrimmableSequence {
    public static final EmptyCollection EMPTY;

    static {
        EMPTY = new EmptyCollection();
    }

    @Override
    public final ItemSequence drop(int count) {
        return EmptyCollection.EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }
}
