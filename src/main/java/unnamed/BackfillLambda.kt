/*
 * Suspending body that starts a backfill of days through a BackfillRepository built on the store's
 * context, and writes any problem it returns into the state.
 */
package unnamed

import com.calvatec.lifedashboard.BackfillRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * Kind 0 (SettingsStore.startBackfill): starts a backfill of the given days (BackfillRepository
 * queues the work "health_backfill_work"); a reason it could not start is shown in the state.
 */
class BackfillLambda(private val owner: SettingsStore, private val days: Int, completion: Continuation<*>?, private val kind: Byte) : SuspendLambdaBase(2) {
    override suspend fun invokeSuspend(): Any? {
        val problem = BackfillRepository(owner.contextHolder.context).start(days)
        // update re-applies the copy if another writer changed the state meanwhile, so only
        // backfillError changes; a null result leaves the state, including any earlier
        // backfillError, as it was.
        if (problem != null) {
            (owner.stateFlow as kotlinx.coroutines.flow.MutableStateFlow<SettingsState>).update { it.copy(backfillError = problem) }
        }
        return Unit
    }
}
