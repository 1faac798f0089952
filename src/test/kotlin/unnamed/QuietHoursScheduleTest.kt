package unnamed

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calvatec.lifedashboard.MqttSession
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuietHoursScheduleTest {
    @After
    fun tearDown() = TestWorkManager.stop()

    @Test
    fun aSyncDueInsideTheQuietHoursWaitsUntilTheyEnd() {
        val context = RuntimeEnvironment.getApplication()
        TestWorkManager.start(context)
        val now = LocalTime.now().truncatedTo(ChronoUnit.MINUTES)
        val quietTo = now.plusHours(2)
        MqttSession(context).setRefreshInterval(LogCategory.HEALTH_CONNECT,
            RefreshInterval(RepeatMode.INTERVAL, 30, emptyList(), EnumSet.allOf(DayOfWeek::class.java), now.minusHours(1), quietTo))

        CategoryTask(context, LogCategory.HEALTH_CONNECT, 10.toByte()).run()

        val info = WorkManager.getInstance(context).getWorkInfosForUniqueWork("health_sync_work").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        // No run before the quiet hours end; the first run is at their end.
        val expected = Duration.between(LocalTime.now(), quietTo).let { if (it.isNegative) it.plusDays(1) else it }.toMillis()
        assertTrue("delay ${info.initialDelayMillis} expected about $expected", Math.abs(info.initialDelayMillis - expected) < 5_000L)
    }
}
