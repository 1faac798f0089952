package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.metadata.Device
import com.calvatec.lifedashboard.BackfillRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class HealthConnectManager(val context: Context) {

    fun checkSdkStatus(): DataStatus {
        return try {
            // 3 = SDK available, 2 = provider update required
            when (HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")) {
                3 -> DataStatus.AVAILABLE
                // Status 2 alone is not trusted: if the provider package cannot be found, the
                // result is NOT_INSTALLED rather than NEEDS_UPDATE.
                2 ->
                    if (providerInstalled()) DataStatus.NEEDS_UPDATE else DataStatus.NOT_INSTALLED
                else -> DataStatus.UNAVAILABLE
            }
        } catch (e: CancellationException) { throw e } catch (e: Exception) { DataStatus.UNAVAILABLE }
    }

    private fun providerInstalled(): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.google.android.apps.healthdata", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) { false }
    }

    suspend fun requestPermissions(
        permissionSet: Set<String>
    ) = PermissionController.request(
        context, permissionSet, LogCategory.HEALTH_CONNECT
    )

    suspend fun getGrantedPermissions(): Set<*> {
        return try {
            HealthDataReader(context).getPermissionGrants()
        } catch (e: CancellationException) { throw e } catch (e: Exception) { emptySet<Any>() }
    }

    suspend fun readRecords() = BackfillRepository(context).loadRecords()

    suspend fun insertRecords(records: Set<Record>, devices: Map<Device, Record>?) =
        BackfillRepository(context).writeRecords(records, devices)

    suspend fun readLatestRecordTime(): Long? {
        return try {
            // Runs on the IO dispatcher; null means either no time was found or the read failed.
            withContext(Dispatchers.IO) { latestRecordTimeBlock(context) }
        } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    }
}
