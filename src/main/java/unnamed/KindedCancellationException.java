/*
 * CancellationException whose fillInStackTrace installs a preset array picked by kind instead of
 * capturing a live trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class KindedCancellationException extends CancellationException {
    public final byte kind;

    public KindedCancellationException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Kinds 0 and 1 select their own arrays, and any other value uses FutureSupport's. The
        // Throwable constructor calls this before kind is assigned, so the first call sees kind 0.
        switch (this.kind) {
            case 0:
                setStackTrace(ConditionUtils.emptyStackTrace);
                return this;
            case 1:
                setStackTrace(CoroutineHelper.emptyStackTrace);
                return this;
            default:
                setStackTrace(FutureSupport.emptyStackTrace);
                return this;
        }
    }
}
