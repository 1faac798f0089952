/*
 * Drives the screen time screens of MainActivity over usage events added to Robolectric's usage
 * stats. setUp moves the default time zone so it is about noon locally, resets SecureStore, and
 * marks a scheduled sync as just run before TestWorkManager starts. Helpers open a route, read the
 * compose view's describe() lines, tap a control at the centre of its bounds, and poll until a
 * text appears. The tests cover the home list and Sync now to a local webhook, the day start
 * setting, the app filter and its search, the More screen's links, and the sync interval on the
 * When screen.
 */
package unnamed

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Looper
import android.view.KeyEvent
import android.os.Process
import com.calvatec.lifedashboard.AppFilterMode
import com.calvatec.lifedashboard.MainActivity
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.ui.ld.`LDRoute$Home`
import com.calvatec.lifedashboard.ui.ld.`LDRoute$ScreenTimeWhen`
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.CopyOnWriteArrayList
import java.time.ZoneId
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
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder

/** The screen time screens, over app usage put into the usage stats. */
@RunWith(RobolectricTestRunner::class)
class ScreenTimeScreensTest {
    /**
     * Kept so tearDown can restore the zone the JVM had.
     */
    private val zone = java.util.TimeZone.getDefault()

    @Before
    fun setUp() {
        // This morning's use starts just after midnight: run in a zone where it is about noon.
        val hours = Math.floorMod(12 - java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).hour + 11, 24) - 11
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(hours)))
        // SecureStore keeps its opened store per process; clearing it makes each test open it
        // again.
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
        AndroidKeyStoreStandIn.install()
        // A scheduled sync just ran, before WorkManager starts: the app's start would otherwise run one at
        // once, racing Sync now; the next one waits its interval.
        RuntimeEnvironment.getApplication().getSharedPreferences("life_dashboard_prefs", 0).edit()
            .putLong(SyncWorkTracker.lastRunKey(LogCategory.SCREEN_TIME), System.currentTimeMillis()).commit()
        // Started only after the last run is stored, as the comment above requires.
        TestWorkManager.start(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // Restores the zone, stops WorkManager and clears SecureStore again, so the next test
        // class starts as this one did.
        java.util.TimeZone.setDefault(zone)
        TestWorkManager.stop()
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
    }

    /** Usage access granted, and this morning's use of two apps. */
    private fun usedToday(context: Context) {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        val usage = shadowOf(context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // One minute after local midnight; with the zone at about noon, both sessions lie earlier
        // today.
        val start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 60_000L
        fun use(pkg: String, from: Long, minutes: Long) {
            usage.addEvent(EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(from).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())
            usage.addEvent(EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(from + minutes * 60_000L).setEventType(UsageEvents.Event.ACTIVITY_PAUSED).build())
        }
        // Maps from 00:01 to 00:21 and chat from 00:26 to 00:36: 20 and 10 minutes.
        use("org.example.maps", start, 20)
        use("org.example.chat", start + 25 * 60_000L, 10)
    }

    private fun open(context: Context, route: String): MainActivity {
        // Onboarding is marked done and the app debuggable before the activity is built on the
        // given route.
        MqttSession(context).preferences.edit().putBoolean("onboarding_completed", true).commit()
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        return Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("ld.route", route)).setup().get()
    }

    private fun shows(activity: MainActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return ContentSetter.composeViewOf(activity).describe()
    }

    private fun tap(activity: MainActivity, text: String) {
        val view = ContentSetter.composeViewOf(activity)
        // A checked chip reads its check mark before its label.
        val line = shows(activity).firstOrNull { it.startsWith("control ") && (it.endsWith(": $text") || it.endsWith(" | $text")) }
            ?: throw AssertionError("no control $text in ${view.describe()}")
        // "control x,y WxH: …" minus its 8-character prefix splits into x, y, width and height;
        // the tap goes to the centre.
        val place = line.substring(8, line.indexOf(':')).split(' ', ',', 'x').map { it.toInt() }
        view.tap(place[0] + place[2] / 2f, place[1] + place[3] / 2f)
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Lets the main looper run until the screen shows the text, for the IO read behind it.
    private fun awaitText(activity: MainActivity, text: String): Boolean {
        // Up to 200 tries 25 ms apart, about 5 seconds; only lines starting with "text " count.
        repeat(200) {
            if (shows(activity).any { it.startsWith("text ") && it.endsWith(": $text") }) return true
            Thread.sleep(25)
        }
        return false
    }

    @Test
    fun theHomeShowsTodaysUsePerApp() {
        val context = RuntimeEnvironment.getApplication()
        usedToday(context)
        val activity = open(context, "screenTimeHome")
        assertTrue(shows(activity).toString(), awaitText(activity, context.getString(R.string.ld_screen_most_used)))
        assertTrue(shows(activity).toString(), awaitText(activity, "org.example.maps"))
        val lines = shows(activity)
        // The longest first, each with its time.
        assertTrue(lines.toString(), lines.indexOfFirst { it.endsWith(": org.example.maps") } < lines.indexOfFirst { it.endsWith(": org.example.chat") })
        // The expected "20 minutes" is formatted with ICU's narrow width in the device's locale.
        val twentyMinutes = MeasureFormat.getInstance(context.resources.configuration.locales[0], MeasureFormat.FormatWidth.NARROW).formatMeasures(Measure(20L, MeasureUnit.MINUTE))
        assertTrue(lines.toString(), lines.any { it.endsWith(": $twentyMinutes") })
    }

    /** Sync now on the home sends today's use to the section's webhook, whose row then tells it went through. */
    @Test
    fun syncNowOnTheHomeSendsTodaysUse() {
        // The handler runs on the server's thread while the test reads on its own, so the list
        // must take writes from both.
        val bodies = CopyOnWriteArrayList<String>()
        // Port 0 binds a free port; the hook URL is built from the port actually bound.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/hook") { exchange ->
            bodies.add(String(exchange.requestBody.readAllBytes()))
            // A 200 response with no body, which counts as delivered.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            val context = RuntimeEnvironment.getApplication()
            usedToday(context)
            val session = MqttSession(context)
            // The hook is plain http, so http webhooks are allowed first.
            session.preferences.edit().putBoolean("allow_http_webhooks", true).commit()
            // The section's only destination is the local hook.
            session.saveDestinations(LogCategory.SCREEN_TIME, listOf(DestinationEntry("d1", "http://127.0.0.1:${server.address.port}/hook", "default", null, emptyMap<String, String>())))
            val activity = open(context, "screenTimeHome")
            // Before Sync now the row tells that nothing was delivered yet.
            assertTrue(shows(activity).toString(), awaitText(activity, context.getString(R.string.ld_screen_status_no_deliveries)))

            tap(activity, context.getString(R.string.sync_now))
            // After the tap the row reports a delivery just now, and the hook must have received
            // Maps in a body.
            assertTrue(shows(activity).toString(), awaitText(activity, context.getString(R.string.ld_screen_status_just_now)))
            assertTrue(bodies.toString(), bodies.any { it.contains("org.example.maps") })
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop(0)
        }
    }

    /** A day start set on the day screen is stored, and the section's day begins at it. */
    @Test
    fun aDayStartSetOnTheDayScreenMovesTheDaysWindow() {
        val context = RuntimeEnvironment.getApplication()
        usedToday(context)
        val activity = open(context, "screenTimeDay")
        val session = MqttSession(context)

        // The switch row reads its title, description and state joined by " | "; tapping it while
        // "Off" turns the custom day start on.
        tap(activity, context.getString(R.string.ld_screen_day_start_custom) + " | " + context.getString(R.string.ld_screen_day_start_description) + " | Off")
        assertTrue(session.useCustomDayStart())
        assertTrue(shows(activity).toString(), shows(activity).any { it.startsWith("control ") && it.endsWith(" | On") })
        // Focuses the hour field showing 0, deletes that digit and types 30.
        tap(activity, "0")
        val view = ContentSetter.composeViewOf(activity)
        view.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        view.typeText("30")
        tap(activity, context.getString(R.string.ld_save))
        // 30 is refused with the invalid-hour message, and the stored start stays 0.
        assertTrue(shows(activity).toString(), shows(activity).any { it.endsWith(": " + context.getString(R.string.screentime_day_boundary_hour_invalid)) })
        assertEquals(0, session.dayStartHour())

        // Replaces the two digits of 30 with 4, which is accepted and stored.
        tap(activity, "30")
        repeat(2) { view.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) }
        view.typeText("4")
        tap(activity, context.getString(R.string.ld_save))
        assertEquals(4, session.dayStartHour())
        assertFalse(shows(activity).any { it.endsWith(": " + context.getString(R.string.screentime_day_boundary_hour_invalid)) })
        // Before four in the morning it is still the day before.
        val now = LocalDateTime.now()
        assertEquals(if (now.hour < 4) now.toLocalDate().minusDays(1) else now.toLocalDate(), ScreenTimeReader(context, session).today())
    }

    @Test
    fun choosingOnlyOneAppOnTheAppsScreenStoresTheFilter() {
        val context = RuntimeEnvironment.getApplication()
        usedToday(context)
        val activity = open(context, "screenTimeApps")
        // In the all-apps mode the screen shows the all-apps text and lists no apps.
        assertTrue(shows(activity).toString(), shows(activity).any { it.endsWith(": " + context.getString(R.string.ld_screen_apps_description_all)) })
        assertFalse(shows(activity).any { it.endsWith(": org.example.maps") })

        // Choosing "only" stores the allowlist mode, and with no app chosen yet the screen says
        // so.
        tap(activity, context.getString(R.string.screentime_apps_mode_only))
        assertEquals(AppFilterMode.ALLOWLIST, AppFilter.read(MqttSession(context).preferences).mode)
        assertTrue(shows(activity).toString(), shows(activity).any { it.endsWith(": " + context.getString(R.string.screentime_apps_none_chosen)) })

        // Tapping an app adds it to the stored set, and its chip then reads a check mark before
        // the name.
        tap(activity, "org.example.maps")
        assertEquals(setOf("org.example.maps"), AppFilter.read(MqttSession(context).preferences).apps)
        assertTrue(shows(activity).toString(), shows(activity).any { it.startsWith("control ") && it.endsWith(": \u2713 | org.example.maps") })
        assertFalse(shows(activity).toString(), shows(activity).any { it.endsWith(": " + context.getString(R.string.screentime_apps_none_chosen)) })
        // A second tap removes it, leaving the allowlist empty.
        tap(activity, "org.example.maps")
        assertEquals(emptySet<String>(), AppFilter.read(MqttSession(context).preferences).apps)

        // The search keeps the apps whose name holds its text.
        val field = shows(activity).first { it.startsWith("control ") && it.endsWith(": ") }
        // The search field is the control with an empty label; the tap lands 4 px inside its left
        // edge, at half its height.
        val place = field.substring(8, field.indexOf(':')).split(' ', ',', 'x').map { it.toInt() }
        ContentSetter.composeViewOf(activity).tap(place[0] + 4f, place[1] + place[3] / 2f)
        // "CHAT" keeps org.example.chat, so the match ignores case, and drops Maps.
        ContentSetter.composeViewOf(activity).typeText("CHAT")
        assertTrue(shows(activity).toString(), shows(activity).any { it.endsWith(": org.example.chat") })
        assertFalse(shows(activity).any { it.endsWith(": org.example.maps") })
    }

    /** The more screen lists the section's screens, each opening its route. */
    @Test
    fun theMoreScreenOpensTheSectionsScreens() {
        val context = RuntimeEnvironment.getApplication()
        usedToday(context)
        val activity = open(context, "screenTimeMore")
        val lines = shows(activity)
        // Each screen of the section has its title on a control of the More screen.
        for (title in listOf(R.string.screentime_apps_title, R.string.ld_screen_day_start_title, R.string.ld_title_payload_preview, R.string.more_export, R.string.sync_advanced_title, R.string.screentime_access_granted)) {
            assertTrue(lines.toString(), lines.any { it.startsWith("control ") && it.contains(": " + context.getString(title)) })
        }

        // The When row reads its title, then a " | " and the › chevron.
        tap(activity, context.getString(R.string.ld_title_when_to_send) + " | \u203a")
        assertEquals(`LDRoute$ScreenTimeWhen`.INSTANCE, activity.routeState.current())
    }

    /** The interval saved on the when screen is stored, and the screen time sync is queued that long after its last run. */
    @Test
    @Config(qualifiers = "h900dp")
    fun theIntervalSavedOnTheWhenScreenSchedulesTheSync() {
        val context = RuntimeEnvironment.getApplication()
        val session = MqttSession(context)
        // The last run is now, so the whole 30-minute interval is still ahead when the sync is
        // queued.
        session.preferences.edit().putLong(SyncWorkTracker.lastRunKey(LogCategory.SCREEN_TIME), System.currentTimeMillis()).commit()
        val activity = open(context, "screenTimeWhen")

        // Focuses the interval field showing 60, deletes both digits and types 30.
        tap(activity, "60")
        val view = ContentSetter.composeViewOf(activity)
        repeat(2) { view.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) }
        view.typeText("30")
        tap(activity, context.getString(R.string.ld_save))

        assertEquals(30, session.getRefreshInterval(LogCategory.SCREEN_TIME).minutes)
        // Only the screen time interval changed; Health Connect keeps 60 minutes.
        assertEquals(60, session.getRefreshInterval(LogCategory.HEALTH_CONNECT).minutes)
        // The sync is scheduled on a background thread: its queued work is due 30 minutes after the last run.
        var queued: WorkInfo? = null
        // Checks up to 200 times, 25 ms apart, for enqueued unique work whose delay is within a
        // minute of 30 minutes.
        repeat(200) {
            if (queued == null) {
                queued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("screen_time_sync_work").get()
                    .singleOrNull { it.state == WorkInfo.State.ENQUEUED && Math.abs(it.initialDelayMillis - 30 * 60_000L) < 60_000L }
                Thread.sleep(25)
            }
        }
        assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork("screen_time_sync_work").get().toString(), queued != null)
        // Saving returns to the home route.
        assertEquals(`LDRoute$Home`.INSTANCE, activity.routeState.current())
    }
}
