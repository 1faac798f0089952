package unnamed;

/**
 * The screen time home's view of usage access (missing from the source; written from its callers,
 * MainScreen's effect and ScreenContentLambda): whether the app may read usage, and what it read
 * (stats, null until read).
 */
public final class UsageAccessState {
    public final boolean granted;
    public final ScreenTimeStats stats;

    public UsageAccessState(boolean granted, ScreenTimeStats stats) {
        this.granted = granted;
        this.stats = stats;
    }
}
