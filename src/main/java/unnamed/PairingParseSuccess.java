/*
 * Result for a fully read pairing link, equal to another and hashed by its payload alone.
 */
package unnamed;

/**
 * A pairing link that was read in full; payload is what it offers.
 */
public final class PairingParseSuccess implements PairingParseResult {
    public final PingRequest payload;

    public PairingParseSuccess(PingRequest payload) {
        this.payload = payload;
    }

    public final boolean equals(Object obj) {
        // Delegates to the payload's equals, so successes with equal payloads are equal; payload
        // must not be null.
        return this == obj || (obj instanceof PairingParseSuccess && this.payload.equals(((PairingParseSuccess) obj).payload));
    }

    public final int hashCode() {
        return this.payload.hashCode();
    }

    public final String toString() {
        return "PairingParseSuccess(payload=" + this.payload + ")";
    }
}
