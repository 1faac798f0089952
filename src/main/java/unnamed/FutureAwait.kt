/*
 * Lets a hand-written suspend state machine wait on a CompletableFuture by starting a small
 * suspend block with the caller's continuation. The block's result, or its failure, goes to that
 * continuation.
 */
package unnamed

import java.util.concurrent.CompletableFuture
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.future.await
import kotlinx.coroutines.withTimeout

/**
 * Waits for a future of the MQTT client from a hand-written coroutine body: returns the future's
 * value, or COROUTINE_SUSPENDED and resumes continuation with it later. A future that is not done
 * within timeoutMs fails with ResponseTimeoutException.
 */
object FutureAwait {
    fun await(future: CompletableFuture<*>, timeoutMs: Long, continuation: Continuation<Any?>): Any? =
        suspend {
            try {
                withTimeout(timeoutMs) { future.await() }
            } catch (e: TimeoutCancellationException) {
                throw ResponseTimeoutException("No answer from the broker within $timeoutMs ms")
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
}
