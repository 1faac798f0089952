/*
 * Composes the search text field over a MutableState of String. AppPicker calls it directly with
 * its composer and flags 0. The field shows the state's value, and a remembered TextStateSetter
 * over the same state receives each edit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The app search field of the screen time apps screen (ComposeContentRenderer kind 5, moved here
 * whole): the field shows the state's text, and each edit is written back into the state.
 */
public final class AppSearchField implements Function2 {
    public final MutableState stateHolder;

    public AppSearchField(MutableState mutableState) {
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableState mutableState = this.stateHolder;
        Composer composer6 = (Composer) obj;
        int intValue5 = ((Integer) obj2).intValue();
        // (intValue5 & 3) != 2 is false only when the low two bits are 2; AppPicker passes 0, so
        // that call always passes true here.
        if (composer6.shouldCompose(intValue5 & 1, (intValue5 & 3) != 2)) {
            String label = StringResources.stringResource(R.string.ld_screen_apps_search_label, composer6);
            // The text field shows the state's current string, and the remembered change handler
            // writes edits back into the same state.
            String str2 = (String) mutableState.getValue();
            // The setter is keyed on the state holder, so it is rebuilt only when a different
            // MutableState comes in or the slot is still empty, not on each edit of the text.
            boolean changed5 = composer6.changed(mutableState);
            Object remembered5 = composer6.rememberedValue();
            if (changed5 || remembered5 == Composer.Empty) {
                remembered5 = new TextStateSetter(mutableState);
                composer6.updateRememberedValue(remembered5);
            }
            // The two trailing ints are the composer's changed and default masks for the many
            // omitted arguments.
            SettingsRows.textFieldRow(label, str2, null, (Function1) remembered5, StringResources.stringResource(R.string.screentime_apps_search, composer6), false, false, false, null, null, null, null, null, composer6, 12779520, 0, 8004);
        } else {
            composer6.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
