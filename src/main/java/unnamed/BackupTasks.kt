/*
 * Launches the backup screen's two slow tasks as coroutines in the caller's scope and returns
 * their Job. export builds the current settings snapshot and writes it on the IO dispatcher, then
 * reports the result through notice. unlock hands the typed password to decryptBackup.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.calvatec.lifedashboard.ConfigBackup
import com.calvatec.lifedashboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The backup screen's work off the main thread (missing from the source; written from its
 * callers): the backup of the current settings written to the document the user picked, encrypted
 * when a password is given (notice then tells whether it was saved), and the decryption of a
 * backup with the password typed into its dialog (SuspendLambdaGroup.decryptBackup).
 */
object BackupTasks {
    @JvmStatic
    fun export(scope: CoroutineScope, context: Context, uri: Uri, password: String?, notice: MutableState<UiText?>): Job =
        scope.launch {
            val written = withContext(Dispatchers.IO) {
                // A failed package lookup or a null versionName both fall back to "1.0".
                val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: "1.0"
                BackupWriter.write(context, uri, BackupWriter.current(HealthSourceProvider.session(context), version), password)
            }
            // withContext resumes on the scope's own dispatcher, so notice is set there; written
            // is false whenever BackupWriter.write could not open or fill the document.
            notice.value = UiText(context.getString(if (written) R.string.backup_saved else R.string.backup_write_failed))
        }

    @JvmStatic
    fun unlock(scope: CoroutineScope, encryptedText: String, password: MutableState<String>, loading: MutableState<Boolean>, onResult: (ConfigBackup) -> Unit, error: MutableState<Int?>): Job {
        // Set before the launch so the dialog shows loading and drops any earlier error at once,
        // before the coroutine first runs.
        loading.value = true
        error.value = null
        return scope.launch {
            SuspendLambdaGroup().decryptBackup(encryptedText, password.value, loading, onResult, password as MutableState<String?>, error)
        }
    }
}
