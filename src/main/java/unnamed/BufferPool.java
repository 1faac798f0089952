/*
 * Pools PoolSegment objects in stripes chosen by thread id. Each stripe is an AtomicReference
 * holding a linked stack: recycle pushes a segment and obtain pops one. Both first swap in
 * EMPTY_SEGMENT to claim the stripe, then write the new head back. A thread that finds
 * EMPTY_SEGMENT already there does not wait: recycle drops its segment and obtain allocates a new
 * one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferPool {
    public static final PoolSegment EMPTY_SEGMENT = new PoolSegment(new byte[0], 0, 0, false);
    public static final int STRIPE_COUNT;
    public static final AtomicReference[] STRIPES;

    static {
        // The stripe count is a power of two so a thread id can be masked into an index. With 4
        // processors, highestOneBit(7) gives 4 stripes; with 6, highestOneBit(11) gives 8.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() << 1) - 1);
        STRIPE_COUNT = highestOneBit;
        AtomicReference[] references = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            references[i] = new AtomicReference();
        }
        STRIPES = references;
    }

    public static final void recycle(PoolSegment segment) {
        segment.getClass();
        // Only a segment linked to nothing may be pooled, and shared segments are never kept.
        if (!(segment.next == null && segment.prev == null)) {
            Logger2.requireFailed("Failed requirement.");
            return;
        }
        if (segment.shared) {
            return;
        }
        long id = Thread.currentThread().getId();
        int count = STRIPE_COUNT;
        int index = (int) (id & (count - 1));
        AtomicReference reference = STRIPES[index];
        PoolSegment placeholder = EMPTY_SEGMENT;
        PoolSegment cached = (PoolSegment) reference.getAndSet(placeholder);
        if (cached == placeholder) {
            return;
        }
        int pooledBytes = cached != null ? cached.limit : 0;
        // Each stripe holds at most 64 KiB of segments.
        if (pooledBytes >= 65536) {
            reference.set(cached);
            return;
        }
        segment.next = cached;
        segment.pos = 0;
        // The head's limit holds the stack's running total at 8192 per segment, so the cap stops
        // pushes after eight. Each node keeps the total from its own push, so a pop leaves the
        // right total in the new head.
        segment.limit = pooledBytes + 8192;
        reference.set(segment);
    }

    public static final PoolSegment obtain() {
        long id = Thread.currentThread().getId();
        int count = STRIPE_COUNT;
        int index = (int) (id & (count - 1));
        AtomicReference reference = STRIPES[index];
        PoolSegment placeholder = EMPTY_SEGMENT;
        PoolSegment cached = (PoolSegment) reference.getAndSet(placeholder);
        if (cached == placeholder) {
            return new PoolSegment();
        }
        if (cached == null) {
            reference.set(null);
            return new PoolSegment();
        }
        reference.set(cached.next);
        cached.next = null;
        cached.limit = 0;
        return cached;
    }
}
