package unnamed

/**
 * The state of the settings screens that the "what to send" section reads: syncSelection holds the
 * record types chosen for sync.
 */
class SettingsState(@JvmField val syncSelection: SyncSelection) {

    /** The same state with type added to (checked) or removed from the chosen types. */
    fun toggle(type: Any?, checked: Boolean): SettingsState {
        val enabled = syncSelection.enabledTypes
        return SettingsState(SyncSelection(if (checked) enabled + type else enabled - type))
    }
}
