/*
 * Checks that health data exports as CSV and as JSON into the cache's exports folder and is
 * offered through a share chooser. export runs the export on the IO dispatcher, then reads the
 * chooser intent Robolectric recorded. It checks the send intent's MIME type and file provider
 * URI, and maps the URI back to the file under cacheDir/exports. One steps record of 4321 must
 * appear in both files.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import com.calvatec.lifedashboard.ui.ld.LDSection
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExportTest {
    private val context = RuntimeEnvironment.getApplication()

    // Runs the export the way the export screen does, and gives the file it shared.
    private fun export(format: ExportFormat): File {
        // ExportTask wraps the export call as the block withContext runs on the IO dispatcher. Its
        // result is the exported file's name, typed loosely, hence the cast below.
        val name = runBlocking { withContext(Dispatchers.IO, ExportTask(1.toByte(), null) { SyncRepository(context).export(LDSection.Health, format) }) }
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent, which carries the type and the stream URI.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(format.mimeType, send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The file is shared through the app's own file provider authority, not as a raw path.
        assertEquals("com.calvatec.lifedashboard.fileprovider", uri.authority)
        // The provider serves cache/exports under the path name "exports".
        assertEquals("/exports/$name", uri.path)
        return File(File(context.cacheDir, "exports"), name as String)
    }

    @Test
    fun healthDataIsExportedAsCsvAndAsJsonIntoCacheExports() {
        AndroidKeyStoreStandIn.install()
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        val end = Instant.now().minusSeconds(600)
        runBlocking { healthConnect.insertRecords(listOf(StepsRecord(end.minusSeconds(3600), ZoneOffset.UTC, end, ZoneOffset.UTC, 4321, Metadata.manualEntry()))) }

        val csvFile = export(ExportFormat.Csv)
        val csv = csvFile.readText()
        assertTrue(csvFile.name.endsWith(".csv"))
        val lines = csv.trim().lines()
        val header = lines.first().split(",")
        // The value column is found by header name rather than position, in the single row whose
        // first column is steps.
        val steps = lines.drop(1).map { it.split(",") }.single { it[0] == "steps" }
        assertEquals(4321.0, steps[header.indexOf("value")].toDouble(), 0.0)

        val jsonFile = export(ExportFormat.Json)
        assertTrue(jsonFile.name.endsWith(".json"))
        // The JSON export nests records under data, keyed by type, with each record's value.
        val records = Json.parseToJsonElement(jsonFile.readText()).jsonObject.getValue("data").jsonObject.getValue("steps").jsonArray
        assertEquals(4321.0, records.single().jsonObject.getValue("value").jsonPrimitive.content.toDouble(), 0.0)
    }
}
