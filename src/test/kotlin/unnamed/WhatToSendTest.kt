/*
 * Opens MainActivity at a route given in the ld.route extra and drives the what-to-send and
 * when-to-send screens through their describe() lines. It then checks what MqttSession stored, the
 * route reached, the work WorkManager scheduled, or the body a local HttpServer received. tap
 * idles the main looper before reading the screen and after tapping, so each step sees the
 * previous one's effect. Each test gets a fresh server and WorkManager; tearDown restores the SDK
 * level read at construction and clears SecureStore's cache.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Looper
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.PermissionProto
import com.calvatec.lifedashboard.MainActivity
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.ui.ld.`LDRoute$Home`
import com.calvatec.lifedashboard.ui.ld.`LDRoute$TypeCategory`
import com.calvatec.lifedashboard.ui.ld.LDTypeCategory
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.concurrent.CopyOnWriteArrayList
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** What to send and when to send: the chosen types are what the next health sync sends, at the chosen times. */
@RunWith(RobolectricTestRunner::class)
class WhatToSendTest {
    private val bodies = CopyOnWriteArrayList<String>()
    /**
     * Read when the instance is built, before any test code runs, so tearDown can always restore
     * it.
     */
    private val sdk = Build.VERSION.SDK_INT
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/hook") { exchange ->
            bodies.add(String(exchange.requestBody.readAllBytes()))
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }

    @Before
    fun setUp() {
        // SecureStore keeps what it opened for the life of the process; each test is a new start.
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
        AndroidKeyStoreStandIn.install()
        TestWorkManager.start(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        server.stop(0)
        TestWorkManager.stop()
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The default view is the activity's; a dialog's view is passed in instead. A missing control
     * fails with the screen's lines in the message.
     */
    private fun tap(activity: MainActivity, text: String, view: ComposeView = ContentSetter.composeViewOf(activity)) {
        shadowOf(Looper.getMainLooper()).idle()
        val line = view.describe().firstOrNull { it.startsWith("control ") && it.endsWith(": $text") }
            ?: throw AssertionError("no control $text in ${view.describe()}")
        // Reads left, top, width and height from between "control " and the colon, and taps their
        // centre.
        val place = line.substring(8, line.indexOf(':')).split(' ', ',', 'x').map { it.toInt() }
        view.tap(place[0] + place[2] / 2f, place[1] + place[3] / 2f)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(route: String): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        MqttSession(context).preferences.edit().putBoolean("onboarding_completed", true).commit()
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        return Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("ld.route", route)).setup().get()
    }

    @Test
    fun whatToSendChoosesAPresetAndOpensACategory() {
        val activity = open("whatToSend")

        tap(activity, "Essentials")
        assertEquals(DataTypeSets.essentials, MqttSession(RuntimeEnvironment.getApplication()).selectedHealthTypes)
        tap(activity, "None")
        // After None the Activity row's label must read exactly this, with 0 of 7.
        tap(activity, "Activity | 0 of 7 | ›")

        assertEquals(`LDRoute$TypeCategory`(LDTypeCategory.Activity), activity.routeState.current())
    }

    @Test
    @Config(qualifiers = "h900dp")
    fun whenToSendAtFixedTimesOnChosenDaysSchedulesTheNextRun() {
        val context = RuntimeEnvironment.getApplication()
        val activity = open("whenToSend")

        tap(activity, "At fixed times")
        tap(activity, "Add time")
        // The newest active Compose view is the time picker the tap just opened.
        val picker = ComposeView.activeViews().last()
        // Taps the picker's control with an empty label before typing into it.
        tap(activity, "", picker)
        picker.typeText("07:30")
        tap(activity, "Save", picker)
        // After tapping M, the check below finds Monday absent from the stored days.
        tap(activity, "M")
        tap(activity, "Save")

        val stored = MqttSession(context).getRefreshInterval(LogCategory.HEALTH_CONNECT)
        assertEquals(RepeatMode.TIMES, stored.mode)
        assertEquals(listOf(LocalTime.of(7, 30)), stored.times)
        assertFalse(DayOfWeek.MONDAY in stored.days)
        assertEquals(`LDRoute$Home`.INSTANCE, activity.routeState.current())
        // The next run waits for 07:30 of the next chosen day.
        var info: WorkInfo? = null
        // Waits at most 100 rounds of 50 ms, five seconds, for an ENQUEUED run under
        // health_sync_work; singleOrNull yields null if there is none or more than one.
        repeat(100) {
            info = WorkManager.getInstance(context).getWorkInfosForUniqueWork("health_sync_work").get().singleOrNull { it.state == WorkInfo.State.ENQUEUED }
            if (info != null) return@repeat
            Thread.sleep(50)
        }
        // The expected delay comes from SyncWorkTracker.nextRun over the stored settings; 5
        // seconds of slack covers the gap between this now and the scheduler's.
        val expected = Duration.between(LocalDateTime.now(), SyncWorkTracker.nextRun(stored, null, LocalDateTime.now())).toMillis()
        assertTrue("delay ${info?.initialDelayMillis} expected about $expected", Math.abs(info!!.initialDelayMillis - expected) < 5_000L)
    }

    /**
     * Matches any line, text or control, ending in ": " and the text; after 200 rounds of 25 ms,
     * about 5 seconds, it throws with the screen's lines.
     */
    private fun await(activity: MainActivity, text: String) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ContentSetter.composeViewOf(activity).describe().any { it.endsWith(": $text") }) return
            Thread.sleep(25)
        }
        throw AssertionError("no $text in ${ContentSetter.composeViewOf(activity).describe()}")
    }

    @Test
    fun aTypeWithoutPermissionIsAskedForThenChosenAndSent() {
        val context = RuntimeEnvironment.getApplication()
        val healthConnect = HealthConnectStandIn().install()
        val stepsRead = HealthPermission.getReadPermission(StepsRecord::class)
        // Weight and background reading are granted but steps reading is not, so the Steps row
        // shows as locked.
        healthConnect.grant(listOf(HealthPermission.getReadPermission(WeightRecord::class), HealthPermission.PERMISSION_READ_HEALTH_DATA_IN_BACKGROUND))
        val end = Instant.now().minusSeconds(600)
        // Both records are inserted under one origin package.
        healthConnect.insertFrom("com.example.scale", listOf(
            StepsRecord(end.minusSeconds(3600), ZoneOffset.UTC, end, ZoneOffset.UTC, 4321, Metadata.manualEntry()),
            WeightRecord(end, ZoneOffset.UTC, Mass.kilograms(71.5), Metadata.manualEntry()),
        ))
        val session = MqttSession(context)
        session.preferences.edit().putBoolean("allow_http_webhooks", true).putBoolean("health_types_chosen", true).commit()
        session.setSelectedTypes(setOf(HealthRecordType.WEIGHT))
        session.saveDestinations(LogCategory.HEALTH_CONNECT, listOf(DestinationEntry("d1", "http://127.0.0.1:${server.address.port}/hook", "default", null, emptyMap<String, String>())))
        installHealthConnectApp()
        val activity = open("typeCategory.Activity")

        // Steps is locked: turning it on asks for its read permission, which the user grants.
        await(activity, "\uD83D\uDD12 Steps | Off")
        tap(activity, "\uD83D\uDD12 Steps | Off")
        // The Grant button sits in the newest active view, the dialog the Steps tap opened.
        tap(activity, "Grant", ComposeView.activeViews().last())
        val request = shadowOf(activity).nextStartedActivityForResult
        // Reads the permission strings of the request; exactly steps reading must be asked for.
        val asked = request.intent.getParcelableArrayListExtra<Permission>("requested_permissions_string")!!.map { it.proto.permission }
        assertEquals(listOf(stepsRead), asked)
        // Grants in Health Connect first, then hands the activity an OK result listing the same
        // permissions in the form the request used.
        healthConnect.grant(asked)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("granted_permissions_string",
            ArrayList(asked.map { Permission(PermissionProto.Permission.newBuilder().setPermission(it).build()) })))
        await(activity, "Steps | On")
        CategoryTask(context, LogCategory.HEALTH_CONNECT, 10.toByte()).run()
        var waited = 0
        // Up to 300 rounds of 50 ms, 15 seconds, until a webhook log appears, idling the main
        // looper each round.
        while (session.getWebhookLogs().isEmpty() && waited++ < 300) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        // One body must hold both 4321 and 71.5: the newly granted steps and the weight chosen
        // before.
        assertTrue(bodies.toString(), bodies.any { it.contains("4321") && it.contains("71.5") })
    }
}
