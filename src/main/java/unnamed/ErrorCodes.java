/*
 * A backfill error value that holds the list of items not returned; it equals another only when
 * the two lists are equal.
 */
package unnamed;

import java.util.List;

/**
 * A backfill whose destination did not return some of what was sent; codes lists those items.
 * Its code is "not_returned".
 */
public final class ErrorCodes implements ErrorCodeProvider {
    public final List codes;

    public ErrorCodes(List codes) {
        // Calling getClass on null throws NullPointerException, so codes is never null and equals
        // and hashCode can use it directly.
        codes.getClass();
        this.codes = codes;
    }

    @Override
    public final String getCode() {
        return "not_returned";
    }

    @Override
    public final boolean equals(Object obj) {
        // List equality compares elements in order, so the same items in another order make a
        // different error.
        return this == obj || (obj instanceof ErrorCodes && this.codes.equals(((ErrorCodes) obj).codes));
    }

    @Override
    public final int hashCode() {
        return this.codes.hashCode();
    }

    @Override
    public final String toString() {
        return "NotReturned(codes=" + this.codes + ")";
    }
}
