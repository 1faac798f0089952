/*
 * Composes the add destination screen's URL text field as a Function2 that takes the composer and
 * the changed flags. valueC holds the URL input state, valueA the last turned-down result, valueB
 * the Resources used to word that result, and valueD the callback run on submit. Typing writes the
 * input and clears the result. The field's supporting text is the described result, and the
 * keyboard action runs the callback only for a URL that is not blank.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * The add destination screen's webhook URL field, moved here from ComposeBlock (kind 1): the URL
 * as typed (addUrlInput), the message of the last Continue that was turned down (addBusy), and
 * the keyboard's action, which submits a URL that is not blank (navController).
 */
public final class WebhookUrlField implements Function2 {
    public final Object valueA;
    public final Object valueB;
    public final Object valueC;
    public final Object valueD;

    public WebhookUrlField(MutableState input, MutableState result, Resources resources, Function0 callback) {
        this.valueC = input;
        this.valueA = result;
        this.valueB = resources;
        this.valueD = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object empty = Composer.Empty;
        Composer composer = (Composer) composerArg;
        MutableState addUrlInput = (MutableState) this.valueC;
        MutableState addBusy = (MutableState) this.valueA;
        Resources resources = (Resources) this.valueB;
        Function0 navController = (Function0) this.valueD;
        int changed = (Integer) changedArg;
        // When the lowest two changed bits equal 2, the composer may skip the whole body and jump
        // to the group's end below.
        if(composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
            String title = StringResources.stringResource(R.string.ld_add_webhook_url, composer);
            String alertState = (String) addUrlInput.getValue();
            // The single | lets both changed calls run, so the composer records both slots. The
            // remembered lambda is rebuilt only when either state object changes, or on first
            // composition.
            boolean inputChanged = composer.changed(addUrlInput) | composer.changed(addBusy);
            Object onValueChange = composer.rememberedValue();
            if(inputChanged || onValueChange == empty) {
                // A new URL drops the message of the last one.
                onValueChange = (Function1) value -> {
                    addUrlInput.setValue(value);
                    addBusy.setValue(null);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onValueChange);
            }
            String hint = StringResources.stringResource(R.string.ld_add_webhook_example, composer);
            LoadState addResult = (LoadState) addBusy.getValue();
            String supportingText = null;
            // Supporting text appears only while a turned-down result is stored. Clearing the
            // result in onValueChange therefore hides the message as soon as the user types.
            if(addResult != null) {
                supportingText = WebhookHelpers.describeError(addResult, resources);
            }

            SizeSpec onConfirm = new SizeSpec(5, 120);
            boolean submitChanged = composer.changed(addUrlInput) | composer.changed(navController);
            Object onSubmit = composer.rememberedValue();
            // Like onValueChange, the submit lambda is remembered and rebuilt only when the input
            // state or the callback changes.
            if(submitChanged || onSubmit == empty) {
                onSubmit = (Function0) () -> {
                    // Whitespace counts as blank. For example, "  " does nothing, while "a" runs
                    // the callback.
                    if (!StringsKt.isBlank((String) addUrlInput.getValue())) {
                        navController.invoke();
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onSubmit);
            }

            SettingsRows.textFieldRow(title, alertState, null, ((Function1)onValueChange), hint, false, false, false, supportingText, onConfirm, ((Function0)onSubmit), null, null, composer, 0x30000000, 0, 6372);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
