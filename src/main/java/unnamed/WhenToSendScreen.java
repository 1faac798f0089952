/*
 * Builds the schedule form for two sections, the health sync and screen time. They differ only in
 * which category's stored RefreshInterval is read and whose applyRefreshInterval receives the
 * result. form keeps three remembered states: the edited schedule, the typed interval text and the
 * open picker. It reads them in a fixed order and draws the ScheduleContent column with a Save
 * label in a titled panel. Save hands a RefreshSettings built from the form to the callback and
 * pops the navigator. The time picker is composed after the panel only while the picker state
 * holds a value.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.Navigator;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * The when to send screens (routes whenToSend and screenTimeWhen; the source keeps their form,
 * ScheduleContent, and the view models' side, applyRefreshInterval, but not their caller): the
 * form over the section's stored schedule, Save, which hands it to the section's view model (it
 * stores it and schedules the sync anew) and goes back, and the time picker while one is open.
 */
public final class WhenToSendScreen {
    private WhenToSendScreen() {
    }

    public static void show(Composer composer, int changed) {
        composer.startReplaceGroup(-443285504);
        SettingsStore store = ErrorConverter.rememberSettingsStore(composer);
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        form(HealthSourceProvider.session(context).getRefreshInterval(LogCategory.HEALTH_CONNECT), settings -> {
            store.applyRefreshInterval((RefreshSettings) settings);
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }

    public static void showScreenTime(Composer composer, int changed) {
        composer.startReplaceGroup(-443285520);
        SyncSettingsHost host = ErrorConverter.rememberSyncHost(composer);
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        form(HealthSourceProvider.session(context).getRefreshInterval(LogCategory.SCREEN_TIME), settings -> {
            host.applyRefreshInterval((RefreshSettings) settings);
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }

    /**
     * Creates the MutableState once, on the first composition, and returns the same one
     * afterwards. The initial value is ignored on later passes, so a stored schedule that changes
     * while the screen stays open does not reset the form.
     */
    private static MutableState remembered(Object initial, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = StateFactory.mutableStateOf(initial);
            composer.updateRememberedValue(remembered);
        }
        return (MutableState) remembered;
    }

    private static void form(RefreshInterval stored, Function1 save, Composer composer) {
        Navigator navigator = (Navigator) composer.consume(SyncViewModels.navigator);
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        // The three remembered calls must keep this order, since each reads the composer's next
        // slot.
        MutableState form = remembered(stored, composer);
        MutableState intervalText = remembered(String.valueOf(stored.minutes), composer);
        // Starts as null, so no picker shows until something sets this state.
        MutableState picker = remembered(null, composer);
        Function1 onChange = schedule -> {
            form.setValue(schedule);
            return Unit.INSTANCE;
        };
        // A valid interval (at least 15 minutes) shows in the form at once.
        Function0 onInterval = () -> {
            Integer minutes = StringsKt.toIntOrNull((String) intervalText.getValue());
            // Text that is not a number, or is below 15, leaves the form as it was. For example,
            // "10" and "abc" change nothing, while "30" sets the interval to 30 minutes and copies
            // the other fields.
            if (minutes != null && minutes >= 15) {
                form.setValue(RefreshInterval.copy((RefreshInterval) form.getValue(), null, minutes, null, null, null, null, 61));
            }
            return Unit.INSTANCE;
        };
        Function2 body = (c, f) -> {
            Composer bodyComposer = (Composer) c;
            // Read inside the body, so the column and Save both use the schedule as it is at this
            // composition.
            RefreshInterval schedule = (RefreshInterval) form.getValue();
            FoundationLayouts.column(EmptyModifier.INSTANCE, Arrangements.TOP, Alignments.Start,
                    new ScheduleContent(schedule, onChange, picker, intervalText, context.getResources(), onInterval, Locale.getDefault()), bodyComposer, 0);
            Function0 onSave = () -> {
                // The interval goes over as the typed text, not as the parsed minutes, alongside
                // the mode, times, days and quiet hours from the form.
                save.invoke(new RefreshSettings(schedule.mode, (String) intervalText.getValue(), schedule.times, schedule.days, schedule.quietFrom, schedule.quietTo));
                // The callback runs before pop, so the settings are handed over while this screen
                // is still on the stack.
                navigator.pop();
                return Unit.INSTANCE;
            };
            UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_save, bodyComposer), true, onSave, bodyComposer, 0);
            return Unit.INSTANCE;
        };
        UiComponents.TitledPanel(null, StringResources.stringResource(R.string.ld_title_when_to_send, composer), null, 0L, null, null, null, null,
                ComposableLambdas.composableLambda(-443285503, body, composer), composer, 100663296, 253);
        // Checked on every pass: the picker is composed only while the state is non-null, and it
        // leaves once the state is cleared.
        if (picker.getValue() != null) {
            ScheduleKit.timePicker(picker, (RefreshInterval) form.getValue(), onChange, composer);
        }
    }
}
