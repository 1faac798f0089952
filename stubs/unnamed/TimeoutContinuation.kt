// Stand-in for the continuation that kotlinx.coroutines compiles for withTimeoutOrNull
// (TimeoutKt$withTimeoutOrNull$1), which SyncStatusHelper.delayCoroutine, the compiled form of
// withTimeoutOrNull, keeps its label, result and timeout reference in.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

class TimeoutContinuation(@JvmField val completion: Continuation<Any?>) : Continuation<Any?> {
    @JvmField
    var label = 0

    /** What the block's coroutine resumed this with: its value, or a Failure. */
    @JvmField
    var result: Any? = null

    lateinit var savedRef: Ref.ObjectRef<Any?>

    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) {
        this.result = result.exceptionOrNull()?.let { Failure(it) } ?: result.getOrNull()
        // the sign bit marks the call as a resume
        label = label or Int.MIN_VALUE
        val outcome = try {
            SyncStatusHelper.delayCoroutine(0L, null, this)
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion.resumeWith(Result.success(outcome))
    }
}
