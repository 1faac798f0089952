/*
 * Singleton marker for the onboarding start route; apart from the shared INSTANCE, its only
 * behaviour is a fixed name from toString.
 */
package unnamed;

/**
 * Start route "onboarding" of RouteRegistry.
 */
public final class OnboardingRoute implements RouteEntry {
    public static final OnboardingRoute INSTANCE = new OnboardingRoute();

    private OnboardingRoute() {
    }

    public final String toString() {
        return "OnboardingRoute";
    }
}
