/*
 * Wraps an upstream flow so that each list it emits is handled by a BackfillStateEmitter. The
 * emitter is built with the downstream collector, the context and the kind narrowed to a byte.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The backfill work's infos (a flow of List<WorkInfo>) mapped to what they show (UiEvent), kind 0:
 * each list goes through BackfillStateEmitter kind 0 with the context.
 */
class WorkInfoFlowMapper(private val upstream: Flow<*>, private val context: Context, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(BackfillStateEmitter(collector, context, kind.toByte()))
    }
}
