/*
 * Holds an owner, a packed base offset and first and last indices. computeSplit uses them to
 * decide whether a packed position fits within packed coordinates, comparing the 32-bit halves of
 * the two longs. On a first overflow it retries once with a shifted position and reduced
 * coordinates, and reports the retry's outcome as the second flag.
 */
package unnamed;

public final class SegmentCursor {
    public Object owner;
    public long baseOffset;
    public int firstIndex;
    public int lastIndex;

    public SegmentCursor(CursorOwner cursorOwner, long baseOffset, int firstIndex, int lastIndex) {
        this.owner = cursorOwner;
        this.baseOffset = baseOffset;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    public final ResultUtils resolveEdge(CaptureIntentOverrides overrides, boolean flag, int start, int end, int offset, int limit) {
        // Always returns null; the flag only triggers a null check on owner.
        if (overrides.videoSnapshotQuirk) {
            ((CursorOwner) this.owner).getClass();
        }
        return null;
    }

    public final CaptureIntentOverrides computeSplit(boolean flag, int remaining, long position, PackedCoords coords, int depth, int extent, int trailing, boolean stopOnOverflow, boolean nested) {
        int first = this.firstIndex;
        int last = this.lastIndex;
        long base = this.baseOffset;
        CursorOwner cursorOwner = (CursorOwner) this.owner;
        int span = extent + trailing;
        if (coords == null) {
            return new CaptureIntentOverrides(true, true);
        }
        long packedCoords = coords.packed;
        cursorOwner.getClass();
        // Compares the low 32 bits: a position below the coordinates there, or depth at
        // Integer.MAX_VALUE, yields (true, true).
        if (depth < Integer.MAX_VALUE && ((int) (position & 4294967295L)) - ((int) (packedCoords & 4294967295L)) >= 0) {
            if (remaining != 0 && (remaining >= Integer.MAX_VALUE || ((int) (position >> 32)) - ((int) (packedCoords >> 32)) < 0)) {
                if (stopOnOverflow) {
                    return new CaptureIntentOverrides(true, true);
                }
                // Example: with a position low half of 100, last 10 and trailing 5, the retry's
                // low half is 85, and its high half is the width taken from base.
                long nextPosition = PackedCoords.pack(Constraints.widthOf(base), ((int) (position & 4294967295L)) - last - trailing);
                long nextCoords = PackedCoords.pack(((int) (packedCoords >> 32)) - first, (int) (packedCoords & 4294967295L));
                // The retry passes remaining 0 and stopOnOverflow true, so it never recurses
                // again.
                CaptureIntentOverrides inner = computeSplit(flag, 0, nextPosition, new PackedCoords(nextCoords), depth + 1, span, 0, true, false);
                return new CaptureIntentOverrides(true, inner.videoSnapshotQuirk);
            }
            return new CaptureIntentOverrides(false, false);
        }
        return new CaptureIntentOverrides(true, true);
    }

    public SegmentCursor() {
    }
}
