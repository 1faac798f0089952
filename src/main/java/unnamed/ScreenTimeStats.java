package unnamed;

import java.util.List;

/**
 * What the screen time home shows of today's use (missing from the source; written from its
 * callers in ScreenTimeSection): topApps, today's apps (AppUsageRecord) longest first.
 */
public final class ScreenTimeStats {
    public final List topApps;

    public ScreenTimeStats(List topApps) {
        this.topApps = topApps;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScreenTimeStats && this.topApps.equals(((ScreenTimeStats) other).topApps);
    }

    @Override
    public int hashCode() {
        return this.topApps.hashCode();
    }
}
