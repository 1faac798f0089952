package unnamed

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.calvatec.lifedashboard.BackfillJob
import com.calvatec.lifedashboard.BackfillRepository
import com.calvatec.lifedashboard.WebhookLog
import com.calvatec.lifedashboard.ui.ld.LDEntry
import com.calvatec.lifedashboard.ui.ld.LDNavigator
import com.calvatec.lifedashboard.ui.ld.LDSection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Instant
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several unrelated suspend bodies, chosen by kind, using the captured receiver,
 * target, first, second and third values. Each branch casts those values to the types it expects,
 * so a value set that does not match its kind fails with ClassCastException only when invoke runs.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineTask3(
    var receiver: Any?,
    var target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Byte,
) {
    /**
     * Leaves receiver null, so this form fits only branches that never read receiver, such as
     * kinds 0, 5, 7 and 9 through 12.
     */
    constructor(target: Any?, first: Any?, second: Any?, third: Any?, kind: Byte) :
        this(null, target, first, second, third, kind)

    /**
     * Leaves both receiver and target null, so this form fits only branches that read neither,
     * such as kind 7.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Byte) :
        this(null, null, first, second, third, kind)

    /**
     * The meaning of input depends on kind: a CoroutineScope for kinds 0, 7, 9, 10 and 11, a Flow
     * for 5 and a ScrollReceiver for 12. Kind 8 passes it on unchanged, and the other kinds ignore
     * it. Kinds 3, 4, 8 and 11 return their delegate's result, and the rest return Unit.
     */
    suspend operator fun invoke(input: Any?): Any? {
        // Any kind outside 0 to 12, including a negative one, falls to the else branch, which
        // fetches a webhook log.
        return when (kind.toInt()) {
            0 -> {
                val scope = input as CoroutineScope
                val host = target as InputHost
                val slot = second as SessionSlot
                // The same inputManager is given both to the session and to the optional
                // SessionTask, so both act on one holder for host.view.
                val inputManager = HolderPair(host.view)
                val session = InputSession(host.view, RequestAdapter(third as InputRequest), inputManager)
                if (InputFeatures.enabled) {
                    // The task is launched in the caller's scope, so it runs alongside runSession
                    // and is cancelled with that scope.
                    scope.launch { SessionTask(slot, inputManager, 0).invoke(this) }
                }
                (first as SessionCallback?)?.invoke(session)
                // Storing the session makes it reachable through the slot for as long as
                // runSession stays suspended.
                slot.current = session
                // The session only ends by throwing, so the slot is always cleared here
                try {
                    host.runSession(session)
                } finally {
                    slot.current = null
                }
            }
            1 -> {
                val controller = receiver as TextFieldController
                try {
                    // The StateReader over target is wrapped in SnapshotTask and TaskFlow, and
                    // every value collected is handed to ValueCollector together with the
                    // selection, input and offsets.
                    val flow = TaskFlow(SnapshotTask(StateReader(target as MutableState<*>, 5)), 3)
                    flow.collect(
                        ValueCollector(
                            controller,
                            first as TextFieldSelection,
                            second as TextFieldInput,
                            third as TextFieldOffsets,
                            1
                        )
                    )
                } finally {
                    // Release runs whether collection ends normally, throws or is cancelled.
                    TextFieldCleanup.release(controller)
                }
                Unit
            }
            2 -> {
                val requester = receiver as ViewRequester
                val value = target as TextValue
                val spec = (first as TextFieldController).spec
                val layout = (second as LayoutHolder).layout
                val mapper = third as OffsetMapper
                // The end of the selection is mapped through the OffsetMapper into a layout
                // offset.
                val offset = mapper.map(TextRanges.end(value.selection))
                // Use the cursor position, or a default-sized box when there is no text
                val bounds = if (offset < layout.input.text.value.length) {
                    layout.cursorRect(offset)
                } else if (offset != 0) {
                    layout.cursorRect(offset - 1)
                } else {
                    val size = TextSizing.defaultSize(spec.style, spec.density, spec.fontResolver)
                    // The box is 1 wide, and its height is the low 32 bits of the packed default
                    // size taken as an integer.
                    Bounds(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.bringIntoView(bounds)
                Unit
            }
            3 -> {
                val repo = receiver as BackfillRepository
                val type = target as RecordKind
                val range = first as String
                val set = second as LinkedHashSet<*>
                val instant = third as Instant
                // The reader's result is returned directly as the result of invoke.
                repo.reader.readChanges(type, range, set, instant)
            }
            4 -> {
                val job = target as BackfillJob
                val repo = first as BackfillRepository
                // The backfill step runs while BackfillWorker.lock is held for the LockOwner in
                // receiver, and the runner's result is returned.
                JobRunner.runWith(
                    BackfillWorker.lock,
                    receiver as LockOwner,
                    BackfillStepTask(job, repo, second as BackfillOptions, third as BackfillListener)
                )
            }
            5 -> {
                val progress = input as Flow<Any?>
                val navigator = first as LDNavigator
                val transition = third as TransitionState
                // The last entry is the current one. Previous is the entry before it, and it is
                // null when the stack has one entry, because getOrNull(-1) returns null.
                val entry = navigator.state().entries().last() as LDEntry
                val previous = navigator.state().entries()
                    .getOrNull(navigator.state().entries().size - 2) as LDEntry?
                try {
                    progress.collect(EntryCollector(transition, previous, 8))
                    // The pop happens only after the progress flow completes normally.
                    navigator.pop()
                    Unit
                } catch (ce: CancellationException) {
                    (second as CoroutineScope).launch { EntryRestoreTask(transition, entry, 1).invoke(this) }
                    throw ce
                }
            }
            6 -> {
                val context = receiver as Context
                try {
                    // withContext runs SaveTask on the IO dispatcher and suspends until it
                    // finishes.
                    withContext(Dispatchers.IO) {
                        SaveTask(context, first as String, second as TextSpec, third as String).invoke(this)
                    }
                } catch (ce: CancellationException) {
                    // Cancellation is rethrown before the general catch, so that it never shows a
                    // toast.
                    throw ce
                } catch (e: Exception) {
                    // Any other failure is shown as a short toast whose text is built from
                    // e.message, which may be null, and resolved through the Resources held in
                    // target.
                    Toast.makeText(
                        context,
                        TextResolver.resolve(DynamicText(e.message), target as Resources),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Unit
            }
            7 -> {
                val scope = input as CoroutineScope
                val recomposer = first as RecomposerCore
                // The caller's job is recorded as the runner, so that the finally block can tell
                // whether it still owns the recomposer.
                val callingJob = scope.coroutineContext.job
                synchronized(recomposer.lock) {
                    recomposer.failure?.let { throw it }
                    // Any phase that compares at or below ShuttingDown is rejected.
                    if ((recomposer.stateFlow.value as RecomposerPhase) <= RecomposerPhase.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.runnerJob != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    // The runner is claimed while the lock is still held, so a second call made at
                    // the same time fails the check above.
                    recomposer.runnerJob = callingJob
                    if (recomposer.pendingWork() != null) {
                        RuntimeErrors.report("called outside of runRecomposeAndApplyChanges")
                    }
                }
                val observer = ApplyObserver(recomposer, 29)
                // The global snapshot is advanced before the apply observer is added.
                GlobalSnapshots.advance(GlobalSnapshots.emptyAction)
                synchronized(GlobalSnapshots.lock) {
                    // A new list that includes the observer replaces the old one under the global
                    // lock.
                    GlobalSnapshots.applyObservers = GlobalSnapshots.applyObservers + observer
                }
                // The handle removes the observer again in the finally block.
                val handle = ObserverHandle(observer, 13)
                // Append this recomposer to the shared linked set of running recomposers
                val info = recomposer.info
                var current: LinkedSet
                var updated: LinkedSet
                // This is a compare-and-set retry loop. If another thread changes the running set,
                // the set is rebuilt from the new value. The loop also ends when info is already
                // present, because then current === updated. Example: adding info to the set {A}
                // makes A's next link info and gives info the links (A, end).
                do {
                    current = RecomposerCore.running.value as LinkedSet
                    val end = Markers.endOfChain
                    val links = current.links
                    updated = if (links.containsKey(info)) {
                        current
                    } else if (current.isEmpty()) {
                        LinkedSet(info, info, links.put(info, Link(end, end)))
                    } else {
                        val last = current.last
                        // This assumes that the current last element always has an entry in links.
                        val lastLink = links.get(last)!! as Link
                        LinkedSet(
                            current.first,
                            info,
                            links.put(last, Link(lastLink.previous, info)).put(info, Link(last, end))
                        )
                    }
                } while (current !== updated && !RecomposerCore.running.compareAndSet(current, updated))
                try {
                    // The list of compositions is copied under the lock, then walked outside it.
                    val compositions = synchronized(recomposer.lock) { recomposer.knownCompositions() }
                    for (i in 0 until compositions.size) {
                        for (item in (compositions[i] as CompositionCore).slots.items) {
                            val entry = item as? ScopeEntry
                            if (entry != null) {
                                // Every ScopeEntry that has an owner is invalidated, so that the
                                // compositions recompose under this runner.
                                entry.owner?.invalidate(entry, null)
                            }
                        }
                    }
                    // coroutineScope does not return until the recompose loop and all its children
                    // have finished.
                    coroutineScope {
                        RecomposeLoopTask(second as RecomposeBlock, third as FrameClock, 22).invoke(this)
                    }
                } finally {
                    // Cleanup runs on normal exit, on failure and on cancellation.
                    handle.dispose()
                    synchronized(recomposer.lock) {
                        // The identity check prevents clearing a runner that a later call has
                        // already claimed.
                        if (recomposer.runnerJob === callingJob) {
                            recomposer.runnerJob = null
                        }
                        if (recomposer.pendingWork() != null) {
                            RuntimeErrors.report("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // The recomposer is removed from the running set in every case.
                    RunningRecomposers.remove(recomposer.info)
                }
                Unit
            }
            // Kind 8 (the certificate check of a server certificates row) moved to CertificateLookupTask.
            8 -> CertificateLookupTask(target, first, second, third).invoke(input)
            9 -> {
                val scope = input as CoroutineScope
                // The tap task is run once for each gesture in the pointer scope.
                GestureLoops.awaitEach(
                    target as PointerScope,
                    TapGestureTask(scope, first as TapTracker, second as TapCallbacks, third as PressScope)
                )
                Unit
            }
            10 -> {
                val pointerScope = target as PointerScope
                val scope = input as CoroutineScope
                // One PressScope is created for each invoke and shared by every gesture that
                // awaitEach handles.
                val pressScope = PressScope(pointerScope)
                GestureLoops.awaitEach(
                    pointerScope,
                    PressGestureTask(
                        scope,
                        pressScope,
                        first as TapCallback,
                        second as PressCallback,
                        third as TapCallback
                    )
                )
                Unit
            }
            11 -> {
                val scope = input as CoroutineScope
                // The handler holds the same SuspendBlockTask that is then invoked with it, so the
                // block receives a context that points back to itself.
                val handler = BlockContext(
                    scope,
                    first as StateSource,
                    second as CoroutineScope,
                    target as SuspendBlockTask,
                    third as AtomicReference<*>
                )
                val block = target as SuspendBlockTask
                // The block's result becomes the result of invoke.
                block.invoke(handler)
            }
            12 -> {
                val scroller = input as ScrollReceiver
                val node = first as DragNode
                val logic = second as ScrollLogic
                val ref = third as ValueRef
                // Scroll by each drag delta, tracking positions, until the final event arrives
                while (true) {
                    // The scroll delta comes from the current event's position, passed through
                    // logic.reverse and then logic.toFloat.
                    val delta = logic.toFloat(logic.reverse((ref.value as DragEvent).position))
                    val nodeLogic = node.logic
                    nodeLogic.consume(
                        nodeLogic.reverse(scroller.scrollBy(1, nodeLogic.constrain(nodeLogic.toOffset(delta))))
                    )
                    // The final check comes after scrolling, so the delta of the final event is
                    // still applied.
                    if ((ref.value as DragEvent).isFinal) {
                        return Unit
                    }
                    // This suspends until the node's next event arrives.
                    ref.value = coroutineScope { SuspendBlockTask(node.events, 6).invoke(this) }
                    val event = ref.value as DragEvent
                    val trackers = node.trackers
                    (trackers.first as AxisTracker).addPosition(
                        Float.fromBits((event.position shr 32).toInt()),
                        event.time
                    )
                    (trackers.second as AxisTracker).addPosition(
                        Float.fromBits((event.position and 0xffffffffL).toInt()),
                        event.time
                    )
                    // At most one queued event is taken on each pass. It is tracked and then
                    // merged into the current event, so the next scroll covers both.
                    val next = DragNode.pollEvent(node.events)
                    if (next != null) {
                        val nextTrackers = node.trackers
                        (nextTrackers.first as AxisTracker).addPosition(
                            Float.fromBits((next.position shr 32).toInt()),
                            next.time
                        )
                        (nextTrackers.second as AxisTracker).addPosition(
                            Float.fromBits((next.position and 0xffffffffL).toInt()),
                            next.time
                        )
                        ref.value = (ref.value as DragEvent).merge(next)
                    }
                }
            }
            else -> {
                val state = third as MutableState<WebhookLog?>
                // The webhook task runs on the IO dispatcher, and its result is written to the
                // state only after withContext returns.
                state.value = withContext(Dispatchers.IO) {
                    SectionWebhookTask(target as Context, first as LDSection, second as String, 6).invoke(this)
                } as WebhookLog?
                Unit
            }
        }
    }
}
