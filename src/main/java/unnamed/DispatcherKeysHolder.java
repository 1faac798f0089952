/*
 * Wraps an int rate as a value: equality and hash use only the rate, and toString prefixes it with
 * "Output-".
 */
package unnamed;

public final class DispatcherKeysHolder {
    public final int rate;

    public DispatcherKeysHolder(int rate) {
        this.rate = rate;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof DispatcherKeysHolder) && this.rate == ((DispatcherKeysHolder) obj).rate;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.rate);
    }

    @Override
    public final String toString() {
        return MiscUtils.withPrefix(this.rate, "Output-");
    }
}
