package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in for androidx.compose.runtime.SnapshotStateKt.collectAsState(Flow, initial)
 * (collectAsState$default as the code calls it): a state that holds the initial value until the
 * flow emits, then each value the flow emits while the caller stays composed.
 */
public final class LifecycleFlows {
    private LifecycleFlows() {
    }

    /**
     * This stub takes no CoroutineContext and always collects in the effect's own context, unlike
     * the library's collectAsState, which collects under withContext when a context is given.
     */
    public static State collectAsState(Flow flow, Object initial, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1439883919);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = StateFactory.mutableStateOf(initial);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        FlowCollector collector = (value, continuation) -> {
            state.setValue(value);
            return Unit.INSTANCE;
        };
        Effects.launchedEffect((scope, continuation) -> flow.collect(collector, (Continuation) continuation), composer, flow);
        composer.endReplaceGroup();
        return state;
    }
}
