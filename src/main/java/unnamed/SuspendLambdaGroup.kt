/*
 * Provides three suspending helpers: importing a backup file from a content Uri, decrypting a
 * password-protected backup, and running a block while a lifecycle is at or above a given state
 * until it is destroyed. The import and decrypt helpers return nothing and report outcomes by
 * writing into Compose MutableState holders or a callback. The caller therefore sees results
 * through those states. File reading and decryption run on background dispatchers, and state
 * writes happen after switching back to the caller's context.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.Surface

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver

import com.calvatec.lifedashboard.ConfigBackup
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.ui.ld.LDSection

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SuspendLambdaGroup {

    suspend fun importFromUri(
        message: (Int, Any?) -> UiText,
        context: Context,
        uri: Uri,
        errorState: MutableState<UiText?>,
        encryptedState: MutableState<String?>,
        backupState: MutableState<ConfigBackup?>,
        ) {

        val raw = withContext(Dispatchers.IO) {
            runCatching {
                // A null stream or any read exception leaves raw null, so both cases reach the
                // blank check below.
                context.contentResolver.openInputStream(uri)?.use { it.bufferedReader().readText() }
            }.getOrNull()
        }
        if (raw.isNullOrBlank()) {
            errorState.value = message(R.string.backup_read_failed, null)
            return
        }

        // Detection is a plain substring match on the quoted marker. Matching text goes to
        // encryptedState for a password prompt and is never parsed here.
        val isEncrypted = raw.contains("\"life-dashboard-encrypted-config\"")
        if (isEncrypted) {
            encryptedState.value = raw
            return
        }

        val backup = runCatching {
            ConfigBackup.json.decodeFromString(ConfigBackup.serializer(), raw)
        }.getOrNull()

        if (backup != null) {
            backupState.value = backup
        }
        else {
            errorState.value = message(R.string.backup_invalid_file, null)
        }
    }

    suspend fun decryptBackup(
        encryptedText: String,
        password: String,
        loadingState: MutableState<Boolean>,
        onResult: (ConfigBackup) -> Unit,
        pendingEncryptedState: MutableState<String?>,
        errorState: MutableState<Int?>,
        ) {

        val result = withContext(Dispatchers.Default) {
            runCatching { ConfigCrypto.decrypt(encryptedText, password) }
        }
        // Cleared before branching so loading stops on both success and failure.
        loadingState.value = false

        result
            .onSuccess {
                pendingEncryptedState.value = ""
                onResult(it)
            }
            .onFailure {
                // Only the two known exception types get specific messages. Any other failure is
                // reported as an invalid file.
                errorState.value =
                    when (it) {
                        is WrongPasswordException -> R.string.backup_wrong_password
                        is UnsupportedFileException -> R.string.backup_unsupported_file
                        else -> R.string.backup_invalid_file
                    }
            }
    }

    suspend fun repeatUntilDestroyed(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit,
        ) {

        // A destroyed lifecycle emits no more events, so the continuation below would never
        // resume.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        var launchedJob: Job? = null
        var observer: LifecycleObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val startWorkEvent = Lifecycle.Event.upTo(state)
                val cancelWorkEvent = Lifecycle.Event.downFrom(state)
                // A relaunch waits on this lock until the previously cancelled block has finished,
                // so two runs of block never overlap.
                val mutex = Mutex()
                val eventObserver = LifecycleEventObserver { _, event ->
                    if (event == startWorkEvent) {
                        launchedJob = scope.launch {
                            mutex.withLock { coroutineScope { block() } }
                        }
                        return@LifecycleEventObserver
                    }
                    if (event == cancelWorkEvent) {
                        launchedJob?.cancel()
                        launchedJob = null
                    }
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Resuming ends the suspension. The finally block then cancels any running
                        // job and detaches the observer, which also happens if the caller is
                        // cancelled.
                        continuation.resume(Unit)
                    }
                }
                observer = eventObserver
                // Adding the observer replays events up to the current state, so the start event
                // fires immediately if the lifecycle is already there.
                lifecycle.addObserver(eventObserver)
            }
        } finally {
            launchedJob?.cancel()
            observer?.let { lifecycle.removeObserver(it) }
        }
    }

}
