/*
 * Composable screen function. It obtains the settings store, collects its state, and remembers a
 * ConnectionSettingsHost and a BatteryHintModel once. It then lays out the settings rows and the
 * battery hint card in a padded, scrolling, full-size column. Everything sits in a restart group
 * whose update block calls show again with bit 0 set.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;

/**
 * The notification settings screen (the route notifications; its code is not in the source,
 * written from NotificationSettingsRows, which it shows): the rows in a scrolling padded column,
 * fed from the settings store's state, then the battery hint (BatteryHintCard).
 */
public final class NotificationsScreen {
    private NotificationsScreen() {
    }

    public static void show(Composer composer, int changed) {
        composer.startRestartGroup(1846360312);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            SettingsStore store = ErrorConverter.rememberSettingsStore(composer);
            State state = LifecycleFlows.collectAsState(store.state, store.state.getValue(), composer, 0, 0);
            // The two rememberedValue reads fill consecutive slots, so host must come before hint.
            // Each is built only on the first composition and kept after that.
            Object host = composer.rememberedValue();
            if (host == Composer.Empty) {
                host = new ConnectionSettingsHost(store);
                composer.updateRememberedValue(host);
            }
            Object hint = composer.rememberedValue();
            if (hint == Composer.Empty) {
                hint = new BatteryHintModel(store.environment.appState);
                composer.updateRememberedValue(hint);
            }
            BatteryHintModel hintModel = (BatteryHintModel) hint;
            Modifier area = Paddings.padding(ScrollModifiers.verticalScroll(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), ScrollState.remember(composer), true, false), 16.0F, 16.0F);
            ConnectionSettingsHost settingsHost = (ConnectionSettingsHost) host;
            // A snapshot of the state from this composition goes to the rows as their second
            // value, while the State itself goes as the third.
            SettingsState current = (SettingsState) state.getValue();
            FoundationLayouts.column(area, Arrangements.TOP, Alignments.Start, (kotlin.jvm.functions.Function3) (scope, c, f) -> {
                // Changed flags of 0 make the rows' own check draw them on every call.
                new NotificationSettingsRows(settingsHost, current, state).invoke(c, 0);
                BatteryHintCard.show(hintModel, (Composer) c, 0);
                return Unit.INSTANCE;
            }, composer, 0);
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
