/*
 * Runs one refresh of SettingsStore against the Health Connect client and always publishes
 * availability. When the client is available, it also publishes the granted set and whether any
 * record type is granted. It then starts a history backfill if one is scheduled without a job,
 * settles a pending write metric and the pending read types, and may pick the granted types on a
 * first run. Both state updates here are compareAndSet retry loops, each retried until its copy is
 * based on the value it replaced.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * SettingsStore's refresh (kind 3 of SwitchedSuspendLambda, moved here as the rest of that class
 * does not build yet): reads Health Connect's availability and the granted permissions into the
 * state, writes back the metric and adds the types whose permission a prompt asked for once they
 * are granted, and on a first run chooses the granted types.
 */
class PermissionRefresh(private val owner: SettingsStore, completion: Continuation<*>?) : SuspendLambdaBase(2) {
    override suspend fun invokeSuspend(): Any? {
        val viewModel = owner
        val repository = viewModel.environment
        val client = viewModel.contextHolder
        val uiState = viewModel.stateFlow
        val availability = client.checkSdkStatus()
        // When the client is not available, only availability is published and
        // permissions are never queried.
        if (availability != DataStatus.AVAILABLE) {
            // Lock-free update: retry the copy until compareAndSet succeeds
            // against the value just read.
            while (true) {
                val current = uiState.value
                if (uiState.compareAndSet(
                        current,
                        SettingsState.copy(current as SettingsState, null, availability, false, null, 0,
                            false, false, false, false, null, null, null, false, 0, false, false, null,
                            false, false, false, false, false, null, false, false, false, null, null,
                            null, null, null, null, null, null, false, null, null, null, null, null,
                            null, -7, 511),
                    )
                ) {
                    break
                }
            }
            return Unit
        }
        // The granted set is read once; the retry loop below reuses it and only rereads the state.
        val grantedSet = client.getGrantedPermissions()
        var current: Any?
        var updated: SettingsState
        do {
            current = uiState.value
            // anyGranted is true when at least one HealthRecordType's permission appears in the
            // granted set.
            val anyGranted = HealthRecordType.entries.any { grantedSet.contains(SettingsStore.toPermission(it)) }
            updated = SettingsState.copy(current as SettingsState, null, availability, anyGranted, grantedSet,
                0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false,
                false, false, false, null, false, false, false, null, null, null, null, null, null, null, null,
                false, null, null, null, null, null, null, -15, 509)
        } while (!uiState.compareAndSet(current, updated))
        // Tracking starts only when the feature is enabled and no job is already running.
        if ((uiState.value as SettingsState).backfillScheduled && (uiState.value as SettingsState).backfillJob == null) {
            viewModel.scheduleHistoryBackfill()
        }
        val pendingWrite = viewModel.pendingWriteMetric
        if (pendingWrite != null) {
            // The pending write is cleared even when its permission was not granted, so it
            // is never retried.
            viewModel.pendingWriteMetric = null
            if (grantedSet.contains(pendingWrite.writePermission)) {
                viewModel.addRecordType(pendingWrite)
            }
        }
        // Example: pending {A, B} with only A granted adds A to the selection and drops B.
        val grantedPending = (viewModel.pendingReadTypes as Iterable<*>).filter {
            grantedSet.contains(SettingsStore.toPermission(it as HealthRecordType))
        }.toSet()
        // Pending types are consumed once; only the granted ones join the current
        // selection.
        viewModel.pendingReadTypes = emptySet<Any?>()
        if (grantedPending.isNotEmpty()) {
            viewModel.saveSelectedTypes(
                (uiState.value as SettingsState).syncSelection.enabledTypes + grantedPending,
            )
        }
        // Auto-selection happens only on a first run with nothing selected, at least one
        // permission granted and no earlier choice saved.
        if ((uiState.value as SettingsState).syncSelection.enabledTypes.isEmpty() && grantedSet.isNotEmpty() &&
            !repository.appState.prefs.getBoolean("health_types_chosen", false)
        ) {
            val chosen = HealthRecordType.entries.filter { grantedSet.contains(SettingsStore.toPermission(it)) }.toSet()
            // A granted set with no record type's permission gives an empty choice, and then
            // nothing is saved.
            if (chosen.isNotEmpty()) {
                viewModel.saveSelectedTypes(chosen)
                return Unit
            }
        }
        return Unit
    }
}
