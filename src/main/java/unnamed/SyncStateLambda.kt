/*
 * Runs one of several suspend bodies against a SettingsStore, selected by kind: kinds 0 and 1 call
 * refresh only when enabled is true, and any other kind runs a sync through the store's
 * repository. Each sync path writes a state copy with one flag argument set true, calls syncData
 * with the current config, records the outcome, and writes the state again in finally, so that
 * last write happens on success, failure or cancellation. Every state write goes through a
 * compareAndSet retry loop on owner.state. Kind 2 reports failures as posted events, while the
 * other sync kind stores them in state.
 */
package unnamed

import androidx.work.impl.WorkManagerImpl
import com.calvatec.lifedashboard.HealthSyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.CancellationException

// Coroutine bodies launched for the settings store; [kind] selects which one runs.
class SyncStateLambda(private val kind: Byte, private val owner: SettingsStore, private val enabled: Boolean = false) : SuspendLambdaBase(2) {
    /**
     * Always returns Unit; the outcome of refresh or syncData reaches callers only through state
     * writes and events.
     */
    override suspend fun invokeSuspend(): Any? {
        when (kind.toInt()) {
            0 -> {
                // With enabled false the body does nothing and completes at once.
                if (enabled) {
                    owner.refresh()
                }
            }

            1 -> {
                if (enabled) {
                    owner.refresh()
                }
            }

            2 -> {
                // Re-reads the state and retries whenever another writer changed it between the
                // read and compareAndSet, so a concurrent update is never overwritten with a stale
                // copy.
                while (true) {
                    val current = owner.state.value
                    if (owner.state.compareAndSet(current, SettingsState.copyDefault(current, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, true, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -2097153, 511))) break
                }
                try {
                    val repository = owner.repository
                    // types and options are captured once, just before the call, so config changes
                    // made while the sync runs are not seen by this call.
                    val types = owner.state.value.config.types
                    val options = owner.state.value.config.options
                    // Failures carried inside the Result are handled by onFailure here, not by the
                    // catch blocks below; success stores s in a state copy with its own mask
                    // argument.
                    repository.syncData(types, options).fold(
                        onSuccess = { s ->
                            while (true) {
                                val current = owner.state.value
                                if (owner.state.compareAndSet(current, SettingsState.copyDefault(current, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, s, null, null, false, null, null, null, null, null, null, Int.MAX_VALUE, 511))) break
                            }
                        },
                        onFailure = { error ->
                            owner.events.post(if (error is PermissionException) PermissionRequired else ErrorWrapper(error.message))
                        }
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown ahead of the general Exception handler, so a
                    // cancelled sync is never posted as an error, and finally still runs.
                    throw e
                } catch (e: Exception) {
                    // Covers exceptions thrown outside the Result, such as from syncData itself or
                    // from the fold branches; only the message is kept, and it may be null.
                    owner.events.post(ErrorWrapper(e.message))
                } finally {
                    // Writes the same copy and mask as the start write but with that flag argument
                    // false, so the flag never stays set after this body ends.
                    while (true) {
                        val current = owner.state.value
                        if (owner.state.compareAndSet(current, SettingsState.copyDefault(current, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -2097153, 511))) break
                    }
                }
            }

            else -> {
                while (true) {
                    val current = owner.state.value
                    // Same start pattern as kind 2, but a different argument position is set true
                    // and a different mask value is passed.
                    if (owner.state.compareAndSet(current, SettingsState.copyDefault(current, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, true, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -1074266113, 511))) break
                }
                try {
                    val repository = owner.repository
                    val types = owner.state.value.config.types
                    val options = owner.state.value.config.options
                    // On failure, a PermissionException becomes PermissionRequired and any other
                    // error becomes a SyncError with its message; either one is written into state
                    // instead of being posted as an event.
                    repository.syncData(types, options).fold(
                        onSuccess = { s ->
                            while (true) {
                                val current = owner.state.value
                                if (owner.state.compareAndSet(current, SettingsState.copyDefault(current, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, s, null, null, null, null, false, null, null, null, null, null, null, -536870913, 511))) break
                            }
                        },
                        onFailure = { error ->
                            val message = if (error is PermissionException) PermissionRequired else SyncError(error.message)
                            while (true) {
                                val current = owner.state.value
                                if (owner.state.compareAndSet(current, SettingsState.copyDefault(current, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, message, null, null, null, false, null, null, null, null, null, null, -1073741825, 511))) break
                            }
                        }
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A thrown exception gets the same SyncError state write as a failed Result,
                    // so both failure routes leave the error in state.
                    while (true) {
                        val current = owner.state.value
                        if (owner.state.compareAndSet(current, SettingsState.copyDefault(current, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, SyncError(e.message), null, null, null, false, null, null, null, null, null, null, -1073741825, 511))) break
                    }
                } finally {
                    // This final write, with every flag argument false and its own mask, runs
                    // after success, failure or cancellation.
                    while (true) {
                        val current = owner.state.value
                        if (owner.state.compareAndSet(current, SettingsState.copyDefault(current, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -524289, 511))) break
                    }
                }
            }
        }
        return Unit
    }
}
