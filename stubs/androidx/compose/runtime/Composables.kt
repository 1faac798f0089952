// Stand-in for the few androidx.compose.runtime names that the source-form Kotlin composables use
// (@Composable, remember, withFrameMillis). No Compose compiler plugin rewrites these files, so a
// @Composable function is a plain function, and remember works on the composer that is composing
// at the moment (unnamed.Composer.current()), keyed by its call site.
package androidx.compose.runtime

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.Composer
import unnamed.FrameClock

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.TYPE,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER,
)
annotation class Composable

/** The value the calculation gave the first time this call site ran, kept while the keys stay equal. */
@Suppress("UNCHECKED_CAST")
private fun <T> rememberAt(key: Int, keys: Array<out Any?>, calculation: () -> T): T {
    // With no composer composing, nothing is kept and the calculation runs on every call; Compose
    // allows remember only during composition.
    val composer = Composer.current() ?: return calculation()
    composer.startReplaceGroup(key)
    var invalid = false
    for (k in keys) invalid = composer.changed(k) or invalid
    var value = composer.rememberedValue()
    if (invalid || value === Composer.Empty) {
        value = calculation()
        composer.updateRememberedValue(value)
    }
    composer.endReplaceGroup()
    return value as T
}

private fun callSite(): Int {
    // the frame of the composable that called remember
    val trace = Throwable().stackTrace
    val frame = trace.getOrNull(2) ?: return 0
    // Two remember calls on one source line share a key here, whereas Compose's compiler gives
    // each call its own key.
    return (frame.className + "." + frame.methodName + ":" + frame.lineNumber).hashCode()
}

@Composable
fun <T> remember(calculation: () -> T): T = rememberAt(callSite(), emptyArray(), calculation)

@Composable
fun <T> remember(key1: Any?, calculation: () -> T): T = rememberAt(callSite(), arrayOf(key1), calculation)

@Composable
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T = rememberAt(callSite(), arrayOf(key1, key2), calculation)

@Composable
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    rememberAt(callSite(), arrayOf(key1, key2, key3), calculation)

/** Suspends until the next frame and returns onFrame(frame time in milliseconds). */
suspend fun <R> withFrameMillis(onFrame: (frameTimeMillis: Long) -> R): R =
    suspendCancellableCoroutine { continuation ->
        FrameClock.postFrame { nanos ->
            continuation.resume(onFrame((nanos as Long) / 1_000_000L))
        }
    }

/** Suspends until the next frame and returns onFrame(frame time in nanoseconds). */
suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
    suspendCancellableCoroutine { continuation ->
        FrameClock.postFrame { nanos ->
            continuation.resume(onFrame(nanos as Long))
        }
    }
