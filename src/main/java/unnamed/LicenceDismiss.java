/*
 * A Function0 that writes null into the MutableState it was built with. Any reader of that state
 * then sees no selection.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the licence dialog of AboutScreen: clears the selected licence name.
 */
public final class LicenceDismiss implements Function0 {
    public final MutableState selected;

    public LicenceDismiss(MutableState selected) {
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        this.selected.setValue(null);
        return Unit.INSTANCE;
    }
}
