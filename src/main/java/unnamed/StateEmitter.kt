/*
 * Implements one FlowCollector whose behavior on each value is chosen by the type byte, with
 * target and source as untyped slots that each branch casts to the objects it needs. Some branches
 * pass values on to a downstream collector (drop-first, side-effect then forward, changed-name
 * filtering), one stores the first match and aborts, and others update shared objects such as
 * connection state under their locks. The remaining branches keep lists or counters of still-open
 * events and turn them into a flag, a pressed state or an alpha animation. Any type not handled by
 * its own branch, 7 included, falls through to the counter branch at the end.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.calvatec.lifedashboard.BackfillJobStore
import com.calvatec.lifedashboard.ui.ld.LDEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Nothing ties the type to what is passed in, so pairing a type with objects of the wrong class
 * fails with ClassCastException on the first emit.
 */
class StateEmitter(
    val target: Any,
    val source: Any?,
    val type: Byte
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type.toInt()) {
            1 -> {
                val event = value as BroadcastEvent
                // Only an event whose id equals the target string completes the listeners, each
                // with Unit; events with any other id are ignored.
                if (event.id == target as String) {
                    Log.d(
                        "CXCP",
                        "$event has become available! Notifying listeners..."
                    )
                    (source as CameraSettings).listeners
                        .forEach { it.complete(Unit) }
                }
            }

            2 ->
                when (val event = value as ConnectionEvent) {
                    is ConnectedEvent -> {
                        val manager = (target as Holder2).element as ConnectionManager
                        val config = event.config
                        // The state is read and pendingConfig written under the manager's lock, so
                        // a close running on another thread cannot slip between the check and the
                        // write; the apply step is launched in manager.scope and runs after the
                        // lock is released.
                        synchronized(manager.lock) {
                            val state = manager.state
                            if (state != SessionState.CLOSING && state != SessionState.CLOSED) {
                                manager.pendingConfig = config
                                manager.scope.launch { manager.applyPendingConfig() }
                            }
                        }
                    }

                    is DisconnectedEvent ->
                        ((target as Holder2).element as ConnectionManager).disconnect()

                    is ErrorEvent -> {
                        ((target as Holder2).element as ConnectionManager).disconnect()
                        val connection = source as Connection
                        synchronized(connection.lock) {
                            // A connection that is already closed keeps its state and lastError
                            // when a late error arrives.
                            if (!connection.isClosed()) {
                                val error = event.error
                                if (error != null) {
                                    connection.lastError = error
                                    val code = error.code
                                    // Codes 6, 1 and 2 are treated as a plain disconnect; any
                                    // other code, for example 3, puts the connection in ERROR.
                                    if (code != 6 && code != 1 && code != 2) {
                                        connection.state = ConnectionState.ERROR
                                        Log.d("CXCP", "$connection encountered error: ${event.error}")
                                    } else {
                                        connection.state = ConnectionState.DISCONNECTED
                                        Log.d("CXCP", "$connection is disconnected")
                                    }
                                } else {
                                    // An ErrorEvent with a null error sets CLOSED and leaves
                                    // lastError as it was.
                                    connection.state = ConnectionState.CLOSED
                                }
                                // Waiters are signalled only after the new state is set and while
                                // the lock is still held, and finish runs after that.
                                connection.stateChanges.signal()
                                connection.finish()
                            }
                        }
                    }
                }

            3 -> {
                // Drops the first value and forwards the rest.
                val counter = source as Counter
                // The count goes from 0 to 1 on the first value and then stays at 1, so for values
                // a, b, c only b and c reach target.
                if (counter.count < 1)
                    counter.count++
                else
                    (target as FlowCollector<Any?>).emit(value)
            }

            4 ->
                // Stores the first matching value and aborts the collection.
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (source as Holder2).element = value
                    // The value is stored before the throw, so the holder is set even though the
                    // collection ends abnormally.
                    throw h(this)
                }

            5 ->
                (target as FlowCollector<Any?>).run {
                    (source as suspend (Any?) -> Unit).invoke(value)
                    // The side effect must finish before the value is passed on; if it throws, the
                    // value is not forwarded.
                    emit(value)
                }

            6 -> {
                val event = value as Event
                val events = target as ArrayList<Any?>
                // Each DeliveryEvent stays listed until a DeliveryAck removes its origin; two
                // deliveries and one ack leave one entry, so the flag stays true. Other events
                // only refresh the flag.
                if (event is DeliveryEvent)
                    events.add(event)
                else if (event is DeliveryAck)
                    events.remove(event.origin)
                (source as pb3).value = events.isNotEmpty()
            }

            8 ->
                (value as FractionEvent).run {
                    val state = target as AnimatedProgress
                    val entry = source as LDEntry
                    // NaN fails both comparisons, so it is rejected as well.
                    val p = 0.0f <= fraction && fraction <= 1.0f
                    if (!p) {
                        ArgumentChecks.throwIllegalArgument("Expecting fraction between 0 and 1. Got $fraction")
                    }
                    val newTarget = state.targetValue
                    // With no target value, a valid fraction is accepted and then ignored.
                    if (newTarget != null) {
                        val startTarget = state.currentState.value
                        MutationMutex.mutate(state.mutex) {
                            state.seek(entry, startTarget, newTarget, fraction)
                        }
                    }
                }

            9 -> {
                val tableNames = source as Array<String>
                // The match ignores case but keeps the spelling from tableNames; names [User] with
                // changed {user, log} emit {User}.
                val invalidParams = buildSet {
                    for (singularParam in tableNames)
                        for (changed in value as Set<String>)
                            if (singularParam.equals(changed, ignoreCase = true)) {
                                add(singularParam)
                            }
                }
                // Nothing is emitted when none of the watched names changed.
                if (invalidParams.isNotEmpty())
                    (target as FlowCollector<Any?>).emit(invalidParams)
            }

            10 -> {
                val event = value as Event
                val node = target as ChannelViewModel
                if (event is MessageEvent) {
                    // Messages are handled at once only when the node is ready; before that they
                    // are queued in pendingMessages in the order they arrive.
                    if (node.ready)
                        node.handleMessage(event)
                    else
                        node.pendingMessages.add(event)
                } else {
                    val scope = source as CoroutineScope
                    val state = node.throttleState
                        ?: ThrottleState(node.bounded, node.alphaSource).also {
                            NodeInvalidation.invalidateDraw(node)
                            node.throttleState = it
                        }
                    val events = state.events as ArrayList<Any?>
                    // Adds go to the end and removals take out the origin, so the last item is the
                    // newest event still open; any other event type returns without touching the
                    // animation.
                    when (event) {
                        is TypeFilterEvent -> events.add(event)
                        is TypeFilterRemove -> events.remove(event.origin)
                        is DeliveryEvent -> events.add(event)
                        is DeliveryAck -> events.remove(event.origin)
                        is ReminderEvent -> events.add(event)
                        is ReminderRemove -> events.remove(event.origin)
                        is OtherRemove -> events.remove(event.origin)
                        else -> return
                    }

                    // The fade restarts only when the newest event differs from the one last
                    // animated toward.
                    val latest = events.lastOrNull() as Event?
                    if (state.currentEvent as Event? != latest) {
                        if (latest != null) {
                            (state.alphaSource as () -> Any?).invoke()
                            // For example, a ReminderEvent placed over a DeliveryEvent moves the
                            // alpha target from 0.1 to 0.16, and removing it goes back to 0.1.
                            val targetedAnimation =
                                if (latest is TypeFilterEvent) {
                                    0.08f
                                } else if (latest is DeliveryEvent) {
                                    0.1f
                                } else if (latest is ReminderEvent) {
                                    0.16f
                                } else {
                                    0.0f
                                }
                            val spec =
                                if (latest is TypeFilterEvent) {
                                    s84.a
                                } else if (latest is DeliveryEvent) {
                                    wc5(45, 0, pz0.b)
                                } else if (latest is ReminderEvent) {
                                    wc5(45, 0, pz0.b)
                                } else {
                                    s84.a
                                }
                            scope.launch { state.animatedAlpha.animateTo(targetedAnimation, spec) }
                        } else {
                            val previous = state.currentEvent as Event?
                            val spec =
                                if (previous !is TypeFilterEvent && previous !is DeliveryEvent && previous is ReminderEvent) {
                                    wc5(150, 0, pz0.b)
                                } else {
                                    s84.a
                                }
                            scope.launch { state.animatedAlpha.animateTo(0.0f, spec) }
                        }

                        // currentEvent is updated as soon as the animation is launched, not when
                        // it ends, so the next change is compared with the new target.
                        state.currentEvent = latest
                    }
                }
            }

            11 -> {
                val offset = value as hg3
                val packed = offset.a
                val controller = target as AnimationController
                // Animates only when both values are specified (not the packed NaN pair)
                // and the low-word coordinate changed; otherwise snaps.
                if (((controller.getCurrentValue() as hg3).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (0x7fffffff7fffffffL and packed) != 9205357640488583168L &&
                    Float.fromBits(((controller.getCurrentValue() as hg3).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((0xffffffffL and packed).toInt())
                ) {
                    (source as CoroutineScope).launch { controller.animateTo(offset) }
                } else {
                    // The comparison covers only the low 32 bits, so a change in the high word
                    // alone makes the controller snap instead of animating.
                    controller.snapTo(offset)
                }
            }

            else -> {
                // HealthRecord raises the count, and HealthRecordRelease and CollectionParams each
                // lower it; pressed is true while the count is above zero.
                val event = value as Event
                val counter = target as Counter
                if (event is HealthRecord)
                    counter.count++
                else if (event is HealthRecordRelease)
                    counter.count--
                else if (event is CollectionParams)
                    counter.count--

                (source as WidgetState)
                    .run {
                        (if (counter.count > 0) 1 else 0)
                            .let {
                                // The refresh runs only when pressed changes; a count going from 1
                                // to 2 leaves pressed true and skips it.
                                if (pressed != (it == 1)) {
                                    pressed = (it == 1)
                                    WidgetRefresh.refresh(this)
                                }
                            }
                    }
            }
        }
    }

    /**
     * Builds the drop-first collector, with the downstream as target and the counter as source,
     * matching the casts in branch 3; a counter starting at 0 drops exactly one value.
     */
    constructor(targetCounter: Counter, collector: FlowCollector<Any?>) : this(
        collector,
        targetCounter,
        3
    )
}
