/*
 * Carries the single flag the export screen reads to allow sharing. It is immutable, so a change
 * in what blocks sharing needs a new instance.
 */
package unnamed;

/**
 * Whether the export screen can share its section's data (its code is not in the source; written
 * from its reader, ExportPanel, whose hints tell what stops it): health data needs chosen record
 * types, screen time the usage access.
 */
public final class ShareState {
    public final boolean canShare;

    public ShareState(boolean canShare) {
        this.canShare = canShare;
    }
}
