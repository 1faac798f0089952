/*
 * Builds a Handler for a Looper, preferring an asynchronous one, and at class load tries to wrap a
 * main-looper handler in a coroutine HandlerContext. Failures during that static setup are caught
 * into a Failure, which then yields a null wrapper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import kotlinx.coroutines.android.HandlerContext;

public abstract class HandlerUtils {
    public static final int ZERO = 0;
    private static volatile Choreographer choreographer;

    static {
        Object result;
        try {
            result = new HandlerContext(createHandler(Looper.getMainLooper()), null);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        HandlerContext wrapper = (HandlerContext) (result instanceof Failure ? null : result);
    }

    public static final Handler createHandler(Looper looper) {
        try {
            // On SDK 28 and later, Handler.createAsync is looked up and called by reflection.
            if (Build.VERSION.SDK_INT >= 28) {
                Object result = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class}).invoke(null, new Object[]{looper});
                return (Handler) result;
            }
            try {
                // Below SDK 28, the hidden three-argument constructor is tried with async set to
                // true, falling back to a plain Handler when that constructor does not exist.
                return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, Boolean.TRUE});
            } catch (NoSuchMethodException e) {
                return new Handler(looper);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
