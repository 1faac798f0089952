// Stand-in for kotlinx.coroutines' internal `CoroutineContext.delay` lookup: the context's
// dispatcher when it can schedule (kotlinx.coroutines.Delay), otherwise a shared timer thread, as
// the library's DefaultDelay is.
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
class DelayLookup private constructor(private val delay: Delay?) {

    /** Runs block once timeMillis have passed, unless the handle is disposed first. */
    fun scheduleTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        if (delay != null) return delay.invokeOnTimeout(timeMillis, block, context)
        val future = timer.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        return DisposableHandle { future.cancel(false) }
    }

    companion object {
        private val timer = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "timeout").apply { isDaemon = true }
        }

        @JvmStatic
        fun delayOf(context: CoroutineContext): DelayLookup = DelayLookup(context[ContinuationInterceptor] as? Delay)
    }
}
