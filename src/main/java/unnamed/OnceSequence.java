package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a sequence that may be iterated at most once, even across threads.
 */
public final class OnceSequence implements ValueSequence {
    public final AtomicReference sequenceRef;

    public OnceSequence(ValueSequence sequence) {
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator iterator() {
        // The atomic swap to null makes sure only one caller ever receives the wrapped iterator;
        // later calls fail.
        ValueSequence sequence = (ValueSequence) this.sequenceRef.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        Logger2.fail("This sequence can be consumed only once.");
        return null;
    }
}
