package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.compose.runtime.MonotonicFrameClock (AndroidUiFrameClock) and
 * MonotonicFrameClockKt.withFrameMillis/withFrameNanos: a frame callback on the main thread's
 * Choreographer.
 */
public final class FrameClock {
    private FrameClock() {
    }

    /** Runs onFrame with the next frame's time in nanoseconds, on the main thread. */
    public static void postFrame(Function1 onFrameNanos) {
        Runnable post = () -> Choreographer.getInstance().postFrameCallback(onFrameNanos::invoke);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post.run();
        } else {
            new Handler(Looper.getMainLooper()).post(post);
        }
    }

    /** withFrameNanos(onFrame): suspends until the next frame, then returns onFrame(frame time in ns). */
    public static Object withFrameNanos(Function1 onFrame, Continuation continuation) {
        // Always uses the main Choreographer, not the context's MonotonicFrameClock as Compose
        // does, and never removes a cancelled caller's callback.
        Continuation resumed = IntrinsicsKt.intercepted(continuation);
        postFrame(nanos -> {
            Object result;
            try {
                result = onFrame.invoke(nanos);
            } catch (Throwable error) {
                result = ResultKt.createFailure(error);
            }
            resumed.resumeWith(result);
            return kotlin.Unit.INSTANCE;
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** withFrameMillis(onFrame): the same with the frame time in milliseconds. */
    public static Object withFrameMillis(Function1 onFrame, Continuation continuation) {
        return withFrameNanos(nanos -> onFrame.invoke(((Long) nanos) / 1000000L), continuation);
    }
}
