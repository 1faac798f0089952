/*
 * Wraps a sequence so it can be iterated once: the first iterator call atomically takes and clears
 * the reference, and each later call goes to Logger2.fail.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.sequences.Sequence;

public final class OnceSequence implements Sequence {
    public final AtomicReference sequenceRef;

    public OnceSequence(Sequence sequence) {
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator iterator() {
        Sequence sequence = (Sequence) this.sequenceRef.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        Logger2.fail("This sequence can be consumed only once.");
        return null;
    }
}
