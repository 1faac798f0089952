/*
 * Checks Sync now when Health Connect is installed but nothing is granted. The first tap starts a
 * permission request, and a cancelled answer shows the access warning. Its Grant asks again. Once
 * the asked permissions are granted, the home shows today's steps and a second Sync now posts them
 * to a local HTTP server. installHealthConnectApp sets up the provider app as Android 13 has it.
 * The test records every body posted to /hook and polls the UI through await.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Looper
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.PermissionProto
import com.calvatec.lifedashboard.MainActivity
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Health Connect as the provider app of Android 13, installed and up to date (from Android 14 it is
 * part of the system, which the test device does not play); tests put SDK_INT back.
 */
fun installHealthConnectApp() {
    val context = RuntimeEnvironment.getApplication()
    val provider = "com.google.android.apps.healthdata"
    // Version 200,000 plus a resolvable bind service intent is what HealthConnectStatusTest finds
    // gives AVAILABLE.
    shadowOf(context.packageManager).installPackage(PackageInfo().apply {
        packageName = provider
        longVersionCode = 200_000
        applicationInfo = ApplicationInfo().apply { packageName = provider; enabled = true }
    })
    shadowOf(context.packageManager).addResolveInfoForIntent(
        Intent("androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE").setPackage(provider),
        ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = provider; name = "$provider.HealthDataService" } }
    )
    // SDK_INT is changed last and left changed; callers put it back, as tearDown does.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
}

/** With Health Connect installed and nothing granted, Sync now asks for access; once granted, it sends. */
@RunWith(RobolectricTestRunner::class)
class HealthPermissionTest {
    /**
     * Thread-safe because the server's handler thread adds bodies while the test thread reads
     * them.
     */
    private val bodies = CopyOnWriteArrayList<String>()
    /**
     * Port 0 takes a free port, and the server starts when the test instance is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/hook") { exchange ->
            bodies.add(String(exchange.requestBody.readAllBytes()))
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }
    /**
     * Read as a field initializer, before setUp sets SDK_INT to 33, so tearDown can restore the
     * real value.
     */
    private val sdk = Build.VERSION.SDK_INT

    @Before
    fun setUp() {
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        // Records a health sync last run at the current time under SyncWorkTracker's key.
        context.getSharedPreferences("life_dashboard_prefs", 0).edit()
            .putLong(SyncWorkTracker.lastRunKey(LogCategory.HEALTH_CONNECT), System.currentTimeMillis()).commit()
        TestWorkManager.start(context)
        installHealthConnectApp()
    }

    @After
    fun tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        server.stop(0)
        TestWorkManager.stop()
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Polls up to 400 times 25 ms apart, about ten seconds, idling the main looper each round.
     * Returns the first non-null value, or null on timeout.
     */
    private fun <T> await(what: () -> T?): T? {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    private fun tap(activity: MainActivity, label: String) {
        val view = ContentSetter.composeViewOf(activity)
        // Waits for the control to appear; fails with the described lines if it never does.
        val line = await { view.describe().firstOrNull { it.startsWith("control ") && it.endsWith(": $label") } } ?: error(view.describe().toString())
        val place = line.substring(8, line.indexOf(':')).split(' ', ',', 'x').map { it.toInt() }
        view.tap(place[0] + place[2] / 2f, place[1] + place[3] / 2f)
    }

    @Test
    fun syncNowAsksForAccessAndSendsOnceGranted() {
        val context = RuntimeEnvironment.getApplication()
        val healthConnect = HealthConnectStandIn().install()
        val end = Instant.now().minusSeconds(60)
        // The steps record comes from another package and no access is granted yet.
        healthConnect.insertFrom("com.example.watch", listOf(StepsRecord(end.minusSeconds(30), ZoneOffset.UTC, end, ZoneOffset.UTC, 4321, Metadata.manualEntry())))
        val session = MqttSession(context)
        // allow_http_webhooks lets the plain-HTTP local destination be used.
        session.preferences.edit().putBoolean("onboarding_completed", true).putBoolean("allow_http_webhooks", true).commit()
        session.setSelectedTypes(setOf(HealthRecordType.STEPS))
        session.saveDestinations(LogCategory.HEALTH_CONNECT, listOf(DestinationEntry("d1", "http://127.0.0.1:${server.address.port}/hook", "default", null, emptyMap<String, String>())))
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

        // Sync now asks for access; the user leaves without granting, and the access warning shows.
        tap(activity, activity.getString(R.string.sync_now))
        // The request goes out as an activity for result with Health Connect's request-permissions
        // action.
        val refused = await { shadowOf(activity).nextStartedActivityForResult } ?: error("no permission request")
        assertEquals("androidx.health.ACTION_REQUEST_PERMISSIONS", refused.intent.action)
        // A cancelled result stands for the user leaving without granting; the warning is
        // recognised by its Close control.
        shadowOf(activity).receiveResult(refused.intent, Activity.RESULT_CANCELED, null)
        val close = ": " + activity.getString(R.string.common_close)
        assertTrue(await { if (ContentSetter.composeViewOf(activity).describe().any { it.endsWith(close) }) true else null } == true)
        // Its Grant asks again, and the user grants what was asked in the provider app.
        tap(activity, activity.getString(R.string.common_grant))
        val request = await { shadowOf(activity).nextStartedActivityForResult } ?: error("no permission request")
        // Reads the permission strings the app asked for from the request extra, and checks that
        // the steps permission is among them.
        val asked = request.intent.getParcelableArrayListExtra<Permission>("requested_permissions_string")!!.map { it.proto.permission }
        assertTrue(asked.toString(), SettingsStore.toPermission(HealthRecordType.STEPS) in asked)
        // Grants in the store first, then answers with the same permissions, as the provider app
        // would return them.
        healthConnect.grant(asked)
        val answer = Intent().putParcelableArrayListExtra("granted_permissions_string",
            ArrayList(asked.map { Permission(PermissionProto.Permission.newBuilder().setPermission(it).build()) }))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer)
        // Granting dismisses the warning, so no Close control is left.
        assertTrue(await { if (ContentSetter.composeViewOf(activity).describe().none { it.endsWith(close) }) true else null } == true)
        // The home reads today's numbers once access is granted, before any sync.
        assertTrue(await { if (ContentSetter.composeViewOf(activity).describe().any { it.endsWith(": 4,321") }) true else null } == true)
        tap(activity, activity.getString(R.string.sync_now))

        // The second Sync now posts the record's value to the local server.
        assertTrue(bodies.toString(), await { bodies.firstOrNull { it.contains("4321") } } != null)
    }
}
