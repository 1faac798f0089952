// Stand-in for androidx.compose.runtime's StateFlow.collectAsState() in source form: the flow's
// current value as a state of the composer that is composing, updated with each value it emits.
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

object FlowState {
    @JvmStatic
    fun collect(flow: StateFlow<*>): State<*> = LifecycleFlows.collectAsState(flow, flow.value, Composer.current(), 0, 0)
}
