package unnamed;

/**
 * A backfill failure that is told only by its code: no webhook destination ("no_webhook") or a
 * window whose payload no destination took ("delivery").
 */
public final class BackfillErrorCode implements ErrorCodeProvider {
    public static final BackfillErrorCode NO_WEBHOOK = new BackfillErrorCode("no_webhook");
    public static final BackfillErrorCode DELIVERY = new BackfillErrorCode("delivery");

    public final String code;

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
