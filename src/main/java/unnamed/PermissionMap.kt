/*
 * Built once when the object loads; if two types share a record class, the last type listed wins.
 */
package unnamed

/** The Health Connect read permission of each record type's record class. */
object PermissionMap {
    @JvmField
    val permissionsByType: Map<*, String> = HealthRecordType.getEntries().associate { it.recordClass to LazyFactory.readPermission(it.recordClass) }
}
