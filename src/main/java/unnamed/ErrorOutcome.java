/*
 * A load state that holds the optional reason a payload preview failed; two states are compared by
 * that reason.
 */
package unnamed;

/**
 * A payload preview that failed; reason may be null.
 */
public final class ErrorOutcome implements LoadState {
    public final String reason;

    public ErrorOutcome(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorOutcome)) {
            return false;
        }
        ErrorOutcome other = (ErrorOutcome) obj;
        // Two outcomes are equal when both reasons are null, or when both are equal strings.
        return (this.reason == null ? other.reason == null : this.reason.equals(other.reason));
    }

    @Override
    public final int hashCode() {
        // A null reason hashes to 0, which matches how equals treats null.
        return (this.reason == null ? 0 : this.reason.hashCode());
    }

    @Override
    public final String toString() {
        return "ErrorOutcome(reason=" + this.reason + ")";
    }
}
