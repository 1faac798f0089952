/*
 * Four independent suspending helpers that share no state. One keeps only the newest channel item
 * and restarts processing for it. One obtains Surfaces for a set of deferrable surfaces and hands
 * each to its output. Two save log entries through LogRepository and publish the outcome into
 * Compose states.
 */
package unnamed

import android.util.Log
import android.view.Surface

import androidx.compose.runtime.MutableState

import android.content.Context
import com.calvatec.lifedashboard.ui.ld.LDSection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Moved out of SuspendLambdaGroup.kt, which keeps the backup import/decrypt and lifecycle
// members: these wait on names the partial source lacks (ItemProcessor, the camera pipe's
// session and surface classes, LogRepository and its save results).
class SuspendLambdaGroup2 {

    suspend fun CoroutineScope.collectLatestItems(
        channel: ReceiveChannel<Any?>,
        processor: ItemProcessor,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        ) {

        // Only one processing job runs at a time: each new item first cancels and awaits the
        // previous job.
        var job: Job? = null
        for (received in channel) {
            // Skip ahead to the newest queued item, if one is already waiting
            var item = received
            // Items already buffered are drained: if A, B and C are queued when A arrives, only C
            // is processed.
            var next = channel.tryReceive()
            while (next.isSuccess) {
                item = next.getOrThrow()
                next = channel.tryReceive()
            }
            job?.cancelAndJoin()
            // Jobs are children of the receiver scope; when the channel closes, the loop ends and
            // the last job keeps running.
            job = launch { processor.process(item, firstState, secondState) }
        }
    }

    /**
     * Returns true only once every Surface has been obtained and bound to its output; every
     * failure path returns false.
     */
    suspend fun CoroutineScope.loadSurfaces(
        sessionState: zl4,
        surfaceManager: kj5,
        deferrableSurfaces: List<mr0>,
        outputs: Map<mr0, mv4>,
        graph: v10,
        ): Boolean {

        // check throws IllegalStateException when sessionState.e.value.c() is false, before any
        // Surface is requested.
        check(sessionState.e.value.c())

        val surfaces: List<Surface?> = try {
            // Waits at most 5000 ms, matching the timeout log message below.
            surfaceManager.b(deferrableSurfaces, 5000L)
        } catch (e: lr0) {
            if (cs0.b0(5, "CXCP")) {
                Log.w("CXCP", "Failed to get Surfaces: Surfaces closed", e)
            }
            // Unlike the timeout branch, this one passes e.f to sessionState.a before returning
            // false.
            sessionState.a(e.f)
            return false
        } catch (e: o95) {
            if (cs0.b0(5, "CXCP")) {
                Log.w("CXCP", "Failed to get Surfaces within 5000 ms")
            }
            return false
        }

        if (!isActive || surfaces.isEmpty()) {
            if (cs0.b0(4, "CXCP")) {
                Log.i("CXCP", "Failed to get Surfaces: isActive=$isActive, surfaces=$surfaces")
            }
            return false
        }

        if (surfaces.isEmpty() || surfaces.contains(null)) {
            if (cs0.b0(5, "CXCP")) {
                Log.w("CXCP", "Surface setup failed: Some Surfaces are invalid")
            }
            // Reports the deferrable surface at the position of the first null Surface.
            sessionState.a(deferrableSurfaces[surfaces.indexOf(null)])
            return false
        }

        // Building the map and calling d() happen together under the lock on surfaceManager.e.
        synchronized(surfaceManager.e) {
            // Map each acquired Surface back to the deferrable surface it came from
            surfaceManager.h = deferrableSurfaces.associateBy {
                // Cannot fail here, because nulls were rejected above; the lists line up by index.
                checkNotNull(surfaces[deferrableSurfaces.indexOf(it)])
            }
            surfaceManager.d()
        }

        // Each output key must appear in deferrableSurfaces; otherwise indexOf gives -1 and the
        // list lookup throws.
        for ((deferrable, outputId) in outputs) {
            // Outputs are matched to Surfaces by their position in deferrableSurfaces.
            val surface = surfaces[deferrableSurfaces.indexOf(deferrable)]
            if (cs0.b0(3, "CXCP")) {
                Log.d("CXCP", "Configured $surface for $outputId")
            }
            // Each output is first given its Surface on the graph, then passed with its deferrable
            // surface to surfaceManager.c.f.
            graph.k(outputId, surface)
            surfaceManager.c.f(outputId, deferrable, graph)
        }

        if (cs0.b0(4, "CXCP")) {
            Log.i("CXCP", "Surface setup complete")
        }
        return true
    }

    /**
     * Saves one entry with its text trimmed, using the application context and the section's log
     * type, then publishes the outcome and calls onDone.
     */
    suspend fun refreshLogs(
        context: Context,
        entry: LogEntry,
        section: LDSection,
        onDone: () -> Unit,
        statusState: MutableState<SaveStatus?>,
        savingState: MutableState<Boolean>,
        ){

        val result = LogRepository.saveEntries(
            context.applicationContext,
            listOf(entry.copy(text = entry.text.trim())),
            section.logType,
        )

        // A failure maps through SaveStatus.fromThrowable first. Only when that gives null does
        // SaveFailed carry errorMessage, or an empty string if that is null too.
        statusState.value = result.fold(
            onSuccess = { SaveSucceeded },
            onFailure = { SaveStatus.fromThrowable(it) ?: SaveFailed(errorMessage(it) ?: "") },
        )
        // The status is set before saving ends and onDone runs, so callers see the result first.
        savingState.value = false
        onDone()
    }

    /**
     * Like refreshLogs, but saves a whole list as given, passes the context straight through and
     * has no onDone.
     */
    suspend fun saveSettings(
        context: Context,
        entries: List<LogEntry>,
        logType: LogType,
        statusState: MutableState<SaveStatus?>,
        savingState: MutableState<Boolean>,
        ) {

        val result = LogRepository.saveEntries(context, entries, logType)

        // Here every failure becomes SaveFailed and never goes through SaveStatus.fromThrowable.
        statusState.value = result.fold(
            onSuccess = { SaveSucceeded },
            onFailure = { SaveFailed(errorMessage(it) ?: "") },
        )
        savingState.value = false
    }
}
