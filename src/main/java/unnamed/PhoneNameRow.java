/*
 * Draws the phone name text field. invoke reads the typed name from the shared state and remembers
 * a TextChangeLambda, built from onChange and that state, as the field's change handler. It then
 * passes textFieldRow either an error string or null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The phone name field, moved here from ComposeDispatchLambda (kind 4, where R8 had merged it with
 * other bodies): the name typed, its placeholder, and an error while the typed name gives no usable
 * name. first is the usable name (null when there is none), second the state of the typed name,
 * third what a change is handed to.
 */
public final class PhoneNameRow implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public PhoneNameRow(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object empty = Composer.Empty;
        Unit unit = Unit.INSTANCE;
        MutableState nameState = (MutableState) this.second;
        Function1 onNameChange = (Function1) this.third;
        String usableName = (String) this.first;
        Composer composer = (Composer) arg1;
        int intValue = (Integer) arg2;
        // Bit 0 and the low two bits of the changed flags let the composer skip the body when
        // nothing it reads has changed; when skipped, the group is jumped over instead.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            String title = StringResources.stringResource(R.string.phone_name_title, composer);
            String value = (String) nameState.getValue();
            // The non-short-circuit or makes both comparisons run, so the composer records each
            // value in its slot every time.
            boolean changed = composer.changed(nameState) | composer.changed(onNameChange);
            Object remembered = composer.rememberedValue();
            // The handler is rebuilt on first composition or when the state or the callback has
            // changed. Otherwise the same instance is reused, so the field does not get a new
            // lambda on each recomposition.
            if (changed || remembered == empty) {
                remembered = new TextChangeLambda(onNameChange, nameState, (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            Function1 onValueChange = (Function1) remembered;
            String placeholder = StringResources.stringResource(R.string.phone_name_placeholder, composer);
            String error;
            // The error shows only when the typed name is not blank but no usable name
            // was derived from it; a blank field shows no error.
            if (!kotlin.text.StringsKt.isBlank((String) nameState.getValue()) && usableName == null) {
                error = ComposeStrings.groupString(composer, 984403129, R.string.phone_name_unusable, composer, false);
            } else {
                // The empty group keeps the slot count the same as in the error
                // branch.
                composer.startGroup(451774288);
                composer.end(false);
                error = null;
            }
            // A null error hides the message. For example, text of only spaces is blank, so the
            // error stays null even though no usable name exists.
            SettingsRows.textFieldRow(title, value, null, onValueChange, placeholder, false, false, false, error, null, null, null, null, composer, 12779520, 0, 7748);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
