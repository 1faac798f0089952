package unnamed

/** The permissions SettingsStore asks Health Connect for. */
object PermissionSets {
    /** The read permissions of the given record types, with reading in the background. */
    @JvmStatic
    fun readPermissions(types: Set<*>): Set<String> =
        types.map { SettingsStore.toPermission(it as HealthRecordType) }.toSet() + "android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND"
}
