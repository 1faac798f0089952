package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WebhookDestination;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The webhook destination screen of either section (routes webhookNew and a stored destination's,
 * and their .screenTime variants; the source keeps its form, WebhookComposables.WebhookSection,
 * its updates, WebhookFormUpdate, and its Save button, SaveAction kind 1, but not the screen that
 * joins them to the section's view model): the form of the route's destination (buildRoute) with
 * Save in the top bar, which hands it to resolveRoute and goes back once it is stored; a refusal
 * shows its message. Remove asks first, then drops the stored destination (onAppSelected) and
 * goes back.
 */
public final class WebhookDestinationScreen {
    private WebhookDestinationScreen() {
    }

    public static void show(LDRoute$WebhookDestination route, Composer composer, int changed) {
        composer.startReplaceGroup(-1386713344);
        ViewModelContract store = viewModel(route.section, composer);
        LDNavigator navigator = (LDNavigator) composer.consume(PermissionEffects.LOCAL_NAVIGATOR);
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
        Object rememberedRemove = composer.rememberedValue();
        if (rememberedRemove == Composer.Empty) {
            rememberedRemove = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(rememberedRemove);
        }
        MutableState removeState = (MutableState) rememberedRemove;
        Function0 onSave = () -> {
            LoadState result = store.resolveRoute((WebhookSettings) form.getValue());
            refusal.setValue(result);
            if (result == null) {
                navigator.pop();
            }
            return Unit.INSTANCE;
        };
        Function0 onBack = () -> {
            navigator.pop();
            return Unit.INSTANCE;
        };
        WebhookSettings settings = (WebhookSettings) form.getValue();
        // An edit drops the outcome of the last save.
        WebhookFormUpdate update = new WebhookFormUpdate(form, (byte) 17);
        Function2 body = (c, f) -> {
            WebhookComposables.WebhookSection(settings, (LoadState) refusal.getValue(), settings.id != null, route.section, () -> {
                removeState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, edited -> {
                refusal.setValue(null);
                return update.invoke(edited);
            }, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        UiComponents.TitledPanel(null, "", onBack, 0L, new SaveAction(onSave, form, (byte) 1), null, null, null,
                ComposableLambdas.composableLambda(-1386713343, body, composer), composer, 0, 233);
        RemoveDialog.show(removeState, null, () -> {
            store.onAppSelected(settings.id);
            navigator.pop();
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }

    // The view model of the section's destination forms: SettingsStore for health, SyncSettingsHost
    // for screen time.
    static ViewModelContract viewModel(LDSection section, Composer composer) {
        return section == LDSection.Health ? ErrorConverter.rememberSettingsStore(composer) : ErrorConverter.rememberSyncHost(composer);
    }
}
