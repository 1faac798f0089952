/*
 * Supplies a CachedException: the shared instance, whose trace is emptied once at class load,
 * while SHOULD_TRIM_STACK_TRACE is false, and otherwise a new instance per call.
 */
package unnamed;

public final class CachedException extends LightweightException {

    public static final CachedException INSTANCE = new CachedException();

    static {
        INSTANCE.setStackTrace(LightweightException.EMPTY_TRACE);
    }

    public static CachedException getInstance() {
        if (!LightweightException.SHOULD_TRIM_STACK_TRACE) {
            return INSTANCE;
        }
        return new CachedException();
    }
}
