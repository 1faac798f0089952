/*
 * Composes the apps screen. It gets the host, collects the host's state flow starting from its
 * current value, takes the saved app filter, and hands the filter, host and state to the column
 * content.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;

/**
 * The screen time apps screen (route screenTimeApps; its code is not in the source, written from
 * ScreenTimeAppsContent, which it shows): the stored app filter of the section's state, in a
 * scrolling padded column fed from the section's view model.
 */
public final class ScreenTimeAppsScreen {
    private ScreenTimeAppsScreen() {
    }

    public static void show(Composer composer, int changed) {
        composer.startRestartGroup(-1524937190);
        // When shouldExecute returns false, the previous content is kept and skipCurrent is called
        // instead.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            SyncSettingsHost host = ErrorConverter.rememberSyncHost(composer);
            // Starting from host.state.getValue() gives the first frame real data instead of
            // waiting for the first emission.
            State state = LifecycleFlows.collectAsState(host.state, host.state.getValue(), composer, 0, 0);
            AppFilter filter = ((SyncSettingsState) state.getValue()).saved.appFilter;
            Modifier area = Paddings.padding(ScrollModifiers.verticalScroll(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), ScrollState.remember(composer), true, false), 16.0F, 16.0F);
            FoundationLayouts.column(area, Arrangements.TOP, Alignments.Start, new ScreenTimeAppsContent(filter, host, state), composer, 0);
        } else {
            composer.skipCurrent();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        // The restart scope can be null, and in that case no update block is set.
        if (scope != null) {
            scope.updateBlock = (c, f) -> {
                show((Composer) c, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
