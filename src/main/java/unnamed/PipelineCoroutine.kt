package unnamed

import androidx.compose.runtime.withFrameMillis
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** Suspend block shared by several owners; [kind] selects which body runs against [target]. */
class PipelineCoroutine(
    private val target: Any,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> {
                val self = target as ScheduledWorker
                // Waits for readyJob to finish, then pauses two seconds before returning.
                self.readyJob.join()
                delay(2000L)
            }

            1.toByte() -> {
                val self = target as TaskPair
                // Both members are optional; a null one is skipped.
                self.first?.release()
                self.second?.release()
            }

            2.toByte() -> {
                val self = target as SettingsStore
                self.uiState.update {
                    it.copy(isLoading = true, syncStatus = null)
                }
                try {
                    val dataStatus = self.healthClient.availability()

                    if (dataStatus == DataStatus.AVAILABLE) {
                        val granted = self.healthClient.grantedPermissions()
                        // An empty grant set means no permission was given yet; no sync is
                        // attempted and syncCount is left unchanged.
                        if (granted.isEmpty()) {
                            // Nothing granted yet: ask for the configured permissions
                            self.permissionRequests.tryEmit(
                                PermissionRequests.of(self.uiState.value.config.permissions)
                            )
                        } else {
                            val status = self.healthClient.sync().fold(
                                onSuccess = { outcome ->
                                    when (outcome) {
                                        is EmptySync -> UpToDate
                                        is CompletedSync -> {
                                            // Total is the sum over all per-category counts, e.g.
                                            // {a=4, b=6} gives 10.
                                            val total = outcome.counts.values.sum()
                                            var counted: SyncStatus = if (outcome.skippedCount > 0) {
                                                SyncedWithSkips(total, outcome.skippedCount)
                                            } else {
                                                Synced(total)
                                            }
                                            val processed = outcome.processed.size
                                            val expected = outcome.expectedCount
                                            // Partial status wraps the counted status only when
                                            // some but not all expected items were processed, e.g.
                                            // 3 of 10 gives PartiallySynced(counted, 7, 10).
                                            if (processed > 0 && expected > processed) {
                                                counted = PartiallySynced(counted, expected - processed, expected)
                                            }
                                            counted
                                        }
                                        is FailedSync -> SyncFailed(outcome.reason)
                                    }
                                },
                                onFailure = { error ->
                                    SyncStatus.fromError(error) ?: SyncError(error.message ?: "")
                                }
                            )
                            // The history snapshot and last-sync text are read after the sync
                            // finishes, so they include its result.
                            val history = self.syncHistory
                            self.uiState.update {
                                it.copy(
                                    syncCount = it.syncCount + 1,
                                    snapshot = history.snapshot(),
                                    lastSyncText = history.lastSyncText(DataCategory.HEALTH),
                                    syncStatus = status
                                )
                            }
                        }
                    } else {
                        self.uiState.update {
                            it.copy(syncStatus = Unavailable)
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation must escape before the generic Exception handler below, or a
                    // cancelled sync would be recorded as a SyncError.
                    throw e // Re-throw to propagate cancellation
                } catch (e: Exception) {
                    self.uiState.update {
                        it.copy(syncStatus = SyncError(e.message ?: ""))
                    }
                } finally {
                    // Runs on success, failure and cancellation alike, so the loading flag set at
                    // the start is always cleared.
                    self.uiState.update {
                        it.copy(isLoading = false)
                    }
                }
            }

            3.toByte() -> {
                val self = target as PrefetchController
                self.trigger?.await()
                // Loops until the coroutine is cancelled; each pass waits for a frame before
                // running pending work, then suspends on the trigger again.
                while (true) {
                    if (self.scheduler != null) {
                        withFrameMillis(WakeSignal())
                        self.scheduler?.runPending()
                    }
                    self.trigger?.await()
                }
            }

            4.toByte() -> {
                val self = target as TransitionController
                // Toggles: expands when collapsed, collapses when expanded.
                if (!self.expanded) self.expand() else self.collapse()
            }

            else -> {
                val self = target as SuspendingPointerNode
                with(self.pointerInputHandler) { self.invoke() }
            }
        }
    }
}
