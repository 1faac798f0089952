/*
 * Iterator with two modes chosen by the constructor. Built from an IterableWithSkip (kind 0), it
 * lazily discards the first skipCount source elements before answering hasNext or next. Built from
 * a plain iterator (kind 1), it pairs each element with a running index in an IndexedValue. Both
 * modes refuse remove.
 */
package unnamed;

import java.util.Iterator;

public final class SkippingIndexIterator implements Iterator, SkipAware {
    public final byte kind;
    public final Iterator source;
    /**
     * For kind 0 this counts the leading elements still to skip; for kind 1 it is the index of the
     * next element, starting at 0.
     */
    public int index;

    public SkippingIndexIterator(IterableWithSkip iterableWithSkip) {
        this.kind = (byte) 0;
        this.source = iterableWithSkip.iterable.iterator();
        this.index = iterableWithSkip.skipCount;
    }

    public SkippingIndexIterator(Iterator iterator) {
        this.kind = (byte) 1;
        if (iterator == null) {
            throw new NullPointerException("iterator is null");
        }
        this.source = iterator;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Skip the remaining leading elements first.
                while (this.index > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.index--;
                }
                // If the source runs out while skipping, this returns false. For example,
                // skipCount 5 over three elements leaves index at 2 and returns false.
                return this.source.hasNext();
            default:
                return this.source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                // With skipCount 2 over a, b, c, the first call discards a and b and returns c. If
                // skipping exhausts the source, source.next is still called.
                while (this.index > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.index--;
                }
                return this.source.next();
            default:
                int i = this.index;
                this.index = i + 1;
                // After Integer.MAX_VALUE elements the counter wraps negative, and the overflow
                // helper is called instead of returning a negative index.
                if (i < 0) {
                    ConditionUtils.throwIndexOverflow();
                    throw null;
                }
                Object next = this.source.next();
                return new IndexedValue(i, next);
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
