/*
 * A single class that picks one of five suspending routines from an integer code and reads that
 * routine's inputs from three untyped slots set at construction. Each public constructor fixes the
 * code: an ObservedSource gives 4, a type set with a repository and extras gives 2, a transition
 * with a target and driver gives 3, and the byte constructor passes its own code. run dispatches
 * on the code, and each routine casts the slots to the types it needs, so a slot of the wrong type
 * fails with a ClassCastException when run is called.
 */
package unnamed

import com.calvatec.lifedashboard.BackfillRepository
import com.calvatec.lifedashboard.MqttSession
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class SuspendWorker private constructor(
    private var code: Int,
    private var p1: Any?,
    private var p2: Any?,
    private var p3: Any?
) {
    constructor(source: ObservedSource) : this(4, source, null, null)

    constructor(first: Any?, second: Any?, code: Byte) : this(code.toInt(), first, second, null)

    constructor(types: Set<*>, repository: BackfillRepository, extras: Map<*, *>) : this(2, types, repository, extras)

    constructor(transition: SeekableTransition, target: Any?, driver: TransitionDriver) : this(3, transition, target, driver)

    /**
     * The argument is the value returned for an empty list under code 0, is cast to FlowSink for
     * code 1 and for any code outside 0 to 3, and is ignored for codes 2 and 3.
     */
    suspend fun run(arg: Any?): Any? {
        return when (code) {
            0 -> runCollectList(arg)
            1 -> runCollectFlow(arg as FlowSink)
            2 -> runHealthRead()
            3 -> runSyncSettings()
            else -> runFlowLoop(arg as FlowSink)
        }
    }

    /**
     * Only the first element is examined, and the return of null is reached only if Failures.raise
     * returns normally.
     */
    private suspend fun runCollectList(value: Any?): Any? {
        val items = p1 as List<*>
        val iterator = items.iterator()
        if (!iterator.hasNext()) {
            return value
        }
        // A null entry is dereferenced and fails with a NullPointerException.
        if (iterator.next() == null) {
            throw NullPointerException()
        }
        Failures.raise()
        return null
    }

    /**
     * Each pass reads with the current query, emits that page's records, and then copies every
     * query field except the token. For example, if the first page returns token "a" and the
     * second returns null, there are two reads and two emits, and the last page is emitted before
     * the loop returns.
     */
    private suspend fun runCollectFlow(collector: FlowSink): Any? {
        var query = p1 as RecordQuery
        val reader = p2 as RecordReader
        // Emits every page until the reader stops returning a page token.
        while (true) {
            val page = reader.read(query)
            collector.emit(page.records)
            val token = page.pageToken
            query = RecordQuery(query.recordType, query.timeRange, query.originFilter, query.ascending, query.pageSize, token)
            if (token == null) {
                return Unit
            }
        }
    }

    /**
     * Returns a Result instead of throwing. An empty type set, a failed read and a snapshot with
     * no data return early as failures, and any other Exception is wrapped as a failure.
     */
    private suspend fun runHealthRead(): Any? {
        val types = p1 as Set<HealthDataType>
        val repo = p2 as BackfillRepository
        val extras = p3 as Map<*, *>
        val reader: HealthDataReader = repo.reader
        val session: MqttSession = repo.session
        val outcome: Result<Any?> = try {
            if (types.isEmpty()) {
                return Result.failure<Any?>(Exception("No data types enabled"))
            }
            // Both maps are keyed by every enabled type, so each type gets its own selection and
            // filter from the session.
            val selections = types.associateWith { session.selectionFor(it) }
            val filters = types.associateWith { session.filterFor(it) }
            val merged = AttributeMapper.merge(extras, session.customFields())
            val read = HealthDataReader.readSnapshot(
                reader, types, selections, null, null, filters, merged, null, session.includeSources(), 76
            )
            if (read.isFailure) {
                // Falls back to a generic exception when the failed read carries none.
                return Result.failure<Any?>(read.exceptionOrNull() ?: Exception("Failed to read health data"))
            }
            val snapshot = read.getOrThrow()
            if (BackfillRepository.hasNoData(snapshot)) {
                return Result.failure<Any?>(NoHealthDataException())
            }
            val json = JsonFormats.create(SharedLambda(26.toByte()))
            // Recent history is read only when the session enables it, and otherwise an empty list
            // goes into the payload.
            val history = if (!session.includeHistory()) emptyList() else reader.readRecent(2, types)
            val payload = BackfillRepository.buildPayload(
                repo, snapshot, null, history,
                AttributeMapper.forSnapshot(AttributeMapper.Companion, snapshot, extras, repo.session.customFields(), false, null, 52),
                null, null, 114
            )
            Result.success(json.decode(kotlinx.serialization.json.b.serializer(), JsonCodec.Default.parse(payload)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        return outcome
    }

    /**
     * Moves the transition to the target. A new target first resets the animation, the fraction
     * and the driver's play time, then records the target.
     */
    private suspend fun runSyncSettings(): Any? {
        val transition = p1 as SeekableTransition
        val target = p2
        val driver = p3 as TransitionDriver
        val previous = transition.targetHolder.value
        if (target != previous) {
            transition.resetAnimation()
            transition.setFraction(0.0f)
            driver.updateTarget(target)
            driver.setPlayTimeNanos(0L)
            transition.setCurrentState(previous)
            transition.targetHolder.value = target
        }
        val lock = transition.compositionLock
        lock.lock()
        val composed: Any?
        try {
            composed = transition.composedTarget
        } finally {
            lock.unlock(null)
        }
        if (target != composed) {
            // Long.MIN_VALUE means no frame time has been recorded yet, so the code waits for a
            // frame from the context's frame clock instead of waiting for composition.
            if (transition.lastFrameNanos == Long.MIN_VALUE) {
                FrameClocks.of(coroutineContext).awaitFrame(transition.firstFrameCallback)
            } else {
                transition.awaitComposition()
            }
            transition.awaitTargetComposition()
        }
        if (transition.currentHolder.value == target) {
            return Unit
        }
        val fractionHolder = transition.fractionHolder
        if (fractionHolder.get() < 1.0f) {
            val existing = transition.seekAnimation
            // An existing animation without a spec is left untouched.
            if (existing == null || existing.spec != null) {
                val spec = if (existing != null) existing.spec else null
                var velocity = SeekableTransition.zeroVector
                if (existing != null && spec != null) {
                    velocity = spec.velocityAt(
                        existing.progressNanos,
                        existing.start,
                        SeekableTransition.unitVector,
                        existing.initialVelocity ?: velocity
                    ) as FloatVector
                } else if (existing != null && existing.progressNanos != 0L) {
                    // A duration of Long.MIN_VALUE falls back to the total duration. For example,
                    // 500000000 ns is 0.5 s, which gives a velocity of 2.0, and a non-positive or
                    // NaN number of seconds keeps the velocity at zero.
                    val duration = existing.durationNanos
                    val seconds = (if (duration == Long.MIN_VALUE) transition.totalDurationNanos else duration) / 1E9f
                    if (!(seconds <= 0.0f)) {
                        velocity = FloatVector(1.0f / seconds)
                    }
                }
                // The existing animation object is reused when there is one, and the seek restarts
                // from the current fraction with its spec cleared.
                val data = existing ?: SeekAnimation()
                val start = data.start
                data.spec = null
                data.isComplete = false
                data.value = fractionHolder.get()
                start.set(0, fractionHolder.get())
                val total = transition.totalDurationNanos
                data.durationNanos = total
                data.progressNanos = 0L
                data.initialVelocity = velocity
                // For example, a fraction of 0.25 with a total of 400000000 ns leaves 300000000
                // ns.
                data.remainingNanos = Rounding.round((1.0 - fractionHolder.get()) * total)
                transition.seekAnimation = data
            }
        }
        // Once the animations run, the target is committed as the current state, the fraction
        // returns to zero, and the driver is notified before the code waits for the transition to
        // settle.
        transition.runAnimations()
        transition.setCurrentState(target)
        transition.setFraction(0.0f)
        driver.onTransitionEnd()
        transition.awaitSettled()
        return Unit
    }

    /**
     * Never returns normally, so only an exception or cancellation leaves the loop, and the
     * finally block is its only cleanup path. The first computed value is emitted unconditionally.
     */
    private suspend fun runFlowLoop(collector: FlowSink): Nothing {
        val source = p1 as ObservedSource
        val tracker = ReadTracker(18.toByte())
        tracker.observer = ObserverRegistry()
        val channel = Channels.create(1, null, null, 6)
        try {
            var last = tracker.compute(channel, source)
            collector.emit(last)
            // Recomputes on every change signal and emits only values that differ.
            while (true) {
                channel.receive()
                val next = tracker.compute(channel, source)
                // Values are compared with equals, so a recomputed value equal to the last one is
                // not emitted.
                if (next != last) {
                    collector.emit(next)
                    last = next
                }
            }
        } finally {
            (tracker.observer as ObserverHandle?)?.detach(channel)
            val handle = tracker.observer as ObserverHandle?
            if (handle == null) {
                Errors.illegalState("Called dispose on a manager that has been disposed of")
            }
            handle!!.dispose()
            tracker.observer = null
        }
    }
}
