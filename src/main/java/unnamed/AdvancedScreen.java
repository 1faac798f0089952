/*
 * Composes the advanced settings screen for one section inside a restart group, so it can be
 * recomposed on its own. It remembers the settings store and sync host and collects the store's
 * state flow as Compose state. It keeps one ConnectionSettingsHost over both across recompositions
 * and reads the activity and navigator from composition locals. It then places AdvancedContent in
 * a full-size, vertically scrolling column padded by 16 on both axes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import kotlin.Unit;

/**
 * The advanced screen (the route advanced, of either section; its code is not in the source,
 * written from AdvancedContent, which it shows): the body in a scrolling padded column, fed from
 * the settings store's state, with a host that saves to both sections' view models, the activity
 * (the key chooser's), the https hosts of the destinations (as the server certificates screen
 * lists them) and the navigator of the dashboard shell.
 */
public final class AdvancedScreen {
    private AdvancedScreen() {
    }

    public static void show(LDSection section, Composer composer, int changed) {
        composer.startRestartGroup(-1262913785);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            SettingsStore store = ErrorConverter.rememberSettingsStore(composer);
            SyncSettingsHost syncHost = ErrorConverter.rememberSyncHost(composer);
            // The flow's current value is the initial value, so the first composition already
            // shows the stored settings without waiting for an emission.
            State state = LifecycleFlows.collectAsState(store.state, store.state.getValue(), composer, 0, 0);
            Object host = composer.rememberedValue();
            // The host is created only while the slot is empty, on the first composition, and then
            // reused; it keeps the store and sync host of that composition.
            if (host == Composer.Empty) {
                host = new ConnectionSettingsHost(store, syncHost);
                composer.updateRememberedValue(host);
            }
            // The context local is cast to BaseActivity, so the screen must be hosted in one, and
            // any other context throws ClassCastException.
            BaseActivity activity = (BaseActivity) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            LDNavigator navigator = (LDNavigator) composer.consume(PermissionEffects.LOCAL_NAVIGATOR);
            Modifier area = Paddings.padding(ScrollModifiers.verticalScroll(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), ScrollState.remember(composer), true, false), 16.0F, 16.0F);
            FoundationLayouts.column(area, Arrangements.TOP, Alignments.Start, new AdvancedContent((ConnectionSettingsHost) host, section, store, (MutableState) state,
                    activity, ServerCertificatesScreen.httpsHosts(store.environment.appState), navigator), composer, 0);
        } else {
            composer.skipCurrent();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            // The update block recomposes with the same section and the captured flags with bit 0
            // set, passed through updateChangedFlags.
            scope.updateBlock = (c, f) -> {
                show(section, (Composer) c, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
