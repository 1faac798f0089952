/*
 * Runs one of four coroutines for SettingsStore, chosen by kind. Kind 3 stores the latest record
 * time into the state. Kinds 4 to 6 feed three flows (backfill work info, health data changes and
 * sync worker info) into collectors that write the owner's state. Every write goes through
 * owner.state, which other writers share, so kind 3 retries its update with compareAndSet. Kinds 4
 * to 6 stay suspended in collect for as long as their flows keep running.
 */
package unnamed

import androidx.work.impl.WorkManagerImpl
import com.calvatec.lifedashboard.HealthSyncWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

// Coroutine bodies launched by the settings store (kinds 3 to 6, moved unchanged from
// SyncStateLambda, whose other kinds serve another owner); [kind] selects which one runs.
class SettingsStoreJobs(private val owner: SettingsStore, completion: Continuation<*>?, private val kind: Byte) : SuspendLambdaBase(2) {
    /**
     * A kind outside 3 to 6 matches no branch and returns Unit at once.
     */
    override suspend fun invokeSuspend(): Any? {
        when (kind.toInt()) {
            // The repository is read before the loop, so a failed compareAndSet retries only the
            // state update, not the load.
            3 -> {
                val timestamp = owner.contextHolder.readLatestRecordTime()
                // The timestamp is only stored while the state is ready for it.
                while (true) {
                    // A value of any other type in owner.state makes this cast throw
                    // ClassCastException.
                    val current = owner.state.value as SettingsState
                    var updated = current
                    if (updated.backfillScheduled) {
                        // A keep of -1 keeps fields 0 to 31, and a keepHigh of 495 (bits 0 to 3
                        // and 5 to 8) clears only bit 4, which is field 36. So oldestDataMillis is
                        // the only field taken from the arguments, and every other argument is
                        // ignored.
                        updated = SettingsState.copy(updated, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, timestamp, null, null, null, null, -1, 495)
                    }
                    // When the state is not ready, the unchanged value is written back, which
                    // still requires it to be unmodified since it was read.
                    if (owner.state.compareAndSet(current, updated)) break
                }
            }

            4 -> {
                // Each collection gets a fresh flag, so a restart of this coroutine does not carry
                // over what a previous run recorded.
                val flag = CaptureFlag()
                val context = owner.contextHolder.context
                val instance = WorkManagerImpl.getInstance(context)
                // The unique work name must match the one the backfill work is enqueued under, or
                // this flow never emits.
                val workInfosForUniqueWorkFlow = instance.getWorkInfosForUniqueWorkFlow("health_backfill_work")
                val mapped = WorkInfoFlowMapper(workInfosForUniqueWorkFlow, context, 0)
                // The mapping runs on the IO dispatcher; the collector still runs in the caller's
                // context.
                val flow = mapped.flowOn(Dispatchers.IO)
                // The same flag instance goes into the collector, so what it records lasts only as
                // long as this collection.
                val collector = BackfillStateEmitter(owner, flag, 7)
                flow.collect(collector)
            }

            5 -> {
                // No flowOn is applied here, unlike kinds 4 and 6.
                val flow = HealthDataFlows.changes()
                // Kinds 5 and 6 both use StateUpdateCollector, told apart by its second argument:
                // 0 here and 1 in kind 6.
                val collector = StateUpdateCollector(owner, 0)
                flow.collect(collector)
            }

            6 -> {
                val context = owner.contextHolder.context
                val instance = WorkManagerImpl.getInstance(context)
                // Work is tracked by the worker's class name as tag, so it must be enqueued with
                // that same tag.
                val workInfosByTagFlow = instance.getWorkInfosByTagFlow(HealthSyncWorker::class.java.name)
                // Repeated equal snapshots are dropped so the collector only updates the state on
                // a real change.
                val flow = WorkInfoSourceFlow(workInfosByTagFlow, 5).distinctUntilChanged()
                val collector = StateUpdateCollector(owner, 1)
                flow.collect(collector)
            }

        }
        // Branches 4 to 6 arrive here only when their flows complete.
        return Unit
    }
}
