/*
 * Draws the password dialog's cancel button. Its click handler empties the password state and then
 * calls the dismiss callback. The handler is remembered in the composition and rebuilt only when
 * either of those changes. The enabled flag is read from the busy state on every recomposition.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The password dialog's cancel button (moved here from ComposeDispatchLambda, where R8 had merged
 * it as kind 10): enabled while the backup is not being decrypted, it clears the typed password
 * and runs the dismiss action (its click lambda, ButtonLambda kind 1, is not in the source).
 */
public final class PasswordCancelButton implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The fields are not in argument order: state2, the busy flag, goes to second and the callback
     * goes to third.
     */
    public PasswordCancelButton(MutableState state, Function0 callback, MutableState state2) {
        first = state;
        third = callback;
        second = state2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object empty = Composer.Empty;
        Unit unit = Unit.INSTANCE;
        MutableState state = (MutableState) this.first;
        Function0 onClick = (Function0) this.third;
        MutableState busy = (MutableState) this.second;
        Composer composer = (Composer) arg1;
        int intValue = (Integer) arg2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The button is enabled only while busy is false; a null value would throw
            // when unboxed.
            boolean enabled = !((Boolean) busy.getValue()).booleanValue();
            // The non-short-circuit | makes both changed checks run. Each one reads its own slot
            // in the composer, so skipping one would misalign the slots that follow.
            boolean changed = composer.changed(state) | composer.changed(onClick);
            Object remembered = composer.rememberedValue();
            // The empty marker means nothing was remembered yet, so the first composition builds
            // the handler as well.
            if (changed || remembered == empty) {
                remembered = (Function0) () -> {
                    // Cleared before dismissing, so the field is empty even if the callback
                    // throws.
                    state.setValue("");
                    onClick.invoke();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered);
            }
            TextButtons.textButton((Function0) remembered, null, enabled, null, null, null, BackupDialogLabels.CANCEL, composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
