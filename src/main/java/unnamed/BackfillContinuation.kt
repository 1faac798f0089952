/*
 * Builds suspend blocks, each returned as a lambda that captures its arguments and runs only when
 * a caller invokes it in a coroutine. Several guard shared state: lockedScope, withTextClassifier
 * and lockedCall take a lock and release it in a finally block. replaceRunning swaps an
 * AtomicReference entry and clears it afterwards, while drainQueue and observeTables undo their
 * own state in finally, so this cleanup also runs on cancellation. None of the blocks calls
 * another, so call order matters only within each block.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.textclassifier.TextClassifier
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

object SuspendBlocks {

    // backfill (BackfillWorker.doWork) moved to BackfillRun.

    // Consumes drag events while the scope is active, handing each started drag to the node.
    fun dragEvents(node: mg4): suspend CoroutineScope.() -> Unit = {
        while (lp0.M(this)) {
            // A Ref holder is passed into the drag block built below, so the when after the mutex
            // call reads event.element as it stands after that call, not necessarily the started
            // event.
            val event = Ref.ObjectRef<Any?>()
            event.element = node.r0?.f()
            val started = event.element
            // Any value that is not fx0 skips to the next loop check, including null when r0 is
            // null.
            if (started !is fx0) continue
            node.X0(started)
            try {
                val dragBlock = zc(event, node, null, 6)
                val mutex = node.O0
                mutex.g(vb3.UserInput, e1(dragBlock, mutex, null, 24))
                when (val last = event.element) {
                    is gx0 -> node.Y0(last)
                    is dx0 -> node.W0()
                }
            } catch (e: CancellationException) {
                // Cancellation gets the same W0 call as a final dx0 event, and the loop then
                // checks lp0.M again.
                node.W0()
            }
        }
    }

    fun launchSharing(
        started: zt4,
        upstream: k91,
        shared: nb3,
        initialValue: Any?
    ): suspend CoroutineScope.() -> Unit = {
        if (started === un4.a) {
            // un4.a collects upstream straight into shared, and un4.b takes the last branch. Every
            // other value goes through the chain built from shared's i().
            upstream.collect(shared)
        } else if (started !== un4.b) {
            val subscriptions = (shared as l3).i()
            val commands = xg0.x(
                xg0.x(mp(t70(yt4(started, null), subscriptions, p11.f, -2, wv.SUSPEND), d5(2, null, 5), 4))
            )
            ds0.E(commands, zc(upstream, shared, initialValue, null, 8))
        } else {
            // Collection starts only after mt0.H returns for shared.i().
            mt0.H((shared as l3).i(), ga1(2, null))
            upstream.collect(shared)
        }
    }

    fun startWidgetSession(context: Context, widgetId: dj, widget: i15): suspend fm4.() -> Unit = {
        val key = lp0.B(widgetId.a)
        if (!a(context, key)) {
            // When no entry exists for the key, b stores a new mj. Otherwise the entry already
            // under the same key receives gj.a.
            b(context, mj(widget, widgetId, null, 248))
        } else {
            (a[lp0.B(widgetId.a)] as mj?)!!.e(gj.a)
        }
    }

    // Starts a session only when none is running yet; an existing session yields null.
    fun startServiceSession(owner: du1, widgetId: dj, widget: i15): suspend fm4.() -> Any? = session@{
        val service = owner.a
        // The check and the lookup both derive the key as lp0.B(widgetId.a), so f() runs on the
        // entry that b just stored.
        if (a(service, lp0.B(widgetId.a))) {
            return@session null
        }
        b(service, mj(widget, widgetId, null, 252))
        (a[lp0.B(widgetId.a)] as mj?)!!.f()
    }

    /**
     * Returns Nothing because while(true) can only be left by an exception, such as cancellation.
     */
    fun frameLoop(state: pb3, source: u92): suspend CoroutineScope.() -> Nothing = {
        val scale = Ref.FloatRef()
        scale.element = 1.0f
        while (true) {
            val onFrame = bl0(state, source, scale, this, 2)
            // When the context has no c8.X0 element, the frame callback goes to C. Otherwise
            // is4.b() runs in its place.
            if (currentCoroutineContext()[c8.X0] == null) {
                ip0.s(currentCoroutineContext()).C(onFrame)
            } else {
                is4.b()
            }
            // A zero scale pauses frames until the wait below completes.
            if (scale.element == 0.0f) {
                mt0.H(o91(xn0(c0(this, 29), null), 3), t92(2, null))
            }
        }
    }

    fun lockedScope(owner: t5, block: suspend CoroutineScope.() -> Any?): suspend CoroutineScope.() -> Unit = {
        cs0.M(coroutineContext)
        val mutex = owner.t as ec3
        ic3.F(mutex)
        try {
            // The mutex is taken before try, so a failed acquire never reaches the release. Once
            // it is held, an exception or cancellation from the block still unlocks it.
            lp0.z(block)
        } finally {
            mutex.f(null)
        }
    }

    // Obtains a live text classifier under the owner's lock, then runs the block with it.
    fun withTextClassifier(
        owner: ur3,
        block: suspend (TextClassifier) -> Any?
    ): suspend CoroutineScope.() -> Any? = {
        val lock = owner.e
        lock.d()
        val classifier = try {
            val current = owner.f
            // A stored classifier is reused only while it is not destroyed. Otherwise pu4.u runs
            // s60 with a 300 millisecond value.
            if (current != null && !current.isDestroyed) {
                current
            } else {
                pu4.u(as0.I(mt0.c0(300L, dz0.MILLISECONDS)), s60(owner, null, 4)) as TextClassifier
            }
        } finally {
            // The lock covers only obtaining the classifier. The block then runs after release,
            // with a 200 millisecond value.
            lock.f(null)
        }
        pu4.u(as0.I(mt0.c0(200L, dz0.MILLISECONDS)), ww2(classifier, block, null, 9))
    }

    fun lockedCall(mutex: ec3, block: suspend CoroutineScope.() -> Any?): suspend CoroutineScope.() -> Unit = {
        mutex.d()
        try {
            lp0.z(tt3(block, null, 1))
        } finally {
            mutex.f(null)
        }
    }

    fun openCamera(opener: y74, cameraId: String, config: kz): suspend CoroutineScope.() -> on = open@{
        val device = (opener.b(cameraId, config, y54(16)) as li3).a
        // A null device logs an error and yields on(null, null), the same result as a state that
        // is not u30.
        if (device == null) {
            Log.e("CXCP", "Failed to open " + a20.b(cameraId) + "!")
            return@open on(null, null)
        }
        val state = mt0.H(device.u, d5(2, null, 4)) as p30
        if (state is u30) {
            Log.i("CXCP", a20.b(cameraId) + " opened successfully.")
            on(state.a, device)
        } else {
            Log.e("CXCP", "Failed to open " + a20.b(cameraId) + "!")
            on(null, null)
        }
    }

    // Replaces the running entry, cancelling the previous one, and clears it again when done.
    fun replaceRunning(
        factory: (CoroutineScope) -> Any?,
        running: AtomicReference<im4?>,
        block: suspend (Any?) -> Any?
    ): suspend CoroutineScope.() -> Any? = {
        val entry = im4(cs0.S(coroutineContext), factory(this))
        val previous = running.getAndSet(entry)
        if (previous != null) {
            // The earlier entry is cancelled only after the new entry is installed, so the
            // reference never points at a cancelled entry.
            cs0.D(previous.a)
        }
        try {
            block(entry.b)
        } finally {
            // The reference is cleared only while it still holds this entry. If another call has
            // replaced it, compareAndSet fails, get() differs, and the loop ends without touching
            // the newer entry.
            while (!running.compareAndSet(entry, null) && running.get() === entry) {
            }
        }
    }

    fun drainQueue(owner: wa5): suspend CoroutineScope.() -> Unit = {
        try {
            while (cs0.Z(coroutineContext)) {
                val target = owner.a
                // Each pass hands owner.a and the next ua5 from owner.f to c, until cs0.Z returns
                // false.
                owner.c(target, owner.f.f() as ua5)
            }
        } finally {
            owner.g = null
        }
    }

    fun observeTables(tracker: sc5, tableIds: IntArray, tables: Array<String>): suspend l91.() -> Nothing = {
        if (tracker.h.h(tableIds)) {
            val context = xg0.B(tracker.a, false) as sl0
            withContext(context, e5(tracker, null, 28) as suspend CoroutineScope.() -> Any?)
        }
        try {
            tracker.i.s(s70(Ref.ObjectRef<Any?>(), this, tables, tableIds))
        } finally {
            tracker.h.i(tableIds)
        }
    }
}
