package unnamed

/** The record types chosen for sync (SettingsState.syncSelection). */
class SyncSelection(@JvmField val enabledTypes: Set<Any?>)
