/*
 * Adapts a StatusStore to the Status interface, passing snapshot and time straight through and
 * renumbering the kind.
 */
package unnamed;

public final class DelegatingStatus implements Status {
    public final StatusStore source;

    public DelegatingStatus(StatusStore status) {
        this.source = status;
    }

    @Override // unnamed.Status
    public final Snapshot getSnapshot() {
        return this.source.getSnapshot();
    }

    @Override // unnamed.Status
    public final int getKind() {
        // The store's kind becomes an index and is remapped so that 1 gives 2, 2 gives 3, 3 gives
        // 1, and any other index gives 0.
        int index = StringBuilderUtils.toIndex(this.source.getKind());
        if (index == 1) {
            return 2;
        }
        if (index == 2) {
            return 3;
        }
        if (index != 3) {
            return 0;
        }
        return 1;
    }

    @Override // unnamed.Status
    public final long getTime() {
        return this.source.getTime();
    }
}
