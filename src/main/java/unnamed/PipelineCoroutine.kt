/*
 * Runs as one suspend block whose body depends on the kind byte. Each kind casts the target to its
 * own type. Kind 2 and any unlisted byte go to the pointer-input branch. So the target's type must
 * match the kind, or the cast throws.
 */
package unnamed

import androidx.compose.runtime.withFrameMillis
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** Suspend block shared by several owners; [kind] selects which body runs against [target]. */
class PipelineCoroutine(
    private val target: Any,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> {
                val self = target as ScheduledWorker
                // This waits for readyJob to finish, then waits a further two seconds before
                // returning.
                self.readyJob.join()
                delay(2000L)
            }

            1.toByte() -> {
                val self = target as TaskPair
                // Either side may be null, and each non-null side is released.
                self.first?.release()
                self.second?.release()
            }

            3.toByte() -> {
                val self = target as PrefetchController
                // The loop never exits on its own, so it ends only through cancellation or an
                // exception. Each pass waits on the trigger, and it runs pending scheduler work
                // after a frame only while a scheduler is set.
                self.trigger?.await()
                while (true) {
                    if (self.scheduler != null) {
                        withFrameMillis(WakeSignal())
                        self.scheduler?.runPending()
                    }
                    self.trigger?.await()
                }
            }

            4.toByte() -> {
                val self = target as TransitionController
                // Each call flips the state, expanding when collapsed and collapsing when
                // expanded.
                if (!self.expanded) self.expand() else self.collapse()
            }

            else -> {
                val self = target as SuspendingPointerNode
                // This runs the node's handler with the handler as the receiver and the node
                // itself as the target.
                with(self.pointerInputHandler) { self.invoke() }
            }
        }
    }
}
