/*
 * Composes the screen time more screen. It gets the section's host, collects the host's state,
 * reads the navigator from a composition local, and lays out ScreenTimeMoreBody in a full-size
 * column that scrolls vertically and is padded by 16 and 16. The app's version name is passed into
 * the body as its text.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import kotlin.Unit;

/**
 * The screen time more screen (route screenTimeMore; its code is not in the source, written from
 * ScreenTimeMoreBody, which it shows): the body in a scrolling padded column, with the navigator
 * of the dashboard shell, the section's view model and state, and the app's version.
 */
public final class ScreenTimeMoreScreen {
    private ScreenTimeMoreScreen() {
    }

    public static void show(Composer composer, int changed) {
        composer.startRestartGroup(-1026754475);
        // With changed at 0 both arguments are false. Any other value makes the second true,
        // including the value the restart block passes, because changed | 1 is never 0.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            SyncSettingsHost host = ErrorConverter.rememberSyncHost(composer);
            State state = LifecycleFlows.collectAsState(host.state, host.state.getValue(), composer, 0, 0);
            LDNavigator navigator = (LDNavigator) composer.consume(PermissionEffects.LOCAL_NAVIGATOR);
            Modifier area = Paddings.padding(ScrollModifiers.verticalScroll(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), ScrollState.remember(composer), true, false), 16.0F, 16.0F);
            FoundationLayouts.column(area, Arrangements.TOP, Alignments.Start, new ScreenTimeMoreBody(navigator, state, host, AppVersion.versionName(composer)), composer, 0);
        } else {
            composer.skipCurrent();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> {
                // The restart block calls show again with bit 0 set in the flags, so the rerun of
                // this scope takes the composing branch above.
                show((Composer) c, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
