// Stand-in for kotlinx.coroutines' internal TimeoutCoroutine: the scope the block of
// withTimeoutOrNull runs in. Its job is a child of the caller's job; when the scheduled timeout runs
// it, the job is cancelled with a TimeoutCancellation that names this scope.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class TimeoutScope(@JvmField val timeMillis: Long, @JvmField val continuation: Continuation<Any?>) : CoroutineScope, Runnable {
    @JvmField
    val job: CompletableJob = Job(continuation.context[Job])

    @JvmField
    val context: CoroutineContext = continuation.context + job

    override val coroutineContext: CoroutineContext
        get() = context

    override fun run() {
        job.cancel(TimeoutCancellation("Timed out waiting for $timeMillis ms", this))
    }
}
