package unnamed;

import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The screen time more screen's usage access row, moved here from LdComposableLambda (kind 7; the
 * rest of that merged class does not build yet): whether usage access is granted, with the action
 * that opens its settings. first is the section's view model, second its state.
 */
public final class UsageAccessRow implements Function2 {
    public final Object first;
    public final Object second;

    public UsageAccessRow(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit localUnit = Unit.INSTANCE;
                {
                    SyncSettingsHost syncSettingsHost = (SyncSettingsHost) first;
                    State merger = (State) second;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Both status and action text switch on the same hasUsageAccess flag, read
                        // from the state twice.
                        String status = StringResources.stringResource(((SyncSettingsState) merger.getValue()).hasUsageAccess ? R.string.screentime_access_granted
                                : R.string.screentime_access_needed, composer);
                        String action = StringResources.stringResource(((SyncSettingsState) merger.getValue()).hasUsageAccess ? R.string.screentime_settings
                                : R.string.screentime_allow, composer);
                        boolean hostChanged = composer.changedInstance(syncSettingsHost);
                        Object remembered = composer.rememberedValue();
                        if (hostChanged || remembered == Composer.Empty) {
                            MethodReference ref = new MethodReference(0, syncSettingsHost, SyncSettingsHost.class, "requestUsageAccess", "requestUsageAccess()V", 0,
                                    (byte) 9);
                            composer.updateRememberedValue(ref);
                            remembered = ref;
                        }
                        SettingsRows.navigationRow(status, null, null, action, 0L, false, false, false, (Function0) remembered, null, composer, 0, 758);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return localUnit;
                }
    }
}
