/*
 * A LoadState carrying an ErrorCodeProvider cause; it equals another BackfillFailed when their
 * causes are equal.
 */
package unnamed;

/**
 * A backfill that stopped on a failure; cause tells which.
 */
public final class BackfillFailed implements LoadState {
    public final ErrorCodeProvider cause;

    public BackfillFailed(ErrorCodeProvider cause) {
        // getClass() dereferences cause, so a null cause fails here with NullPointerException
        // instead of in a later equals or hashCode.
        cause.getClass();
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackfillFailed)) {
            return false;
        }
        BackfillFailed other = (BackfillFailed) obj;
        return this.cause.equals(other.cause);
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "BackfillFailed(cause=" + this.cause + ")";
    }
}
