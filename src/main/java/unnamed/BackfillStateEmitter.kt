/*
 * Turns the backfill work's WorkInfo lists into UiEvents and applies those events to the settings
 * state, choosing the behaviour from type. For kind 0, value must be a List<WorkInfo>, target
 * receives the resulting event and source is a Context used to read the stored job; the chosen
 * entry's state ordinal selects idle, progress or a result. For kind 7, value is a UiEvent, and
 * two gates decide what happens: the CaptureFlag in source and the store's backfillRunning.
 * Together they decide whether progress is shown and whether a finished result raises a message.
 * Both kinds cast their fields without checks, so pairing a type with the wrong target or source
 * throws ClassCastException.
 */
package unnamed

import android.content.Context
import androidx.work.WorkInfo
import com.calvatec.lifedashboard.BackfillJobStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The backfill progress collectors (kinds 0 and 7, moved unchanged from StateEmitter): kind 0 turns
 * the backfill work's infos into a UiEvent for target (a FlowCollector, source the Context); kind 7
 * shows those events in the settings state (target the SettingsStore, source its CaptureFlag).
 */
class BackfillStateEmitter(
    val target: Any,
    val source: Any?,
    val type: Byte
) : FlowCollector<Any?> {

    /**
     * Dispatches on the type byte: only 0 and 7 have a branch, so any other kind receives value
     * and does nothing.
     */
    override suspend fun emit(value: Any?) {
        when (type.toInt()) {
            0 -> {
                (target as FlowCollector<Any?>).emit(
                    run {
                        // Show the first unfinished entry; if there is none, fall back to the last entry.
                        val displayEntry = (value as List<WorkInfo>).let { entries ->
                            entries.firstOrNull { !it.state.isFinished } ?: entries.lastOrNull()
                        }
                        // The ordinals below follow WorkInfo.State's order: 0 enqueued, 1 running,
                        // 2 succeeded, 3 failed, 4 blocked. Ordinal 5, cancelled, falls to the
                        // final branch and shows idle. The Context is used only to read the stored
                        // job.
                        val context = source as Context
                        // An empty list gives no entry at all, so the idle state is emitted.
                        if (displayEntry == null) BackfillIdle
                        else when (displayEntry.state.ordinal) {
                            // In progress: counts come from the entry's progress data.
                            1 -> {
                                // The stored job is read again on every in-progress emission and
                                // may be null, which is why each use goes through a safe call.
                                val job = BackfillJobStore.loadJob(context)
                                val progress = displayEntry.progress
                                // Progress keys override the stored job. With no "done" key and a
                                // job whose nextWindow is 3, done is 3; with no job and no keys
                                // the result is 0 of 1. A waiting or restarted entry that is
                                // missing or not a Boolean reads as false.
                                BackfillProgress(
                                    progress.getInt("done", job?.nextWindow ?: 0),
                                    progress.getInt("total", job?.windowCount() ?: 1),
                                    (progress.keyValueMap["waiting"] as? Boolean) ?: false,
                                    restarted = (progress.keyValueMap["restarted"] as? Boolean) ?: false
                                )
                            }

                            // Succeeded: the records count defaults to 0 when the output lacks it,
                            // and the null error is what kind 7 later takes as complete rather
                            // than failed.
                            2 ->
                                BackfillResult(displayEntry.outputData.getInt("records", 0), null)

                            // Failed: the output's failure code picks the error; done and total
                            // default to 0 when absent.
                            3 -> {
                                val output = displayEntry.outputData
                                val code = output.getString("failure")
                                val doneF = output.getInt("done", 0)
                                val totalF = output.getInt("total", 0)
                                val detail = output.getString("detail")
                                // not_returned splits detail on commas and drops blank pieces, so
                                // "a, ,b" gives [a, b] and a null detail gives an empty list. A
                                // null or unknown code becomes Unexpected with an empty detail.
                                BackfillResult(
                                    null,
                                    when (code) {
                                        "no_webhook" -> BackfillError.NoWebhook
                                        "no_types" -> BackfillError.NoTypes
                                        "read" -> BackfillError.ReadFailed(detail ?: "")
                                        "delivery" -> BackfillError.DeliveryFailed(doneF, totalF)
                                        "not_returned" -> BackfillError.NotReturned(
                                            doneF, totalF, (detail ?: "").split(",").filter { it.isNotBlank() }
                                        )
                                        "too_many_chunks" -> BackfillError.TooManyChunks(doneF, totalF)
                                        "no_progress" -> BackfillError.NoProgress(doneF, totalF)
                                        "unexpected" -> BackfillError.Unexpected(detail ?: "")
                                        else -> BackfillError.Unexpected("")
                                    }
                                )
                            }

                            // Not running yet: counts come from the stored job.
                            0, 4 -> {
                                val job = BackfillJobStore.loadJob(context)
                                // With no stored job this shows 0 of 1. isRetry becomes true once
                                // the work has been attempted at least once, for example when
                                // runAttemptCount is 2.
                                BackfillProgress(
                                    job?.nextWindow ?: 0,
                                    job?.windowCount() ?: 1,
                                    isRetry = displayEntry.runAttemptCount > 0
                                )
                            }

                            else -> BackfillIdle
                        }
                    }
                )
            }

            // Kind 7 folds each UiEvent into the settings state. The CaptureFlag in source stays
            // set from the first accepted progress until the next result or idle event.
            7 -> {
                val evt = value as UiEvent
                val isReceivingProgress = source as CaptureFlag
                val vm = target as SettingsStore
                // The store's stateFlow is cast to MutableStateFlow so this collector can write
                // it. update re-applies the copy if the state changed in the meantime, so
                // concurrent changes to other fields are kept.
                val s = vm.stateFlow as MutableStateFlow<SettingsState>
                when (evt) {
                    // Progress update: start or continue receiving.
                    is BackfillProgress -> {
                        // While a restart is pending, progress from the previous run is ignored
                        // and does not re-arm the receiving flag.
                        if (!vm.backfillRunning) {
                            // Setting the flag here is what later allows a BackfillResult to
                            // produce a message.
                            isReceivingProgress.isSet = true
                            s.update {
                                it.copy(
                                    backfillProgress = Pair(evt.done, evt.total),
                                    waiting = evt.waiting,
                                    paused = evt.isRetry,
                                    restarted = evt.restarted
                                )
                            }
                        }
                    }
                    // Terminal result: a message is only produced while progress was being received.
                    is BackfillResult -> {
                        var message: LoadState? = null
                        // A result that arrives without prior progress, or during a restart,
                        // clears the fields but keeps the old message and key.
                        if (isReceivingProgress.isSet && !vm.backfillRunning) {
                            val error = evt.error
                            // A non-null error gives BackfillFailed; otherwise the result is
                            // BackfillComplete with the records count, or 0 when records is null.
                            // For example, 120 records gives BackfillComplete(120).
                            message = if (error != null) BackfillFailed(error) else BackfillComplete(evt.records ?: 0)
                        }
                        // Both gates reset on every result, whether or not a message was made, so
                        // the next run starts with the flag clear and its progress accepted.
                        isReceivingProgress.isSet = false
                        vm.backfillRunning = false
                        // A new message bumps the key so that equal messages are shown again.
                        s.update {
                            it.copy(
                                backfillResultKey = if (message != null) it.backfillResultKey + 1 else it.backfillResultKey,
                                backfillProgress = null,
                                waiting = false,
                                paused = false,
                                restarted = false,
                                backfillError = message ?: it.backfillError
                            )
                        }
                    }
                    // Nothing to show: clear the progress fields.
                    BackfillIdle -> {
                        // Idle also cancels a pending restart so the next progress is accepted.
                        isReceivingProgress.isSet = false
                        vm.backfillRunning = false
                        // Unlike a result, idle leaves backfillResultKey and backfillError as they
                        // were.
                        s.update {
                            it.copy(
                                backfillProgress = null,
                                waiting = false,
                                paused = false,
                                restarted = false
                            )
                        }
                    }
                }
            }

        }
    }
}
