/*
 * Defers a read of one index of an IndexedSource until the lazy holder first invokes it. Source
 * and index are fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer: the element of source at index.
 */
public final class IndexedInitializer implements Function0 {
    public final IndexedSource source;
    public final int index;

    public IndexedInitializer(IndexedSource source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Reads the source when invoked, not when constructed, so it sees the element as it is at
        // that moment. Every invoke reads again.
        return this.source.get(this.index);
    }
}
