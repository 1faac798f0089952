/*
 * Composable content that draws a group of navigation rows chosen by kind: 0 for the section's own
 * settings, anything else for its data rows. Every row's click handler comes from opens, which
 * wraps a route in a callback on the navigator. Kind 0 reads the saved screen-time snapshot from
 * state on each composition to label the filter mode and the day start. The other kind reads no
 * state and builds routes scoped to the ScreenTime section.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.AppFilterMode;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$Advanced;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ExportData;
import com.calvatec.lifedashboard.ui.ld.LDRoute$PayloadPreview;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeApps;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeDay;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeWhen;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The rows of the screen time more screen's first two cards (missing from the source; written from
 * their caller, ScreenTimeMoreBody, and the screen time routes that only they can open): kind 0
 * the section's own settings (the apps its filter reports, with its mode; the day start, with its
 * hour; when to send), kind 1 its data rows (payload preview, export, advanced), each for the
 * screen time section. navigator opens the rows' screens; state is the section's.
 */
public final class ControllerStateLambda implements Function2 {
    public final LDNavigator navigator;
    public final State state;
    public final byte kind;

    public ControllerStateLambda(LDNavigator navigator, State state, byte kind) {
        this.navigator = navigator;
        this.state = state;
        this.kind = kind;
    }

    /**
     * The navigator is copied to a local so the callback captures only it and the route. These
     * handlers are not remembered, so each composition makes new ones.
     */
    private Function0 opens(Screen route) {
        LDNavigator navigator = this.navigator;
        return () -> {
            navigator.navigate(route);
            return Unit.INSTANCE;
        };
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The body runs when bit 0 forces it or the low two bits are not 2, the value for
        // unchanged inputs; otherwise the group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (this.kind == 0) {
                ScreenTimeSnapshot saved = ((SyncSettingsState) this.state.getValue()).saved;
                AppFilterMode mode = saved.appFilter.mode;
                // ALLOWLIST shows the "only" label, BLOCKLIST the "except" label, and any other
                // mode, null included, the "all" label.
                int modeLabel = mode == AppFilterMode.ALLOWLIST ? R.string.screentime_apps_mode_only
                        : mode == AppFilterMode.BLOCKLIST ? R.string.screentime_apps_mode_except : R.string.screentime_apps_mode_all;
                // The mode label is the row's trailing value and is resolved in this composition,
                // so it follows the current locale.
                SettingsRows.navigationRow(StringResources.stringResource(R.string.screentime_apps_title, composer), null, null,
                        StringResources.stringResource(modeLabel, composer), 0L, false, false, false, opens(LDRoute$ScreenTimeApps.INSTANCE), null, composer, 0, 758);
                // Days start at midnight until a set hour is switched on.
                String dayStart = String.format(Locale.ROOT, "%02d:00", saved.useDayBoundary ? saved.dayBoundaryHour : 0);
                SettingsRows.navigationRow(StringResources.stringResource(R.string.ld_screen_day_start_title, composer), null, null, dayStart, 0L, false, false, false,
                        opens(LDRoute$ScreenTimeDay.INSTANCE), null, composer, 0, 758);
                SettingsRows.navigationRow(StringResources.stringResource(R.string.ld_title_when_to_send, composer), null, null, null, 0L, false, false, false,
                        opens(LDRoute$ScreenTimeWhen.INSTANCE), null, composer, 0, 758);
            } else {
                // All three data rows pass the ScreenTime section, so the shared preview, export
                // and advanced screens open scoped to it.
                LDSection section = LDSection.ScreenTime;
                SettingsRows.navigationRow(StringResources.stringResource(R.string.ld_title_payload_preview, composer), null, null, null, 0L, false, false, false,
                        opens(new LDRoute$PayloadPreview(section)), null, composer, 0, 758);
                SettingsRows.navigationRow(StringResources.stringResource(R.string.more_export, composer), null, null, null, 0L, false, false, false,
                        opens(new LDRoute$ExportData(section)), null, composer, 0, 758);
                SettingsRows.navigationRow(StringResources.stringResource(R.string.sync_advanced_title, composer), null, null, null, 0L, false, false, false,
                        opens(new LDRoute$Advanced(section)), null, composer, 0, 758);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
