// Stand-in for library internals that the code calls by one merged name: kotlinx.coroutines'
// JobSupport.invokeOnCompletion(onCancelling = false, invokeImmediately, handler) on a timeout
// scope, and CameraX's Logger.d.
package unnamed

import android.util.Log
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

object Internals {
    /** Runs handler when the scope's job completes (at once if it already has and invokeImmediately). */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun disposeOnCompletion(scope: TimeoutScope, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        scope.job.invokeOnCompletion(false, invokeImmediately, handler)

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
