/*
 * Singleton marker for the pairing start route, known only by its fixed toString name.
 */
package unnamed;

/**
 * Start route "pairing" of RouteRegistry.
 */
public final class PairingRoute implements RouteEntry {
    public static final PairingRoute INSTANCE = new PairingRoute();

    private PairingRoute() {
    }

    public final String toString() {
        return "PairingRoute";
    }
}
