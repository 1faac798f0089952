/*
 * Checks that HealthDataReader returns the steps and weight records held in Health Connect over a
 * window and totals steps per day. Two steps records of 1200 and 300 and one weight of 72.5 kg are
 * inserted on one UTC day. The window runs from an hour before the first record to a day after.
 */
package unnamed

import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HealthDataReaderTest {
    private val t0 = Instant.parse("2025-03-01T08:00:00Z")
    private val utc = ZoneOffset.UTC

    @Test
    fun readsWhatHealthConnectHoldsAndTotalsItPerDay() = runBlocking {
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        healthConnect.insertRecords(listOf(
            StepsRecord(t0, utc, t0.plusSeconds(3600), utc, 1200, Metadata.manualEntry()),
            StepsRecord(t0.plusSeconds(7200), utc, t0.plusSeconds(9000), utc, 300, Metadata.manualEntry()),
            WeightRecord(t0.plusSeconds(60), utc, Mass.kilograms(72.5), Metadata.manualEntry()),
        ))
        val reader = HealthDataReader(RuntimeEnvironment.getApplication())

        val data = reader.readHealthData(setOf(HealthRecordType.STEPS, HealthRecordType.WEIGHT), t0.minusSeconds(3600), t0.plusSeconds(86400))

        // Steps come back as IntervalData entries: 1200 + 300 = 1500.
        assertEquals(1500.0, data.steps.sumOf { (it as IntervalData).value }, 0.0)
        assertEquals(72.5, (data.weight.single() as SampleData).value, 0.001)
        // readDailyValues over the single day of t0 in UTC gives one row totalling 1500, as both
        // records start that day.
        assertEquals(1500L, reader.readDailyValues(t0, t0, utc).single().steps)
    }
}
