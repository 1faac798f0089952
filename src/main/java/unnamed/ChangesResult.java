/*
 * Immutable result value grouping deleted items, upserted items, a next token, an expired flag, an
 * error text and an OutsideWindow marker, with field-by-field equality, hashing and text form. The
 * second constructor fills defaults for the arguments flagged in its mask before delegating to the
 * first.
 */
package unnamed;

import com.calvatec.lifedashboard.OutsideWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class ChangesResult {

    /**
     * hashCode dereferences this list and upserted directly, so both must be non-null; the other
     * reference fields may be null.
     */
    public final List deleted;
    public final String nextToken;
    public final boolean expired;
    public final String error;
    public final OutsideWindow outsideWindow;
    public final Set upserted;

    public ChangesResult(List deleted, String nextToken, boolean expired, String error, OutsideWindow outsideWindow, Set upserted) {
        this.deleted = deleted;
        this.nextToken = nextToken;
        this.expired = expired;
        this.error = error;
        this.outsideWindow = outsideWindow;
        this.upserted = upserted;
    }

    // Bits of the mask mark the arguments that take their default value.
    public ChangesResult(ArrayList list, String nextToken, boolean expired, String error, OutsideWindow outsideWindow, Set set, int mask) {
        // Bit values: 1 empty list, 2 null token, 4 expired false, 8 null error, 16 null window,
        // 32 empty set. Example: mask 6 keeps the list, error, window and set but forces nextToken
        // to null and expired to false.
        this((mask & 1) != 0 ? EmptyList.INSTANCE : list, (mask & 2) != 0 ? null : nextToken, (mask & 4) != 0 ? false : expired, (mask & 8) != 0 ? null : error, (mask & 16) != 0 ? null : outsideWindow, (mask & 32) != 0 ? EmptySet.INSTANCE : set);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangesResult)) {
            return false;
        }
        ChangesResult changesResult = (ChangesResult) other;
        // areEqual is null-safe, so two null tokens, errors or windows count as equal.
        return Intrinsics.areEqual(this.deleted, changesResult.deleted) && Intrinsics.areEqual(this.nextToken, changesResult.nextToken) && this.expired == changesResult.expired && Intrinsics.areEqual(this.error, changesResult.error) && Intrinsics.areEqual(this.outsideWindow, changesResult.outsideWindow) && Intrinsics.areEqual(this.upserted, changesResult.upserted);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, multiplying the running sum by 31 before each
        // next one; a null string or a null window adds 0.
        int hashCode = this.deleted.hashCode() * 31;
        String str = this.nextToken;
        int expiredHash = HashUtils.mixBoolean((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.expired);
        String error = this.error;
        int errorHash = (expiredHash + (error == null ? 0 : error.hashCode())) * 31;
        OutsideWindow outsideWindow = this.outsideWindow;
        int windowHash = (errorHash + (outsideWindow != null ? outsideWindow.hashCode() : 0)) * 31;
        return this.upserted.hashCode() + windowHash;
    }

    @Override
    public final String toString() {
        return "ChangesResult(deleted=" + this.deleted + ", nextToken=" + this.nextToken + ", expired=" + this.expired + ", error=" + this.error + ", outsideWindow=" + this.outsideWindow + ", upserted=" + this.upserted + ")";
    }
}
