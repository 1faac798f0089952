/*
 * A single shared value that reports missing usage access, both as a sync outcome and as a
 * delivery report.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Usage access for screen time is not granted.
 */
public final class ScreenTimePermissionMissing implements LoadState, DeliveryReport {
    public static final ScreenTimePermissionMissing INSTANCE = new ScreenTimePermissionMissing();

    private ScreenTimePermissionMissing() {
    }

    @Override
    public final boolean equals(Object obj) {
        // Every ScreenTimePermissionMissing counts as equal, which matches the constant hash code
        // below.
        return this == obj || obj instanceof ScreenTimePermissionMissing;
    }

    @Override
    public final int hashCode() {
        return 1001877534;
    }

    @Override
    public final String toString() {
        return "ScreenTimePermissionMissing";
    }

    /** Nothing that this sync sent was refused, so no type is listed. */
    @Override
    public final List getFailedTypes() {
        return Collections.emptyList();
    }
}
