/*
 * Per-scope record bound to a ComposeHost that reports its validity, forwards invalidation to the
 * host and detaches on release.
 */
package unnamed;

public final class ChildState {
    public int flags;
    public TrackedInstances trackedInstances;
    public Anchor anchor;
    public IndexSet dependencies;
    public ComposeHost owner;
    public ArgsFunction block;
    public int token;

    public ChildState(ComposeHost composeHost) {
        this.owner = composeHost;
    }

    public final boolean isValid() {
        return this.owner != null && this.anchor != null && this.anchor.isValid();
    }

    /**
     * A missing owner and a null answer from the host both become IGNORED, so callers never get
     * null.
     */
    public final InvalidationResult invalidate(Object obj) {
        ComposeHost composeHost = this.owner;
        InvalidationResult result = composeHost != null ? composeHost.invalidate(this, obj) : null;
        return result == null ? InvalidationResult.IGNORED : result;
    }

    /**
     * Marks the host for pending invalidation and clears its observations before dropping
     * references, so isValid is false afterwards.
     */
    public final void release() {
        ComposeHost composeHost = this.owner;
        if (composeHost != null) {
            composeHost.pendingInvalidation = true;
            composeHost.observations.clear();
        }
        this.owner = null;
        this.trackedInstances = null;
        this.dependencies = null;
        this.block = null;
    }

    /**
     * Touches bit 32 only; -33 clears just that bit, so flags 33 become 1.
     */
    public final void setMarked(boolean z) {
        int i = this.flags;
        this.flags = z ? i | 32 : i & (-33);
    }
}
