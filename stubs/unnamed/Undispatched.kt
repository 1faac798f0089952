// Stand-in for kotlinx.coroutines' internal startUndispatchedOrReturnIgnoreTimeout: runs the block
// of withTimeoutOrNull at once in the caller's thread, in the timeout scope. A block that finishes
// (now or later) completes the scope's job and, when it had suspended, resumes the scope's
// continuation with its result. With ignoreTimeout, the scope's own timeout gives null.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object Undispatched {
    @JvmStatic
    fun startIgnoringTimeout(scope: TimeoutScope, ignoreTimeout: Boolean, receiver: Any?, block: Function2<Any?, Any?, Any?>?): Any? {
        val completion = Continuation<Any?>(scope.context) { result ->
            scope.job.complete()
            scope.continuation.resumeWith(result)
        }
        val outcome = try {
            block!!.invoke(receiver, completion)
        } catch (e: Throwable) {
            scope.job.complete()
            if (ignoreTimeout && e is TimeoutCancellation && e.coroutine === scope) return null
            throw e
        }
        if (outcome === COROUTINE_SUSPENDED) return outcome
        scope.job.complete()
        return outcome
    }
}
