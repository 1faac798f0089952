/*
 * Two suspend lambdas meant to work together. SyncSuspendLambda loads a log entry by caseId on the
 * IO dispatcher and sets gone when the repository has none. SuspendBlock runs a loader and writes
 * whatever it returns into a MutableState.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The log detail's loader (LogDeliveryScreen; its code is not in the source): reads the entry of
 * caseId from the repository off the main thread; an entry no longer in the log sets gone.
 */
class SyncSuspendLambda(val repository: SyncRepository, val caseId: String, val gone: MutableState<Boolean>, completion: Continuation<*>?) :
    suspend () -> WebhookLogDisplay? {
    override suspend fun invoke(): WebhookLogDisplay? {
        val display = withContext(Dispatchers.IO) { repository.loadLog(caseId) }
        // The null is still returned, so a SuspendBlock running this loader also sets its result
        // to null.
        if (display == null) gone.value = true
        return display
    }
}

/**
 * The log detail's load effect (LogDeliveryScreen; its code is not in the source): runs the
 * loader and shows what it gives.
 */
class SuspendBlock(val loader: suspend () -> Any?, val result: MutableState<Any?>, completion: Continuation<*>?) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        result.value = loader()
    }
}
