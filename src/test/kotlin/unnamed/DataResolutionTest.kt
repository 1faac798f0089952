/*
 * Checks that choosing a five-minute resolution for heart rate on the data resolution screen is
 * saved and changes what the health payload carries. Three samples are inserted through
 * HealthConnectStandIn and the payload is read to see them sent one by one. The test then opens
 * MainActivity on the dataResolution route, taps the heart rate row and then 5 min, and reads the
 * payload again.
 */
package unnamed

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.metadata.Metadata
import com.calvatec.lifedashboard.MainActivity
import com.calvatec.lifedashboard.MqttSession
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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

/** The resolution chosen on the data resolution screen is kept and shapes the health payload. */
@RunWith(RobolectricTestRunner::class)
class DataResolutionTest {
    @Before
    fun setUp() {
        // Reflection sets the private static field result to null, so nothing left by an earlier
        // test in the same JVM reaches this one.
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
        AndroidKeyStoreStandIn.install()
        TestWorkManager.start(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        TestWorkManager.stop()
        // Cleared again afterwards so the next test also starts without it.
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
    }

    private fun tap(activity: MainActivity, text: String) {
        // Idling first runs pending main-thread work, so describe() reflects the latest
        // composition.
        shadowOf(Looper.getMainLooper()).idle()
        val view = ContentSetter.composeViewOf(activity)
        // The whole label after the colon must match, such as "Heart rate | Every sample".
        val line = view.describe().firstOrNull { it.startsWith("control ") && it.endsWith(": $text") }
            ?: throw AssertionError("no control $text in ${view.describe()}")
        // Drops the 8 characters of "control " and splits the rest on space, comma and x into
        // left, top, width and height: "control 10,20 100x40" gives [10, 20, 100, 40], so the tap
        // lands at 60, 40.
        val place = line.substring(8, line.indexOf(':')).split(' ', ',', 'x').map { it.toInt() }
        view.tap(place[0] + place[2] / 2f, place[1] + place[3] / 2f)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The heart rate samples of the payload that the next sync sends. */
    private fun heartRateSent(): List<Double> {
        val payload = runBlocking { HealthConnectManager(RuntimeEnvironment.getApplication()).payload() }
        val data = Json.parseToJsonElement(payload).jsonObject["data"]!!.jsonObject
        // Values are kept in payload order; a missing data or heartRate key throws.
        return data["heartRate"]!!.jsonArray.map { it.jsonObject["value"]!!.jsonPrimitive.content.toDouble() }
    }

    @Test
    fun fiveMinutesChosenForHeartRateSendsTheirAverage() {
        val context = RuntimeEnvironment.getApplication()
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        // Three samples within one five-minute interval.
        val start = Instant.ofEpochSecond((Instant.now().epochSecond / 300 - 6) * 300)
        // start, just above, is now rounded down to a 300-second boundary minus six intervals: at
        // 10,000 s, 10,000 / 300 = 33, minus 6 is 27, so start is 8,100 and all three samples fall
        // before 8,400.
        runBlocking {
            healthConnect.insertRecords(listOf(
                HeartRateRecord(start, ZoneOffset.UTC, start.plusSeconds(240), ZoneOffset.UTC,
                    listOf(HeartRateRecord.Sample(start.plusSeconds(10), 60), HeartRateRecord.Sample(start.plusSeconds(70), 70), HeartRateRecord.Sample(start.plusSeconds(130), 80)),
                    Metadata.manualEntry()),
            ))
        }
        // Before any choice each sample is sent as is.
        assertEquals(listOf(60.0, 70.0, 80.0), heartRateSent())
        // These two settings are written before the activity is built, as DataScreensTest does
        // before opening screens by route.
        MqttSession(context).preferences.edit().putBoolean("onboarding_completed", true).commit()
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("ld.route", "dataResolution")).setup().get()

        tap(activity, "Heart rate | Every sample")
        tap(activity, "5 min")

        assertEquals(SampleInterval.FIVE_MINUTES, MqttSession(context).getSeriesResolutions()[HealthRecordType.HEART_RATE])
        shadowOf(Looper.getMainLooper()).idle()
        val shown = ContentSetter.composeViewOf(activity).describe()
        assertTrue(shown.toString(), shown.any { it.endsWith(": Heart rate | 5 min") })
        // The three samples share one interval, so they become their average: (60 + 70 + 80) / 3 =
        // 70.
        assertEquals(listOf(70.0), heartRateSent())
    }
}
