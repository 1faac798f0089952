package unnamed

import android.content.Context
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.ui.ld.LDSection
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * What the export screen's share actions run (its code is not in the source; written from
 * ExportTask, which names the block it runs on the IO dispatcher, and SlideAnimation case 3, which
 * reports a failed export): the section's data as the format, handed by SyncRepository.export to
 * the share sheet; [done] gets null, or the text of the failure.
 */
object ExportRunner {
    @JvmStatic
    fun start(context: Context, section: LDSection, format: ExportFormat, done: (String?) -> Unit) {
        MainScope().launch {
            val problem = try {
                withContext(Dispatchers.IO, ExportTask(1.toByte(), null) { SyncRepository(context).export(section, format) })
                null
            } catch (e: IOException) {
                e.message?.let { context.getString(R.string.sync_export_failed_with_reason, it) } ?: context.getString(R.string.sync_export_failed)
            }
            done(problem)
        }
    }
}
