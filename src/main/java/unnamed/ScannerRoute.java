package unnamed;

/**
 * Start route "scanner" of RouteRegistry.
 */
public final class ScannerRoute implements RouteEntry {
    public static final ScannerRoute INSTANCE = new ScannerRoute();

    private ScannerRoute() {
    }

    public final String toString() {
        return "ScannerRoute";
    }
}
