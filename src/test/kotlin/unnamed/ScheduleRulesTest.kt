/*
 * Checks SyncWorkTracker.nextRun, which takes a schedule, the last run (or null) and the current
 * time, and gives the next run or null. The tests cover quiet hours that cross midnight, fixed
 * times inside quiet hours, days that are not chosen, and a schedule that can never run.
 */
package unnamed

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ScheduleRulesTest {
    // A Monday.
    private val monday = LocalDate.of(2026, 12, 14)

    /**
     * Every schedule has a 60-minute interval. Days default to the whole week, and quiet hours are
     * given as "HH:mm" text and parsed into times.
     */
    private fun schedule(mode: RepeatMode, times: List<LocalTime> = emptyList(), days: Set<DayOfWeek> = EnumSet.allOf(DayOfWeek::class.java), quiet: Pair<String, String>? = null) =
        RefreshInterval(mode, 60, times, days, quiet?.let { LocalTime.parse(it.first) }, quiet?.let { LocalTime.parse(it.second) })

    @Test
    fun quietHoursPastMidnightMoveAnIntervalRunToTheirEndNextMorning() {
        val last = monday.atTime(22, 45)
        // 22:45 + 60 min = 23:45, which lies inside 23:00–06:30, so the run moves to 06:30 the
        // next morning.
        val next = SyncWorkTracker.nextRun(schedule(RepeatMode.INTERVAL, quiet = "23:00" to "06:30"), last, monday.atTime(23, 10))
        assertEquals(monday.plusDays(1).atTime(6, 30), next)
    }

    @Test
    fun aFixedTimeInsideTheQuietHoursIsSkippedForTheNextOne() {
        val times = listOf(LocalTime.of(7, 0), LocalTime.of(13, 0), LocalTime.of(22, 0))
        // At 08:00 the next time is 13:00, but it lies inside 12:00–14:00, so it is skipped and
        // 22:00 follows.
        val next = SyncWorkTracker.nextRun(schedule(RepeatMode.TIMES, times, quiet = "12:00" to "14:00"), null, monday.atTime(8, 0))
        assertEquals(monday.atTime(22, 0), next)
    }

    @Test
    fun aRunDueOnADayNotChosenWaitsForTheNextChosenDay() {
        // With no last run the run is due at once, but Monday isn't chosen, so it waits for the
        // start of Wednesday.
        val next = SyncWorkTracker.nextRun(schedule(RepeatMode.INTERVAL, days = EnumSet.of(DayOfWeek.WEDNESDAY)), null, monday.atTime(9, 0))
        assertEquals(LocalDateTime.of(monday.plusDays(2), LocalTime.MIDNIGHT), next)
    }

    @Test
    fun fixedTimesAllInsideTheQuietHoursNeverRun() {
        // The only time, 03:00, lies inside 22:00–07:00 every day, so no run is ever due and the
        // result is null.
        val next = SyncWorkTracker.nextRun(schedule(RepeatMode.TIMES, listOf(LocalTime.of(3, 0)), quiet = "22:00" to "07:00"), null, monday.atTime(9, 0))
        assertNull(next)
    }
}
