package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WebhookDestination;
import com.calvatec.lifedashboard.ui.ld.LDSection;
import com.calvatec.lifedashboard.ui.ld.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The webhook destination screen of either section (routes webhookNew and a stored destination's,
 * and their .screenTime variants; the source keeps its view model side, ViewModelContract's
 * buildRoute/resolveRoute/onAppSelected, and the message of each refusal, but not the screen): the
 * form of the route's destination (its URL and secret), Save, which hands the form to resolveRoute,
 * and for a stored destination Remove (onAppSelected). A refusal shows its message and nothing is
 * stored; a saved or removed destination goes back.
 */
public final class WebhookDestinationScreen {
    private WebhookDestinationScreen() {
    }

    public static void show(LDRoute$WebhookDestination route, Composer composer, int changed) {
        composer.startReplaceGroup(-1386713344);
        ViewModelContract store = viewModel(route.section, composer);
        Navigator navigator = (Navigator) composer.consume(SyncViewModels.navigator);
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = StateFactory.mutableStateOf(store.buildRoute(route.destinationId, route.address));
            composer.updateRememberedValue(remembered);
        }
        MutableState form = (MutableState) remembered;
        Object rememberedRefusal = composer.rememberedValue();
        if (rememberedRefusal == Composer.Empty) {
            rememberedRefusal = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(rememberedRefusal);
        }
        MutableState refusal = (MutableState) rememberedRefusal;
        Function2 body = (c, f) -> {
            Composer bodyComposer = (Composer) c;
            WebhookSettings settings = (WebhookSettings) form.getValue();
            field(StringResources.stringResource(R.string.ld_add_webhook_url, bodyComposer), settings.url, value -> {
                WebhookSettings current = (WebhookSettings) form.getValue();
                form.setValue(new WebhookSettings(current.id, (String) value, current.format, current.secret, current.headers));
                return Unit.INSTANCE;
            }, bodyComposer);
            field(StringResources.stringResource(R.string.ld_webhook_secret, bodyComposer), settings.secret, value -> {
                WebhookSettings current = (WebhookSettings) form.getValue();
                form.setValue(new WebhookSettings(current.id, current.url, current.format, (String) value, current.headers));
                return Unit.INSTANCE;
            }, bodyComposer);
            LoadState problem = (LoadState) refusal.getValue();
            if (problem != null) {
                TextHelpers.text(WebhookHelpers.describeError(problem, context.getResources()), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, bodyComposer, 0, 0, 131070);
            }
            Function0 onSave = () -> {
                LoadState result = store.resolveRoute((WebhookSettings) form.getValue());
                refusal.setValue(result);
                if (result == null) {
                    navigator.pop();
                }
                return Unit.INSTANCE;
            };
            UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_save, bodyComposer), true, onSave, bodyComposer, 0);
            if (settings.id != null) {
                Function0 onRemove = () -> {
                    store.onAppSelected(settings.id);
                    navigator.pop();
                    return Unit.INSTANCE;
                };
                UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_dest_remove, bodyComposer), true, onRemove, bodyComposer, 0);
            }
            return Unit.INSTANCE;
        };
        UiComponents.TitledPanel(null, StringResources.stringResource(R.string.ld_webhook_title, composer), null, 0L, null, null, null, null,
                ComposableLambdas.composableLambda(-1386713343, body, composer), composer, 100663296, 253);
        composer.endReplaceGroup();
    }

    // The view model of the section's destination forms: SettingsStore for health, SyncSettingsHost
    // for screen time.
    static ViewModelContract viewModel(LDSection section, Composer composer) {
        return section == LDSection.Health ? ErrorConverter.rememberSettingsStore(composer) : ErrorConverter.rememberSyncHost(composer);
    }

    // A label over a one-line text field.
    private static void field(String label, String value, Function1 onValueChange, Composer composer) {
        TextHelpers.text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, composer, 0, 0, 131070);
        BasicTextField.textField(value, onValueChange, Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 8.0F), true, true, TextStyles.body, 1, composer, 0);
    }
}
