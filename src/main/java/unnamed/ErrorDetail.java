/*
 * A backfill error value that carries a detail text; equality and hashing follow that text alone.
 */
package unnamed;

/**
 * A backfill that failed to read its health data; detail says what went wrong. Its code is
 * "read".
 */
public final class ErrorDetail implements ErrorCodeProvider {
    public final String detail;

    public ErrorDetail(String detail) {
        // A null detail throws NullPointerException here, so detail is never null afterwards.
        detail.getClass();
        this.detail = detail;
    }

    @Override
    public final String getCode() {
        return "read";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ErrorDetail && this.detail.equals(((ErrorDetail) obj).detail));
    }

    @Override
    public final int hashCode() {
        return this.detail.hashCode();
    }

    @Override
    public final String toString() {
        return "ReadFailed(detail=" + this.detail + ")";
    }
}
