/*
 * Checks whether the write permission for the metric's record type is granted and, if it is not,
 * remembers the metric on the owner and emits a request for that permission.
 */
package unnamed

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.Record
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass

/**
 * Kind 1 (SettingsStore.addRecordType): a metric to write back needs Health Connect's write
 * permission of its record type; while that is not granted, the metric is remembered and the
 * permission asked for.
 */
class MetricLambda(private val owner: SettingsStore, private val metric: HealthMetric, completion: Continuation<*>?, private val kind: Byte) : SuspendLambdaBase(2) {
    override suspend fun invokeSuspend(): Any? {
        val permission = HealthPermission.getWritePermission(metric.dataType.recordClass as KClass<out Record>)
        // When the permission is already granted, nothing changes; otherwise selectedType is set
        // before the request is emitted.
        if (permission !in owner.contextHolder.getGrantedPermissions()) {
            owner.selectedType = metric
            owner.emitPermissionRequest(setOf(permission))
        }
        return Unit
    }
}
