/*
 * A suspending producer that runs directly in the caller's coroutine. It reads the stored backfill
 * job on the IO dispatcher and writes the job's recordsSent into the state passed in as the
 * receiver.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.calvatec.lifedashboard.BackfillJobStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 3, the producer of the running backfill screen's record count (produceState, keyed on the
 * window reached and the failure shown): the records the stored backfill job has sent so far, null
 * with no stored job. Its receiver is the produced state.
 */
class ContextEffect(private val context: Context, completion: Continuation<*>?, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val state = receiver as MutableState<Int?>
        val block: suspend () -> Any? = {
            state.value = withContext(Dispatchers.IO) { BackfillJobStore.loadJob(context)?.recordsSent }
            Unit
        }
        // Starts the block without dispatching. The result is COROUTINE_SUSPENDED while the load
        // is pending, or Unit if it finished at once.
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }
}
