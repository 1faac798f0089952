/*
 * Result for a rejected pairing link; two are equal exactly when their reasons match.
 */
package unnamed;

/**
 * A pairing link that can't be used, and why.
 */
public final class PairingParseError implements PairingParseResult {
    public final Reason reason;

    public PairingParseError(Reason reason) {
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        // Enum constants are singletons, so == serves as their equality.
        return this == obj || (obj instanceof PairingParseError && this.reason == ((PairingParseError) obj).reason);
    }

    public final int hashCode() {
        // Hashes by the reason alone, matching equals; reason must not be null.
        return this.reason.hashCode();
    }

    public final String toString() {
        return "PairingParseError(reason=" + this.reason + ")";
    }

    public enum Reason {
        UnsupportedVersion,
        Incomplete,
        NoUsableSource
    }
}
