/*
 * Checks that on Android 13, where Health Connect is a separate provider app,
 * HealthConnectManager.checkSdkStatus goes from NOT_INSTALLED to NEEDS_UPDATE to AVAILABLE. This
 * happens as the package is installed at an old version, then at a new one with its bind service.
 * SDK_INT is overwritten by reflection and restored in finally so later tests see the real value.
 */
package unnamed

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class HealthConnectStatusTest {
    private val provider = "com.google.android.apps.healthdata"

    /**
     * On Android 13 Health Connect is the provider app, so its status depends on what is installed
     * (from Android 14 it is part of the system). The device plays Android 13 for this test.
     */
    @Test
    fun statusFollowsTheInstalledProviderApp() {
        val context = RuntimeEnvironment.getApplication()
        val packages = shadowOf(context.packageManager)
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        try {
            val manager = HealthConnectManager(context)
            assertEquals(DataStatus.NOT_INSTALLED, manager.checkSdkStatus())

            // Installing again under the same package name replaces its info, so only the version
            // changes between steps.
            fun install(version: Long) = packages.installPackage(PackageInfo().apply {
                packageName = provider
                longVersionCode = version
                applicationInfo = ApplicationInfo().apply { packageName = provider; enabled = true }
            })
            // Installed but at version 100, which is too old.
            install(100)
            assertEquals(DataStatus.NEEDS_UPDATE, manager.checkSdkStatus())

            install(200_000)
            // At version 200,000 and with the bind service intent resolving to the provider, the
            // status is AVAILABLE.
            packages.addResolveInfoForIntent(
                Intent("androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE").setPackage(provider),
                ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = provider; name = "$provider.HealthDataService" } }
            )
            assertEquals(DataStatus.AVAILABLE, manager.checkSdkStatus())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
