/*
 * Stateless singleton result for a link without a pairing; callers can compare it by identity.
 */
package unnamed;

/**
 * The link is not a pairing link (or there is no link).
 */
public final class PairingParseNone implements PairingParseResult {
    public static final PairingParseNone INSTANCE = new PairingParseNone();

    private PairingParseNone() {
    }

    public final String toString() {
        return "PairingParseNone";
    }
}
