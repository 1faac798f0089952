/*
 * A closed set of ErrorCodeProvider constants, each holding the text code that getCode reports.
 */
package unnamed;

/**
 * A backfill failure that is told only by its code: no webhook destination ("no_webhook"), a
 * window whose payload no destination took ("delivery"), no record types ("no_types"), too many
 * chunks ("too_many_chunks") or no progress ("no_progress").
 */
public final class BackfillErrorCode implements ErrorCodeProvider {
    public static final BackfillErrorCode NO_WEBHOOK = new BackfillErrorCode("no_webhook");
    public static final BackfillErrorCode DELIVERY = new BackfillErrorCode("delivery");
    public static final BackfillErrorCode NO_TYPES = new BackfillErrorCode("no_types");
    public static final BackfillErrorCode TOO_MANY_CHUNKS = new BackfillErrorCode("too_many_chunks");
    public static final BackfillErrorCode NO_PROGRESS = new BackfillErrorCode("no_progress");

    public final String code;

    /**
     * With a private constructor, these five are the only instances. No equals override exists
     * here, so two codes are equal only when they are the same constant, and BackfillFailed's
     * equality depends on this.
     */
    private BackfillErrorCode(String code) {
        this.code = code;
    }

    @Override
    public final String getCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "BackfillErrorCode(code=" + this.code + ")";
    }
}
