/*
 * Runs MainActivity under Robolectric with steps inserted into Health Connect and a local HTTP
 * server or MQTT broker as the destination, then reads the Compose screen as describe() lines
 * through ContentSetter.composeViewOf. Each test sets preferences through MqttSession before
 * building the activity, waits for text with awaitText, and taps controls at the centre of the
 * bounds read from their describe line. setUp and tearDown clear SecureStore's static result and
 * run one WorkManager per test. Tests that change Build.VERSION.SDK_INT put it back in finally,
 * since the field is static and outlives the test.
 */
package unnamed

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Looper
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import com.calvatec.lifedashboard.MainActivity
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The health home, Today: today's values from Health Connect on its card, Sync now, and
 * the Health Connect card.
 */
@RunWith(RobolectricTestRunner::class)
class TodayTest {
    @Before
    fun setUp() {
        // SecureStore keeps what it opened for the life of the process; each test is a new start.
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
        AndroidKeyStoreStandIn.install()
        // A scheduled sync just ran, before WorkManager starts: the app's start would otherwise run one at
        // once, racing Sync now; the next one waits its interval.
        RuntimeEnvironment.getApplication().getSharedPreferences("life_dashboard_prefs", 0).edit()
            .putLong(SyncWorkTracker.lastRunKey(LogCategory.HEALTH_CONNECT), System.currentTimeMillis()).commit()
        TestWorkManager.start(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // Closes this test's WorkManager and drops the delegate before clearing SecureStore's
        // cache again, so the next test, of this class or another, starts without either.
        TestWorkManager.stop()
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
    }

    // Lets the main looper run until the screen shows the text, for the IO read behind it.
    private fun awaitText(activity: MainActivity, text: String): Boolean {
        // Gives up after 800 rounds of 25 ms, about 20 seconds, and returns false so the caller's
        // assertTrue fails; each round idles the main looper first, so results posted from the
        // background read are applied before the check.
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only text lines count, and only when everything after the colon equals the wanted
            // text: awaiting "4,321" does not match a line reading "14,321", and a button with the
            // same label is skipped.
            if (ContentSetter.composeViewOf(activity).describe().any { it.startsWith("text ") && it.endsWith(": $text") }) return true
            Thread.sleep(25)
        }
        return false
    }

    private fun tapSyncNow(activity: MainActivity) {
        val view = ContentSetter.composeViewOf(activity)
        // firstOrNull plus error makes a missing Sync now control fail with the whole screen
        // description as the message.
        val line = view.describe().firstOrNull { it.startsWith("control ") && it.endsWith(": " + activity.getString(R.string.sync_now)) } ?: error(view.describe().toString())
        // Between "control " (8 characters) and the colon sit four integers split by space, comma
        // or x, used as left, top, width and height; for example 10, 20, 100 and 40 give a tap at
        // 60, 40.
        val place = line.substring(8, line.indexOf(':')).split(' ', ',', 'x').map { it.toInt() }
        view.tap(place[0] + place[2] / 2f, place[1] + place[3] / 2f)
    }

    @Test
    fun todayCardShowsTodaysStepsAndSyncNowSendsThem() {
        // Thread-safe because the server's handler thread appends while the test thread reads.
        val bodies = CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/hook") { exchange ->
            bodies.add(String(exchange.requestBody.readAllBytes()))
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        // Health Connect as the provider app of Android 13, installed and up to date (from
        // Android 14 it is part of the system, which the test device does not play).
        val context = RuntimeEnvironment.getApplication()
        val provider = "com.google.android.apps.healthdata"
        val packages = shadowOf(context.packageManager)
        // Registers an enabled package under the provider name, so Health Connect counts as
        // installed.
        packages.installPackage(PackageInfo().apply {
            packageName = provider
            longVersionCode = 200_000
            applicationInfo = ApplicationInfo().apply { packageName = provider; enabled = true }
        })
        packages.addResolveInfoForIntent(
            Intent("androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE").setPackage(provider),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = provider; name = "$provider.HealthDataService" } }
        )
        // SDK_INT is static and shared by later tests, so the real value is saved, 33 is forced
        // for the run, and finally writes it back even when an assertion throws.
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        try {
            todayCardShowsTodaysSteps(bodies, server.address.port)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            server.stop(0)
        }
    }

    private fun todayCardShowsTodaysSteps(bodies: List<String>, port: Int) {
        val context = RuntimeEnvironment.getApplication()
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        // The record spans 90 to 60 seconds ago, so it lies in the past and gives the 4321 steps
        // the card shows.
        val end = Instant.now().minusSeconds(60)
        runBlocking { healthConnect.insertRecords(listOf(StepsRecord(end.minusSeconds(30), ZoneOffset.UTC, end, ZoneOffset.UTC, 4321, Metadata.manualEntry()))) }
        val session = MqttSession(context)
        // Onboarding done lets the activity open past it, and allow_http_webhooks lets the plain
        // http destination be sent.
        session.preferences.edit().putBoolean("onboarding_completed", true).putBoolean("allow_http_webhooks", true).commit()
        session.saveDestinations(LogCategory.HEALTH_CONNECT, listOf(DestinationEntry("d1", "http://127.0.0.1:$port/hook", "default", null, emptyMap<String, String>())))
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

        assertTrue(awaitText(activity, activity.getString(R.string.dashboard_today)))
        assertTrue(ContentSetter.composeViewOf(activity).describe().toString(), awaitText(activity, "4,321"))
        assertTrue(awaitText(activity, activity.getString(R.string.data_type_steps)))

        // Sync now sends today's steps to the destination, and the outcome shows under the card.
        val view = ContentSetter.composeViewOf(activity)
        // Before Sync now nothing has been delivered, so the no-deliveries text shows; the last
        // check proves a delivery replaced it.
        assertTrue(view.describe().toString().contains(activity.getString(R.string.ld_home_no_deliveries)))
        tapSyncNow(activity)
        // The one-record plural shows once Sync now has finished, so the bodies are checked only
        // after it.
        assertTrue(view.describe().toString(), awaitText(activity, activity.resources.getQuantityString(R.plurals.health_synced_records, 1, 1)))
        assertTrue(bodies.toString(), bodies.any { it.contains("4321") })
        assertTrue(awaitText(activity, activity.getString(R.string.ld_home_heading_arriving)))
        assertTrue(awaitText(activity, "4,321"))
        // The destination's row shows when the delivery went through.
        assertTrue(view.describe().toString(), view.describe().any { it.contains(activity.getString(R.string.ld_just_now)) })
        assertFalse(view.describe().toString().contains(activity.getString(R.string.ld_home_no_deliveries)))
    }

    /** With only an MQTT destination, Sync now publishes the discovery and state topics to its broker. */
    @Test
    fun withOnlyAnMqttDestinationSyncNowPublishes() {
        val port = ServerSocket(0).use { it.localPort }
        val broker = startBroker(port)
        // Read before installHealthConnectApp, so finally writes back the level the test started
        // with.
        val sdk = Build.VERSION.SDK_INT
        installHealthConnectApp()
        try {
            val context = RuntimeEnvironment.getApplication()
            val healthConnect = HealthConnectStandIn().install()
            healthConnect.grantAll()
            val end = Instant.now().minusSeconds(60)
            runBlocking { healthConnect.insertRecords(listOf(StepsRecord(end.minusSeconds(30), ZoneOffset.UTC, end, ZoneOffset.UTC, 4321, Metadata.manualEntry()))) }
            val session = MqttSession(context)
            session.preferences.edit().putBoolean("onboarding_completed", true).commit()
            val mqtt = MqttBrokerConfig("127.0.0.1", port, false, null, null)
            session.saveBrokerConfig("mqtt_", mqtt)
            // The source state names the broker above and the prefix "life", which the expected
            // state topic below is built from.
            session.saveSourceState(HealthKind.HEALTH, SourceState(true, true, mqtt, "life"))
            val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
            assertTrue(awaitText(activity, "4,321"))

            tapSyncNow(activity)
            assertTrue(awaitText(activity, activity.resources.getQuantityString(R.plurals.health_synced_records, 1, 1)))
            // A map from topic to retained payload, read after the sync; both expected topics use
            // the slug of the device name.
            val retained = retainedOnBroker(port)
            val slug = HomeAssistantUtils.slugify(session.getDeviceName())
            assertTrue(retained.keys.toString(), retained.containsKey(HomeAssistantUtils.configTopic("steps_today", slug)))
            // The state topic must hold the bare count 4321, while for the config topic only its
            // presence is checked.
            assertEquals("4321", retained[HomeAssistantUtils.stateTopic("life", "steps_today", slug)])
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            broker.stopServer()
        }
    }

    /** On Android 13 without the Health Connect app, Today offers to install it from Google Play. */
    @Test
    fun withoutHealthConnectTodayOffersItsInstall() {
        // No provider package or service is registered here, so on SDK 33 Today shows Health
        // Connect as not installed.
        val context = RuntimeEnvironment.getApplication()
        MqttSession(context).preferences.edit().putBoolean("onboarding_completed", true).commit()
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
            assertTrue(awaitText(activity, activity.getString(R.string.health_connect_not_installed)))
            val view = ContentSetter.composeViewOf(activity)
            val line = view.describe().first { it.startsWith("control ") && it.endsWith(": " + activity.getString(R.string.health_install)) }
            val place = line.substring(8, line.indexOf(':')).split(' ', ',', 'x').map { it.toInt() }
            view.tap(place[0] + place[2] / 2f, place[1] + place[3] / 2f)
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(activity).nextStartedActivity
            // nextStartedActivity is null when nothing started; the message then adds the screen
            // and the latest toast text.
            assertTrue(view.describe().toString() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), started != null)
            // The intent must open the store page for the provider package.
            assertEquals("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata", started.dataString)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
