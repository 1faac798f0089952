/*
 * Checks that the health payload gains a daily_totals array only after include_daily_totals is
 * turned on, and that PayloadCompanion.fromPayload keeps a small payload whole. One steps record
 * of 812 is inserted through HealthConnectStandIn. The payload is built once with default settings
 * and once after the setting is saved, and the second is read back through the preview.
 */
package unnamed

import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.ui.ld.LDSection
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PayloadPreviewTest {
    @Test
    fun thePreviewShowsThePayloadWithDailyTotalsWhenTheSettingsAskForThem() {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        val end = Instant.now().minusSeconds(120)
        runBlocking { healthConnect.insertRecords(listOf(StepsRecord(end.minusSeconds(600), ZoneOffset.UTC, end, ZoneOffset.UTC, 812, Metadata.manualEntry()))) }
        val session = MqttSession(context)

        // Built before the setting is written, so it is the baseline without totals.
        val plain = Json.parseToJsonElement(runBlocking { SyncPayloads.payload(context, LDSection.Health) }).jsonObject
        session.preferences.edit().putBoolean("include_daily_totals", true).commit()
        val preview = PayloadCompanion.fromPayload(PayloadPreview.Companion, runBlocking { SyncPayloads.payload(context, LDSection.Health) })

        assertNull(plain["daily_totals"])
        // A single record keeps the text short enough that the preview is not cut.
        assertFalse(preview.cutForDisplay)
        val payload = Json.parseToJsonElement(preview.text).jsonObject
        assertEquals(812.0, payload["data"]!!.jsonObject["steps"]!!.jsonArray.single().jsonObject["value"]!!.jsonPrimitive.content.toDouble(), 0.0)
        // Summing over every daily entry keeps the check independent of how many days the totals
        // list.
        assertEquals(812L, payload["daily_totals"]!!.jsonArray.sumOf { it.jsonObject["steps"]!!.jsonPrimitive.long })
    }
}
