/*
 * Checks ScreenTimeReader against usage events given to Robolectric's usage stats. A day's time is
 * summed from resume and pause events per app, a switch between two activities of one app is not
 * counted twice, and the allowlist filter narrows the filtered total while the whole total stays.
 */
package unnamed

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import com.calvatec.lifedashboard.AppFilterMode
import com.calvatec.lifedashboard.MqttSession
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder

@RunWith(RobolectricTestRunner::class)
class ScreenTimeReaderTest {
    @Test
    fun aDaysAppTimeIsSummedAndTheFilterKeepsOnlyChosenApps() {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Usage access is allowed for this app, so the reader may query the events.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        val usage = shadowOf(context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // Yesterday at 10:00 local time, so both sessions lie wholly inside yesterday.
        val start = LocalDate.now().minusDays(1).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        fun use(pkg: String, from: Long, minutes: Long) {
            usage.addEvent(EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(from).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())
            usage.addEvent(EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(from + minutes * 60_000L).setEventType(UsageEvents.Event.ACTIVITY_PAUSED).build())
        }
        // Maps from 10:00 to 10:20, and chat from 10:25 to 10:35.
        use("org.example.maps", start, 20)
        use("org.example.chat", start + 25 * 60_000L, 10)
        // Maps moves to another of its activities after 5 minutes; the first one stops a second
        // after the second is resumed, and the time goes on counting.
        val switched = start + 5 * 60_000L
        // At 10:05 Maps is paused and resumed at the same instant, and the old activity stops a
        // second later. The app's 20 minutes must stay one unbroken span.
        for ((time, type) in listOf(switched to UsageEvents.Event.ACTIVITY_PAUSED, switched to UsageEvents.Event.ACTIVITY_RESUMED, switched + 1000L to UsageEvents.Event.ACTIVITY_STOPPED)) {
            usage.addEvent(EventBuilder.buildEvent().setPackage("org.example.maps").setTimeStamp(time).setEventType(type).build())
        }
        val session = MqttSession(context)
        // Saved to the session's preferences before the reader is built, so only Maps counts as
        // chosen.
        AppFilter.save(session.preferences, AppFilter(AppFilterMode.ALLOWLIST, setOf("org.example.maps")))

        @Suppress("UNCHECKED_CAST")
        val yesterday = (ScreenTimeReader(context, session).load() as List<ScreenTimeData>).first { it.date == LocalDate.now().minusDays(1) }

        // The total is 20 + 10 = 30 minutes over all apps; the filtered time is Maps' 20 minutes
        // alone.
        assertEquals(30 * 60_000L, yesterday.totalScreenTimeMs)
        assertEquals(20 * 60_000L, yesterday.filteredScreenTimeMs)
        assertEquals("org.example.maps", (yesterday.apps.first()).packageName)
    }
}
