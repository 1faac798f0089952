package unnamed;

/**
 * A start route from RouteRegistry: a Page around a screen, or OnboardingRoute, ScannerRoute or
 * PairingRoute.
 */
public interface RouteEntry {
}
