/*
 * Wraps a long as a value type with equality and hashing on that long alone.
 */
package unnamed;

public final class StreamUseHint {
    public final long value;

    public StreamUseHint(long j) {
        this.value = j;
    }

    /**
     * Static comparison of two raw longs, the same test equals applies to wrapped values.
     */
    public static final boolean equality3(long j, long j2) {
        return j == j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StreamUseHint) {
            return (this.value == ((StreamUseHint) obj).value) && true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "StreamUseHint(value=" + this.value + ")";
    }
}
