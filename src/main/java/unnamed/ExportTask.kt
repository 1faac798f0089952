/*
 * Turns a suspending producer into a block that takes a CoroutineScope. Calling it ignores the
 * scope and returns the producer's result, and any exception the producer throws passes straight
 * through to the caller.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block the export screen runs on the IO dispatcher (SlideAnimation case 3, kind 1): it runs
 * [producer], the export the screen asked for (SyncRepository.export), and gives its result; an
 * IOException from it reaches the screen, which shows sync_export_failed.
 */
class ExportTask(val kind: Byte, val completion: Continuation<Any?>?, val producer: suspend () -> Any?) : suspend (CoroutineScope) -> Any? {
    /**
     * kind and completion are not read here; the producer alone decides the result.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = producer()
}
