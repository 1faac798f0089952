/*
 * A load state that holds the optional reason an export failed; it is compared and hashed by that
 * reason alone.
 */
package unnamed;

/**
 * An export that failed; reason may be null.
 */
public final class ErrorWrapper implements LoadState {
    public final String reason;

    public ErrorWrapper(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorWrapper)) {
            return false;
        }
        ErrorWrapper other = (ErrorWrapper) obj;
        // Equal when both reasons are null, or when the two strings are equal.
        return (this.reason == null ? other.reason == null : this.reason.equals(other.reason));
    }

    @Override
    public final int hashCode() {
        // A null reason hashes to 0, so two failures without a reason hash alike.
        return (this.reason == null ? 0 : this.reason.hashCode());
    }

    @Override
    public final String toString() {
        return "ErrorWrapper(reason=" + this.reason + ")";
    }
}
