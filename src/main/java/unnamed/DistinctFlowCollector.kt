/*
 * Wraps a downstream collector in one of two modes, chosen by which public constructor is used:
 * one forwards a value only when it differs from the last forwarded value kept in the shared
 * ValueRef, the other stores any exception the downstream throws in that ValueRef and then
 * rethrows it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Mode 0 passes on only values that differ from the previous one; mode 1 records a downstream failure in [state].
class DistinctFlowCollector private constructor(private val mode: Byte, private val state: ValueRef, private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    constructor(owner: Owner, state: ValueRef, downstream: FlowCollector<Any?>) : this(0, state, downstream)

    constructor(downstream: FlowCollector<Any?>, state: ValueRef) : this(1, state, downstream)

    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> {
                val previous = state.value
                // The NO_VALUE sentinel lets the first value through unconditionally; the stream
                // 1, 1, 2 reaches the downstream as 1, 2.
                if (previous !== CoroutineHelper.NO_VALUE) {
                    if (previous == value) {
                        return
                    }
                }
                state.value = value
                downstream.emit(value)
            }
            else -> {
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    // The failure is recorded first and then rethrown, so it still propagates to
                    // the caller.
                    state.value = e
                    throw e
                }
                return
            }
        }
    }
}
