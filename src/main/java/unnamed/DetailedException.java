/*
 * Builds an exception whose message is a base message plus an optional detail on its own line,
 * with flags that can drop the detail or the cause.
 */
package unnamed;

public final class DetailedException extends WrappedException
{
    public DetailedException(final String message, String detail, final Exception cause, final int defaults) {
        // bit 4 drops the detail text, bit 8 drops the cause
        if ((defaults & 0x4) != 0x0) {
            detail = null;
        }
        final Exception effectiveCause = (defaults & 0x8) != 0 ? null : cause;
        // A null or blank detail adds nothing; otherwise "Failed" with detail "x" becomes
        // "Failed\nx".
        super(message.concat(detail != null && !StringUtils2.isBlank(detail) ? "\n".concat(detail) : ""), effectiveCause);
    }
}
