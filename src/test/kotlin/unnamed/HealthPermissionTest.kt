package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.StepsRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HealthPermissionTest {
    @Test
    fun theRequestAsksForThePermissionsAndTheGrantedOnesAreRead() {
        val context = RuntimeEnvironment.getApplication()
        val healthConnect = HealthConnectStandIn().install()
        val steps = HealthPermission.getReadPermission(StepsRecord::class)
        val heartRate = HealthPermission.getReadPermission(HeartRateRecord::class)
        val manager = HealthConnectManager(context)

        val request = runBlocking { manager.requestPermissions(setOf(steps, heartRate)) }

        assertEquals(true, request.isSuccess)
        val started = shadowOf(context).nextStartedActivity
        val asked = started.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")!!.toSet()
        assertEquals(setOf(steps, heartRate), asked)
        // The user allows steps only; the answer comes back through the contract and Health
        // Connect keeps what was granted.
        val answer = Intent()
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(steps, heartRate))
            .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        @Suppress("UNCHECKED_CAST")
        val granted = HealthPermissionContract("com.google.android.apps.healthdata", 1).parseResult(Activity.RESULT_OK, answer) as Set<String>
        healthConnect.grant(granted)
        assertEquals(setOf(steps), runBlocking { manager.getGrantedPermissions() })
    }
}
