// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.widget.Toast
import com.calvatec.lifedashboard.R
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several two-argument coroutine bodies kept in one class; [mode] selects the body that runs.
 * [holder] and [first] also keep state across a suspension.
 */
class DispatchAction private constructor(
    private val mode: Byte,
    @JvmField var holder: Any?,
    @JvmField var first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Starts false. Each body sets it to true just before a call that may return
     * COROUTINE_SUSPENDED, so the next invokeSuspend on this instance takes the resume branch and
     * reads the call's outcome from result instead of starting the work again. Modes 15 and 21
     * loop, so they set it again before every suspending call.
     */
    private var resumed: Boolean = false

    /**
     * For modes whose captured state is only [second]. [holder] and [first] start null, and create
     * fills one of them from the lambda's first argument.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, mode: Byte) :
        this(mode, null, null, second, completion)

    /**
     * Used by create for modes that pass the lambda's first argument into [holder]. It is also
     * used directly by mode 10 with a null completion to build a mode-9 body.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, mode: Byte) :
        this(mode, null, first, second, completion)

    constructor(holder: Any?, first: Any?, second: Any?, completion: Continuation<Any?>?, mode: Byte) :
        this(mode, holder, first, second, completion)

    /**
     * Mode 11 only. [holder] gets the owner, [first] the request and [second] the values map,
     * which is the layout that mode 11 of invokeSuspend casts back.
     */
    constructor(owner: xr0, completion: Continuation<Any?>?, request: oz, values: Map<*, *>) :
        this(11, owner, request, values, completion)

    /**
     * Builds a fresh instance for each call, so one captured instance can be invoked many times
     * without its resumed flag or fields being shared. Modes 1, 7, 8, 9, 12, 13, 18, 20 and 22–26
     * store the lambda's first argument in [holder]. Modes 3 and 21 store it in [first]. The other
     * modes ignore it. For example, mode 7 called with a scope yields a copy whose holder is that
     * scope, and mode 7's body then casts holder to bm0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        // Any mode value outside 0–27 reaches the else branch and yields an instance with mode 28,
        // which invokeSuspend also runs through its else branch.
        return when (mode) {
            0.toByte() -> DispatchAction(holder, first, second, continuation, 0)
            1.toByte() -> DispatchAction(first, second, continuation, 1)
                .also { it.holder = value }
            2.toByte() -> DispatchAction(holder, first, second, continuation, 2)
            3.toByte() -> DispatchAction(second, continuation, 3)
                .also { it.first = value }
            4.toByte() -> DispatchAction(holder, first, second, continuation, 4)
            5.toByte() -> DispatchAction(holder, first, second, continuation, 5)
            6.toByte() -> DispatchAction(holder, first, second, continuation, 6)
            7.toByte() -> DispatchAction(first, second, continuation, 7)
                .also { it.holder = value }
            8.toByte() -> DispatchAction(first, second, continuation, 8)
                .also { it.holder = value }
            9.toByte() -> DispatchAction(first, second, continuation, 9)
                .also { it.holder = value }
            10.toByte() -> DispatchAction(holder, first, second, continuation, 10)
            // These casts throw ClassCastException if the captured fields do not hold an xr0, an
            // oz and a Map, which the mode-11 constructor guarantees.
            11.toByte() -> DispatchAction(holder as xr0, continuation, first as oz, second as Map<*, *>)
            12.toByte() -> DispatchAction(first, second, continuation, 12)
                .also { it.holder = value }
            13.toByte() -> DispatchAction(first, second, continuation, 13)
                .also { it.holder = value }
            14.toByte() -> DispatchAction(holder, first, second, continuation, 14)
            15.toByte() -> DispatchAction(second, continuation, 15)
            16.toByte() -> DispatchAction(holder, first, second, continuation, 16)
            17.toByte() -> DispatchAction(holder, first, second, continuation, 17)
            18.toByte() -> DispatchAction(first, second, continuation, 18)
                .also { it.holder = value }
            // Mode 19 yields a PairingPingAction built from the same three fields, so this class's
            // own invokeSuspend has no mode-19 body.
            19.toByte() -> PairingPingAction(holder, first, second, continuation)
            20.toByte() -> DispatchAction(first, second, continuation, 20)
                .also { it.holder = value }
            21.toByte() -> DispatchAction(second, continuation, 21)
                .also { it.first = value }
            22.toByte() -> DispatchAction(first, second, continuation, 22)
                .also { it.holder = value }
            23.toByte() -> DispatchAction(first, second, continuation, 23)
                .also { it.holder = value }
            24.toByte() -> DispatchAction(first, second, continuation, 24)
                .also { it.holder = value }
            25.toByte() -> DispatchAction(first, second, continuation, 25)
                .also { it.holder = value }
            26.toByte() -> DispatchAction(first, second, continuation, 26)
                .also { it.holder = value }
            27.toByte() -> DispatchAction(second, continuation, 27)
            else -> DispatchAction(holder, first, second, continuation, 28)
        }
    }

    /**
     * Starts the coroutine at once. It creates a fresh instance bound to the caller's continuation
     * and runs its first step with a Unit result. The return value is either the body's result or
     * COROUTINE_SUSPENDED when the body is waiting.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be the Continuation the caller wants resumed; passing anything else throws
        // ClassCastException here.
        val action = create(p1, p2 as Continuation<*>) as SuspendLambda
        return when (mode) {
            // These bodies never complete normally.
            16.toByte(), 17.toByte() -> {
                // The step's return value is discarded and COROUTINE_SUSPENDED is reported
                // instead, because modes 16 and 17 either suspend in collect or throw.
                action.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> action.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Each mode is a small state machine with two states, chosen by [resumed]. The first pass
     * performs the work and may return COROUTINE_SUSPENDED. A later pass, on the same instance,
     * rethrows a failed result through getOrThrow or finishes with the resumed value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0.toByte() -> {
                // Mode 0 calls a on holder with first. second is disposed only after a completes,
                // whether directly or on resumption; a failed result skips the dispose because
                // getOrThrow throws first.
                if (!resumed) {
                    resumed = true
                    (holder as pa3).a(first as su3, this)
                        .let { if (it === COROUTINE_SUSPENDED) return it }
                } else {
                    // A failure delivered while suspended is rethrown here, so it propagates out
                    // of this coroutine.
                    result.getOrThrow()
                }
                (second as? pv0)?.dispose()
                return Unit
            }
            1.toByte() -> {
                // Mode 1 collects a flow built from target and hands each element to the ph
                // collector, which also receives the producer and second. The body returns Unit
                // once collection ends.
                val target = first as tb5
                if (!resumed) {
                    val producer = holder as jw3
                    val flow = o91(xn0(oh(target, 1), null), 3)
                    val collector = ph(producer, target, second as pb3, 0)
                    resumed = true
                    flow.collect(collector, this)
                        .let { if (it === COROUTINE_SUSPENDED) return it }
                } else {
                    result.getOrThrow()
                }
                return Unit
            }
            2.toByte() -> {
                // Mode 2 ignores what observe returns and always suspends. The coroutine continues
                // only when something resumes this continuation, and it then finishes with Unit or
                // rethrows the failure.
                if (!resumed) {
                    resumed = true
                    (holder as ScreenCallback).observe(first as Context, this)
                    return COROUTINE_SUSPENDED
                }
                result.getOrThrow()
                return Unit
            }
            3.toByte() -> {
                // Mode 3 runs o03.N with a ContextLoader and writes the loaded value into the
                // producer, whether the value comes back directly or after suspension.
                val producer: jw3
                val loaded: Any?
                if (resumed) {
                    producer = holder as jw3
                    loaded = result.getOrThrow()
                } else {
                    producer = first as jw3
                    val loader = ContextLoader(second as Context, null, 0)
                    // The producer moves from [first] to [holder] before the possible suspension
                    // because the resume branch reads it from holder. [first] is cleared at the
                    // same time.
                    first = null
                    holder = producer
                    resumed = true
                    loaded = o03.N(nq0.z, loader, this)
                    if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Reached with the loaded value on both paths; a failed load has already thrown
                // from getOrThrow and never reaches setValue.
                producer.setValue(loaded)
                return Unit
            }
            4.toByte() -> {
                // Mode 4 queues a request and waits for it unless the provider's bounds are null
                // or tj0.Q0 returns true for them, in which case it completes with Unit at once.
                val node = holder as hv
                if (resumed) {
                    result.getOrThrow()
                } else {
                    val responder = node.l0
                    val boundsProvider = fv(node, first as ud3, second as p)
                    resumed = true
                    val bounds = boundsProvider.invoke() as j34?
                    val outcome: Any?
                    if (bounds != null && !tj0.Q0(responder, bounds, 0L, 0L, 3)) {
                        // The wrapped continuation is what this body waits on; the request holds
                        // it, so whoever completes or cancels the request resumes this coroutine.
                        val continuation = o50(1, nr0.z(this))
                        continuation.s()
                        val request = qj0(boundsProvider, continuation)
                        val queue = responder.q0
                        val requests = queue.a
                        val requestBounds = boundsProvider.invoke() as j34?
                        if (requestBounds == null) {
                            // Bounds are read again after the request is built; if they are now
                            // null, the continuation is resumed straight away and the request is
                            // never queued.
                            continuation.resumeWith(Result.success(Unit))
                        } else {
                            continuation.u(n(queue, request, 11))
                            // Walk the queued requests from the newest one back to the oldest.
                            val range = cs0.s0(0, requests.z)
                            // index runs from range.t down to range.f inclusive, and the inner
                            // loop body runs only when start <= index. An empty list therefore
                            // skips the walk, and the request is added at position 0.
                            val start = range.f
                            var index = range.t
                            var inserted = false
                            if (start <= index) {
                                while (true) {
                                    val existing = (requests.f[index] as qj0).a.invoke() as j34?
                                    if (existing != null) {
                                        val union = requestBounds.f(existing)
                                        // When requestBounds.f(existing) equals requestBounds, the
                                        // new request goes directly after that existing one and
                                        // the walk stops.
                                        if (union == requestBounds) {
                                            requests.add(index + 1, request)
                                            inserted = true
                                            break
                                        }
                                        // When the result equals neither set of bounds, every
                                        // queued request from the end of the list down to the
                                        // current index is cancelled with the same cause. The walk
                                        // then carries on toward the front of the list.
                                        if (union != existing) {
                                            val cause = CancellationException(
                                                "bringIntoView call interrupted by a newer, non-overlapping call"
                                            )
                                            // i starts at the last index, so the later entries are
                                            // cancelled first, and the loop stops after cancelling
                                            // the entry at index.
                                            var i = requests.z - 1
                                            if (index <= i) {
                                                while (true) {
                                                    (requests.f[i] as qj0).b.j(cause)
                                                    if (i == index) {
                                                        break
                                                    }
                                                    i--
                                                }
                                            }
                                        }
                                    }
                                    if (index == start) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // If no existing request's bounds satisfied the equality check, the
                            // new request goes to the front of the list.
                            if (!inserted) {
                                requests.add(0, request)
                            }
                            // R0(0L) is called only while responder.t0 is false.
                            if (!responder.t0) {
                                responder.R0(0L)
                            }
                        }
                        // Any value other than COROUTINE_SUSPENDED returned by r() is reported as
                        // Unit; only the suspended marker is passed through.
                        outcome = continuation.r().let { if (it !== COROUTINE_SUSPENDED) Unit else it }
                    } else {
                        outcome = Unit
                    }
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            5.toByte() -> {
                if (!resumed) {
                    // Mode 5 casts the repository to rx and collects it with a StringCollector
                    // built from first and second. The body finishes with Unit when collection
                    // ends.
                    resumed = true
                    ((holder as CameraHolder).repository as rx).collect(
                        StringCollector(first as String, second as fy, 1),
                        this
                    ).let { if (it === COROUTINE_SUSPENDED) return it }
                } else {
                    result.getOrThrow()
                }
                return Unit
            }
            6.toByte() -> {
                // Completes with null; an open failure is reported to the callback instead.
                val callback = second as n9
                val cameraId = first as String
                // Only Exception is caught, on both the direct path and the resume path, so an
                // Error still propagates. A successful open returns null without logging.
                val error: Exception = if (resumed) {
                    try {
                        result.getOrThrow()
                        return null
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    try {
                        val opener = (holder as c40).a as qa2
                        resumed = true
                        opener.A(cameraId, callback)
                        return null
                    } catch (e: Exception) {
                        e
                    }
                }
                // A20.b formats the camera id for the warning. The caught exception is logged with
                // its stack trace.
                Log.w("CXCP", "Failed to open " + a20.b(cameraId), error)
                // A zero code from gu5.x means nothing is passed to the callback. Any other code
                // is wrapped with the exception in an m9 error reported as CAMERA2_EXCEPTION.
                val code = gu5.x(error)
                if (code != 0) {
                    callback.b(null, m9(q90.CAMERA2_EXCEPTION, g10(code), error, 2))
                }
                gu5.x(error)
                return null
            }
            7.toByte() -> {
                if (!resumed) {
                    // Mode 7 hands the channel that second.i builds from the scope to cs0.L
                    // together with the collector.
                    val scope = holder as bm0
                    val collector = first as l91
                    val channel = (second as l70).i(scope)
                    // The scope is needed only to build the channel, so holder is cleared before
                    // the possible suspension and the resume branch never reads it.
                    holder = null
                    resumed = true
                    if (cs0.L(collector, channel, true, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                return Unit
            }
            8.toByte() -> {
                var value: Any? = Unit
                // Mode 8 sends second through the ok4 channel and always returns a w70. A success
                // wraps Unit. Any thrown failure, including one delivered on resume, is turned
                // into a k74, and w70 then wraps u70 of its cause.
                val outcome: Any? = try {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        val channel = first as ok4
                        val element = second
                        holder = null
                        resumed = true
                        if (channel.a(this, element) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    Unit
                } catch (e: Throwable) {
                    k74(e)
                }
                if (outcome is k74) {
                    // For example, a send that fails with an exception e returns w70(u70(e))
                    // rather than throwing.
                    value = u70(l74.a(outcome))
                }
                return w70(value)
            }
            9.toByte() -> {
                // Mode 9 keeps first.d true while the block runs. Every way out, whether a normal
                // return, a thrown failure on the first pass or a failure delivered on resume,
                // sets it back to false. While the block is suspended, d stays true.
                val inProgress = (first as wq0).d
                if (resumed) {
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        inProgress.setValue(false)
                        throw e
                    }
                } else {
                    val scope = holder as zf4
                    inProgress.setValue(true)
                    try {
                        val block = second as Function2<Any?, Any?, Any?>
                        resumed = true
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        inProgress.setValue(false)
                        throw e
                    }
                }
                inProgress.setValue(false)
                return Unit
            }
            10.toByte() -> {
                if (!resumed) {
                    val state = holder as wq0
                    val mutex = state.c
                    val owner = state.b
                    val priority = first as vb3
                    // The mode-9 body gets the state as first and the user block as second. Its
                    // holder, the scope, is filled in when create is called with the lambda's
                    // first argument.
                    val body = DispatchAction(state, second, null, 9)
                    resumed = true
                    // Mode 10 passes the priority, the state's c and b fields and the mode-9 body
                    // to lp0.z through an ac3, and waits for the result.
                    if (lp0.z(ac3(priority, mutex, body, owner, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    result.getOrThrow()
                }
                return Unit
            }
            11.toByte() -> {
                // Mode 11 returns the awaited value itself, not Unit, both when p completes at
                // once and when the value arrives on resume.
                if (resumed) {
                    return result.getOrThrow()
                }
                val deferred = (holder as xr0).l().e(first as oz, second as Map<*, *>)
                resumed = true
                // The deferred comes from calling e on holder.l() with the request and the values
                // map; p either returns its value or COROUTINE_SUSPENDED.
                return (deferred as cd0).p(this)
            }
            12.toByte() -> {
                // Mode 12 calls a three-argument block with the scope, the collector and this
                // continuation. As in mode 7, the scope is dropped from holder before the possible
                // suspension.
                if (!resumed) {
                    val scope = holder as bm0
                    val block = first as s91
                    val collector = second as l91
                    holder = null
                    resumed = true
                    if (block.invoke(scope, collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                return Unit
            }
            13.toByte() -> {
                if (!resumed) {
                    val producer = holder as jw3
                    val lifecycle = first as ds2
                    // The block given to qs0.l0 is a wc built from second and the producer.
                    val block = wc(second as o04, producer, null, 2)
                    resumed = true
                    // Mode 13 passes cs2.STARTED with the lifecycle, and the body returns Unit
                    // when l0 completes.
                    if (qs0.l0(lifecycle, cs2.STARTED, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                return Unit
            }
            14.toByte() -> {
                // Mode 14 repeats mode 0 with an rc2 argument. second is disposed only if it is a
                // pv0 and the call on holder succeeded.
                if (!resumed) {
                    resumed = true
                    (holder as pa3).a(first as rc2, this)
                        .let { if (it === COROUTINE_SUSPENDED) return it }
                } else {
                    result.getOrThrow()
                }
                (second as? pv0)?.dispose()
                return Unit
            }
            15.toByte() -> {
                // On the first pass the channel is taken from second. After any suspension it is
                // read from holder, where it was stored.
                val channel = (if (resumed) holder else second) as fw
                var iterator: yv
                try {
                    var hasNext: Any?
                    if (resumed) {
                        iterator = first as yv
                        hasNext = result.getOrThrow()
                    } else {
                        // Mode 15 loops over the channel with a yv iterator: iterator.b suspends
                        // until it knows whether another element exists, and iterator.c takes that
                        // element.
                        iterator = yv(channel)
                        holder = channel
                        first = iterator
                        resumed = true
                        hasNext = iterator.b(this)
                        if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // For each element, check the pending flag under the lock and notify if set.
                    while (hasNext as Boolean) {
                        iterator.c()
                        // The element is discarded. Each element only resets ou1.b to false and
                        // triggers the pending check that follows.
                        ou1.b.set(false)
                        // The flag is read while holding the wr4.c lock, and wr4.c() is called
                        // after the lock is released.
                        val pending = synchronized(wr4.c) {
                            wr4.j.h?.h() == true
                        }
                        if (pending) {
                            wr4.c()
                        }
                        // The channel and iterator are stored again before each suspension because
                        // the resume branch reads them back from holder and first.
                        holder = channel
                        first = iterator
                        resumed = true
                        hasNext = iterator.b(this)
                        if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    // Any failure, including cancellation, is passed with the channel to td2.K and
                    // then rethrown. When the channel is exhausted normally, c(null) is called
                    // instead.
                    try {
                        throw e
                    } finally {
                        td2.K(channel, e)
                    }
                }
                channel.c(null)
                return Unit
            }
            16.toByte() -> {
                // Modes 16 and 17 collect shared flows that are never expected to finish. Reaching
                // the code after getOrThrow therefore means collect returned, which is reported by
                // throwing KotlinNothingValueException.
                if (resumed) {
                    result.getOrThrow()
                    throw KotlinNothingValueException()
                }
                // Mode 16 collects messages.f with MessageCollector variant 0, and mode 17
                // collects notices.f with variant 1; both collectors get the same Context and
                // Resources.
                val messages = (holder as MessageModel).messages
                val collector = MessageCollector(first as Context, second as Resources, 0)
                resumed = true
                messages.f.collect(collector, this)
                return COROUTINE_SUSPENDED
            }
            17.toByte() -> {
                if (resumed) {
                    result.getOrThrow()
                    throw KotlinNothingValueException()
                }
                val notices = (holder as NoticeModel).notices
                val collector = MessageCollector(first as Context, second as Resources, 1)
                resumed = true
                notices.f.collect(collector, this)
                return COROUTINE_SUSPENDED
            }
            18.toByte() -> {
                // Mode 18 never throws. A value is passed to completer.b, a CancellationException
                // leads to completer.c(), and any other failure is passed to completer.d, whether
                // it happens on the first pass or on resume.
                val completer = second as sx
                try {
                    val value = if (resumed) {
                        result.getOrThrow()
                    } else {
                        val scope = holder as bm0
                        val block = first as Function2<Any?, Any?, Any?>
                        resumed = true
                        // If the block suspends, its later value or failure reaches the try block
                        // through result on resume and is routed in the same way.
                        block.invoke(scope, this).also { if (it === COROUTINE_SUSPENDED) return it }
                    }
                    completer.b(value)
                } catch (e: CancellationException) {
                    completer.c()
                } catch (e: Throwable) {
                    completer.d(e)
                }
                return Unit
            }
            // Mode 19 (the paired-result screen's test ping) moved to PairingPingAction.
            20.toByte() -> {
                // state.f marks the first camera set. While it is true, a camera set triggers a
                // fresh query instead of being published, and state.f is cleared once that query
                // has been awaited.
                val state = second as m34
                val service = first as CameraMonitor
                when {
                    resumed -> {
                        result.getOrThrow()
                        state.f = false
                    }
                    else -> {
                        val cameras = holder as List<*>
                        Log.d("PipePresenceSrc", "Flow emitted new camera set: ${cameras.joinToString()}")
                        when {
                            // While monitoring is off, each camera set is only logged, and state.f
                            // is left unchanged, so the first set seen after monitoring starts
                            // still triggers the fresh query.
                            !service.monitoring.get() ->
                                Log.d("PipePresenceSrc", "Ignoring camera update because monitoring is stopped.")
                            !state.f ->
                                service.publishCameras(null, cameras)
                            else -> {
                                Log.i("PipePresenceSrc", "Handling first camera set, triggering fresh query.")
                                // The camera list that triggered the query is not published on
                                // this path; the body waits for the deferred through kq0.g and
                                // then clears the flag.
                                val deferred = service.startFreshQuery()
                                resumed = true
                                kq0.g(deferred, this).let { if (it === COROUTINE_SUSPENDED) return it }
                                state.f = false
                            }
                        }
                    }
                }
                return Unit
            }
            21.toByte() -> {
                // Starts one queued item at a time while the scope is active.
                val queue = second as al
                // pending is queue.g. A pending item is started only when the slot holds no job,
                // which keeps at most one started job in slot.f.
                val pending = queue.g as ek
                var failure: Throwable? = null
                // The nested labelled runs are exit paths. failed logs the error and keeps
                // failure, and scopeCancelled logs and continues as a stop. jobCancelled logs the
                // item that could not start, and stopped clears failure. All of them then reach
                // queue.a(failure).
                run finished@{
                    run stopped@{
                        var rejected: Any? = null
                        run jobCancelled@{
                            run scopeCancelled@{
                                run failed@{
                                    val scope: bm0
                                    val slot: q34
                                    // On resume, the result of the select is checked first. Then
                                    // the same start-next-item step as after a direct select runs
                                    // before the loop continues.
                                    if (resumed) {
                                        slot = holder as q34
                                        scope = first as bm0
                                        try {
                                            result.getOrThrow()
                                        } catch (e: CancellationException) {
                                            return@scopeCancelled
                                        } catch (e: Throwable) {
                                            failure = e
                                            return@failed
                                        }
                                        // If the job launched for the first pending item is
                                        // already cancelled, the item stays in pending and the
                                        // whole body ends through the jobCancelled path.
                                        if (!pending.isEmpty() && slot.f == null) {
                                            rejected = pending.first()
                                            val job = o03.h(scope, null, ww2(queue, rejected, null, 12), 3)
                                            if (job.isCancelled()) {
                                                return@jobCancelled
                                            }
                                            pending.removeFirst()
                                            slot.f = job
                                        }
                                    } else {
                                        scope = first as bm0
                                        slot = q34()
                                    }
                                    while (true) {
                                        // The loop ends normally once lp0.M reports the scope
                                        // inactive, which leaves failure null so queue.a receives
                                        // null.
                                        if (!lp0.M(scope)) {
                                            return@stopped
                                        }
                                        val selected: Any?
                                        try {
                                            // Each round builds a new vh4 on this coroutine's
                                            // context. It waits on the receive from queue.f and,
                                            // when a job is running, also on that job's k().
                                            val select = vh4(context)
                                            select.g((queue.f as fw).r(), ol(queue, null, 17))
                                            val running = slot.f as or0?
                                            if (running != null) {
                                                select.g(running.k(), s60(slot, null, 5))
                                            }
                                            // The scope and slot are stored before the select may
                                            // suspend because the resume branch reads them back
                                            // from first and holder.
                                            first = scope
                                            holder = slot
                                            resumed = true
                                            selected = vh4.d(select, this)
                                        } catch (e: CancellationException) {
                                            return@scopeCancelled
                                        } catch (e: Throwable) {
                                            failure = e
                                            return@failed
                                        }
                                        if (selected === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                        if (!pending.isEmpty() && slot.f == null) {
                                            rejected = pending.first()
                                            val job = o03.h(scope, null, ww2(queue, rejected, null, 12), 3)
                                            if (job.isCancelled()) {
                                                return@jobCancelled
                                            }
                                            pending.removeFirst()
                                            slot.f = job
                                        }
                                    }
                                }
                                // Only a non-cancellation failure reaches this log; it then skips
                                // the clearing of failure, so queue.a receives it and it is
                                // rethrown afterwards.
                                Log.e("CXCP", "Encountered exception during processing", failure)
                                return@finished
                            }
                            Log.d("CXCP", "PruningProcessingQueue: Scope cancelled")
                            return@stopped
                        }
                        // rejected is the pending item whose newly launched job was already
                        // cancelled.
                        Log.i("CXCP", "Unable to process " + rejected + " due to Job cancellation")
                    }
                    failure = null
                }
                // queue.a is called on every exit, before any failure is rethrown. A normal stop
                // returns null.
                queue.a(failure)
                failure?.let { throw it }
                return null
            }
            22.toByte() -> {
                // Mode 22 ignores the block's return value and always suspends. A later resume
                // finishes with Unit or rethrows.
                if (!resumed) {
                    val scope = holder as bm0
                    val block = first as d24
                    val value = second as c63
                    resumed = true
                    block.invoke(scope, value, this)
                    return COROUTINE_SUSPENDED
                }
                result.getOrThrow()
                return Unit
            }
            23.toByte() -> {
                val deferred: cd0
                val outcome: Any?
                if (resumed) {
                    // Mode 23 completes the deferred with the block's outcome. Success goes to W,
                    // and a failure caught as k74 on the first pass or on resume goes to o0, so
                    // the body itself returns Unit.
                    deferred = holder as cd0
                    outcome = try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        k74(e)
                    }
                } else {
                    val scope = holder as bm0
                    deferred = first as cd0
                    val block = second as Function2<Any?, Any?, Any?>
                    outcome = try {
                        // The deferred is moved into holder before the block runs because the
                        // resume branch takes it from there; the scope is not needed after the
                        // call.
                        holder = deferred
                        resumed = true
                        block.invoke(scope, this).also { if (it === COROUTINE_SUSPENDED) return it }
                    } catch (e: Throwable) {
                        k74(e)
                    }
                }
                // l74.a returns the throwable for a k74 outcome and null for any other value,
                // which chooses between W and o0.
                val error = l74.a(outcome)
                if (error == null) {
                    deferred.W(outcome)
                } else {
                    deferred.o0(error)
                }
                return Unit
            }
            24.toByte() -> {
                if (!resumed) {
                    val scope = holder as sg4
                    val block = first as zc
                    val owner = second as ug4
                    // Mode 24 runs the block with an xe3 receiver built from the scope and owner,
                    // and waits for it.
                    val receiver = xe3(scope, owner, 9)
                    resumed = true
                    if (block.invoke(receiver, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                return Unit
            }
            25.toByte() -> {
                if (!resumed) {
                    val scope = holder as zf4
                    val owner = first as ug4
                    // Mode 25 stores the scope in owner.k before the block starts, so the block
                    // sees it while it runs with owner.l as its receiver.
                    owner.k = scope
                    val block = second as Function2<Any?, Any?, Any?>
                    val receiver = owner.l
                    resumed = true
                    if (block.invoke(receiver, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                return Unit
            }
            26.toByte() -> {
                if (!resumed) {
                    // Mode 26 collects a flow built from dj4(source, 0) using a StringCollector
                    // that gets second and the scope.
                    val scope = holder as bm0
                    val source = first as du4
                    val flow = o91(xn0(dj4(source, 0), null), 3)
                    val collector = StringCollector(second as rg, scope, 11)
                    resumed = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                return Unit
            }
            27.toByte() -> {
                val lock: ec3
                val owner: cv4
                // Mode 27 acquires owner.c through d, which may suspend. The lock and owner are
                // kept in holder and first so the resume branch can continue after the lock is
                // acquired.
                if (resumed) {
                    owner = first as cv4
                    lock = holder as ec3
                    result.getOrThrow()
                } else {
                    owner = second as cv4
                    lock = owner.c
                    holder = lock
                    first = owner
                    resumed = true
                    if (lock.d(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Empties the queue while holding the lock.
                try {
                    // poll's return values are discarded. The loop only stops once e reports
                    // empty.
                    while (!owner.e.isEmpty()) {
                        owner.e.poll()
                    }
                } finally {
                    // The lock is released through f(null) even if draining throws.
                    lock.f(null)
                }
                return Unit
            }
            else -> {
                // The default body builds an m55 step from the source's A, B and X fields with
                // this as its completion. It sets t and z and runs the step directly, so when the
                // step finishes later it resumes this coroutine.
                if (!resumed) {
                    val source = holder as m55
                    val target = first as ru3
                    val position = (second as ns3).c
                    resumed = true
                    val step = m55(source.A, source.B, source.X, this)
                    step.t = target
                    step.z = position
                    // If the step finishes without suspending, this body returns Unit at once;
                    // otherwise the step's completion brings control back through the resume
                    // branch.
                    if (step.invokeSuspend(Result.success(Unit)) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                return Unit
            }
        }
    }
}
