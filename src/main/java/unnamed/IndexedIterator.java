/*
 * Walks one of three indexed sources in order, from position 0 up to a size captured when the
 * iterator is built. Each constructor fixes kind (0, 1 or 2) together with the source, and hasNext
 * and next branch on kind to decide how an element is read. Only index changes after construction,
 * and remove is rejected for every kind.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
    public final byte kind;
    public final Object source;
    public int index;
    /**
     * Read once in the constructor, so hasNext and next never see later changes to the source's
     * size.
     */
    public final int size;

    public IndexedIterator(bx array) {
        this.kind = 0;
        this.source = array;
        this.index = 0;
        this.size = array.size();
    }

    public IndexedIterator(cx array) {
        this.kind = 1;
        this.source = array;
        this.index = 0;
        this.size = array.size();
    }

    public IndexedIterator(dx array) {
        this.kind = 2;
        this.source = array;
        this.index = 0;
        this.size = array.size();
    }

    @Override
    public final boolean hasNext() {
        byte b = this.kind;
        int i = this.index;
        int i2 = this.size;
        // All three kinds run the same bound check against the captured size.
        switch (b) {
            case 0:
                return i < i2;
            case 1:
                return i < i2;
            default:
                return i < i2;
        }
    }

    @Override
    public final Object next() {
        byte b = this.kind;
        Object obj = this.source;
        int i = this.size;
        switch (b) {
            case 0:
                int i2 = this.index;
                if (i2 < i) {
                    this.index = i2 + 1;
                    // The index is advanced before the element is read, so the first call returns
                    // position 0 and leaves index at 1.
                    obj = ((bx) obj).f(i2);
                } else {
                    // Past the end, q21.c() is called; if it returns, next yields null and index
                    // stays where it was.
                    q21.c();
                    obj = null;
                }
                return obj;
            case 1:
                int i3 = this.index;
                if (i3 < i) {
                    this.index = i3 + 1;
                    obj = ((cx) obj).f(i3);
                } else {
                    q21.c();
                    obj = null;
                }
                return obj;
            default:
                int i4 = this.index;
                if (i4 < i) {
                    this.index = i4 + 1;
                    // Kind 2 reads straight from the source's t array instead of calling f.
                    obj = ((dx) obj).t[i4];
                } else {
                    q21.c();
                    obj = null;
                }
                return obj;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
