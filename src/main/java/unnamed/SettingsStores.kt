/*
 * Holds one process-wide MutableStateFlow of SettingsState that starts with every HealthRecordType
 * chosen. Composables obtain the store through rememberSettings and change the state with update.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The settings that the "what to send" section shows and changes: state is the current
 * SettingsState (every record type chosen at first), update swaps it for what transform makes of it.
 * One store serves the whole process.
 */
class SettingsStores private constructor() {
    @JvmField
    val state = MutableStateFlow(SettingsState(SyncSelection(HealthRecordType.entries.toSet())))

    /**
     * MutableStateFlow.update reruns transform when another writer changes the value first, so
     * transform may run more than once and should have no side effects.
     */
    fun update(transform: (SettingsState) -> SettingsState) = state.update(transform)

    companion object {
        private val shared = SettingsStores()

        /** The store, remembered by the calling composable. */
        @Composable
        @JvmStatic
        fun rememberSettings(): SettingsStores = remember { shared }
    }
}
