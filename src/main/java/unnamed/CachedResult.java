/*
 * Pairs a boolean flag with an optional RuntimeException. Two shared instances, one for each flag
 * value, exist only when FutureBase.DETAILED_CAUSES is false.
 */
package unnamed;

public final class CachedResult {
    public static CachedResult disabled;
    public static CachedResult enabled;
    public final RuntimeException exception;
    public final boolean flag;

    static {
        // With DETAILED_CAUSES true, both shared instances are left null.
        if(FutureBase.DETAILED_CAUSES) {
            CachedResult.disabled = null;
            CachedResult.enabled = null;
        }
        else {
            CachedResult.disabled = new CachedResult(false, null);
            CachedResult.enabled = new CachedResult(true, null);
        }
    }

    public CachedResult(boolean flag, RuntimeException exception) {
        this.flag = flag;
        this.exception = exception;
    }
}
