/*
 * Maps each emitted list of WorkInfo to true when at least one of them is RUNNING. An empty list
 * gives false, and enqueued or finished works do not count.
 */
package unnamed

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 5: a flow of List<WorkInfo> mapped to whether any of those works is running.
 */
class WorkInfoSourceFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { infos -> collector.emit((infos as List<*>).any { (it as WorkInfo).state == WorkInfo.State.RUNNING }) }
    }
}
