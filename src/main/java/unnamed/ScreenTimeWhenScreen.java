package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The when to send screen of the screen time section (route screenTimeWhen; the source keeps what
 * it shows, the section's stored interval in its state, ScreenTimeSnapshot.refreshInterval, but
 * not the screen), in the way of the health section's WhenToSendScreen: the interval of the stored
 * schedule in minutes (at least 15); Save hands it to SyncSettingsHost.applyRefreshInterval, which
 * stores it and schedules the screen time sync anew, and goes back.
 */
public final class ScreenTimeWhenScreen {
    private ScreenTimeWhenScreen() {
    }

    public static void show(Composer composer, int changed) {
        composer.startReplaceGroup(-443285520);
        SyncSettingsHost host = ErrorConverter.rememberSyncHost(composer);
        Navigator navigator = (Navigator) composer.consume(SyncViewModels.navigator);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = StateFactory.mutableStateOf(((SyncSettingsState) host.state.getValue()).saved.refreshInterval);
            composer.updateRememberedValue(remembered);
        }
        MutableState form = (MutableState) remembered;
        Function2 body = (c, f) -> {
            Composer bodyComposer = (Composer) c;
            RefreshSettings settings = (RefreshSettings) form.getValue();
            TextHelpers.text(StringResources.stringResource(R.string.sync_interval_title, bodyComposer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, bodyComposer, 0, 0, 131070);
            BasicTextField.textField(settings.intervalText, value -> {
                RefreshSettings current = (RefreshSettings) form.getValue();
                form.setValue(new RefreshSettings(current.mode, (String) value, current.times, current.days, current.quietFrom, current.quietTo));
                return Unit.INSTANCE;
            }, Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 8.0F), true, true, TextStyles.body, 2, bodyComposer, 0);
            TextHelpers.text(StringResources.stringResource(R.string.ld_when_minimum, new Object[]{15}, bodyComposer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, bodyComposer, 0, 0, 131070);
            Function0 onSave = () -> {
                host.applyRefreshInterval((RefreshSettings) form.getValue());
                navigator.pop();
                return Unit.INSTANCE;
            };
            UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_save, bodyComposer), true, onSave, bodyComposer, 0);
            return Unit.INSTANCE;
        };
        UiComponents.TitledPanel(null, StringResources.stringResource(R.string.ld_title_when_to_send, composer), null, 0L, null, null, null, null,
                ComposableLambdas.composableLambda(-443285519, body, composer), composer, 100663296, 253);
        composer.endReplaceGroup();
    }
}
