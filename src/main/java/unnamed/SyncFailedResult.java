/*
 * A LoadState that carries a failure reason. Equality and hash depend only on reason, and it
 * prints as SyncFailed(reason=...).
 */
package unnamed;

public final class SyncFailedResult implements LoadState {
    public final String reason;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null reason throws NullPointerException here and in hashCode.
            return ((obj instanceof SyncFailedResult) && reason.equals(((SyncFailedResult) obj).reason));
        }
        return true;
    }

    public SyncFailedResult(String str) {
        reason = str;
    }

    @Override
    public final int hashCode() {
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.concat("SyncFailed(reason=", reason, ")");
    }
}
