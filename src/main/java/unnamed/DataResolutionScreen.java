/*
 * Composes the data resolution screen. It reads the settings store's state, keeps the record types
 * that both have an aggregation type and are enabled for sync, and hands them with the store and
 * state to DataResolutionContent inside a scrolling, padded column. The restart lambda reruns show
 * with bit 0 of the changed flags set.
 */
package unnamed;

import androidx.compose.runtime.State;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The data resolution screen (route dataResolution; its code is not in the source, written from
 * DataResolutionContent, which it shows): of the record types chosen for sync, those that have a
 * resolution (AggregationTypes), in a scrolling padded column fed from the settings store's state.
 */
public final class DataResolutionScreen {
    private DataResolutionScreen() {
    }

    public static void show(Composer composer, int changed) {
        composer.startRestartGroup(1464091187);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            SettingsStore store = ErrorConverter.rememberSettingsStore(composer);
            // The initial value is the state's current value, so the first frame already shows the
            // stored settings before any new emission.
            State state = LifecycleFlows.collectAsState(store.state, store.state.getValue(), composer, 0, 0);
            ArrayList types = new ArrayList();
            // The list follows the order of getAggregatableRecordTypes, not the enabled set, and
            // is rebuilt on every composition.
            for (Object type : AggregationTypes.getAggregatableRecordTypes()) {
                if (((SettingsState) state.getValue()).syncSelection.enabledTypes.contains(type)) {
                    types.add(type);
                }
            }
            Modifier area = Paddings.padding(ScrollModifiers.verticalScroll(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), ScrollState.remember(composer), true, false), 16.0F, 16.0F);
            FoundationLayouts.column(area, Arrangements.TOP, Alignments.Start, new DataResolutionContent(types, store, state), composer, 0);
        } else {
            composer.skipCurrent();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> {
                show((Composer) c, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
