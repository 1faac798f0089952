// Stand-in for kotlinx.coroutines' internal DisposeOnCompletion: a completion handler that
// disposes a handle (the scheduled timeout) once the job it is attached to completes.
package unnamed

import kotlinx.coroutines.DisposableHandle

class HandleDisposer(@JvmField val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        handle.dispose()
    }
}
