/*
 * Suspending body of a manual health sync run against a SettingsStore. It first marks the state
 * refreshing and clears the last status, then checks that the health SDK is available. If no
 * permissions are granted it requests them; otherwise it runs the sync and stores the outcome, a
 * higher count and the fresh status text. Every exception except cancellation becomes a
 * SyncFailedResult, and the refreshing flag is reset in all cases.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * SettingsStore's sync now (kind 2 of PipelineCoroutine, moved here as the rest of that class does
 * not build yet): runs the health sync (HealthConnectManager.sync) and keeps its outcome in the
 * state (syncStatus) while isRefreshing marks it running; with nothing granted it asks for the
 * permissions instead.
 */
class SyncNowCoroutine(private val target: SettingsStore, completion: Continuation<*>?) : SuspendLambdaBase(2) {
    override suspend fun invokeSuspend(): Any? {
        val self = target
        // Clearing syncStatus up front keeps a stale outcome from showing while the new sync runs.
        self.state.update {
            (it as SettingsState).copy(isRefreshing = true, syncStatus = null)
        }
        try {
            val dataStatus = self.contextHolder.checkSdkStatus()

            // Any status other than AVAILABLE stores HealthConnectUnavailable, without asking for
            // permissions or syncing.
            if (dataStatus == DataStatus.AVAILABLE) {
                val granted = self.contextHolder.getGrantedPermissions()
                // An empty grant set means no permission was given yet; no sync is
                // attempted and syncCount is left unchanged.
                if (granted.isEmpty()) {
                    // Nothing granted yet: ask for the configured permissions
                    self.requestPermissions()
                } else {
                    // HealthConnectManager.sync gives its outcome as the status the
                    // screens show (EmptyOutcome: nothing new; SizedLoadState: the records
                    // sent), so a success is kept as it is.
                    val status: LoadState = self.contextHolder.sync().fold(
                        onSuccess = { outcome -> outcome },
                        onFailure = { error ->
                            SyncFailedResult(error.message ?: "")
                        }
                    )
                    // The last-sync text is read after the sync finishes, so it includes
                    // its result.
                    val history = self.environment
                    // syncCount grows by one for each sync attempt, failed or not; for example, 3
                    // becomes 4 even when status is a SyncFailedResult. update retries the lambda
                    // if the state changed in the meantime, so the count it reads is current.
                    self.state.update {
                        (it as SettingsState).copy(
                            syncCount = it.syncCount + 1,
                            statusMessage = history.getStoredStatusMessage(HealthKind.HEALTH),
                            syncStatus = status
                        )
                    }
                }
            } else {
                self.state.update {
                    (it as SettingsState).copy(syncStatus = HealthConnectUnavailable.INSTANCE)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation must escape before the generic Exception handler below, or a
            // cancelled sync would be recorded as a SyncError.
            throw e // Re-throw to propagate cancellation
        } catch (e: Exception) {
            // Exceptions from the SDK check, the permission lookup, the sync call or reading the
            // status text land here. A null message gives an empty text.
            self.state.update {
                (it as SettingsState).copy(syncStatus = SyncFailedResult(e.message ?: ""))
            }
        } finally {
            // Runs on success, failure and cancellation alike, so the loading flag set at
            // the start is always cleared.
            self.state.update {
                (it as SettingsState).copy(isRefreshing = false)
            }
        }
        return kotlin.Unit
    }
}
