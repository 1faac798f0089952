/*
 * Lets Compose run BackupScreens.confirmDialog again with the label and the two callbacks it
 * captured. The fields are untyped and cast back in invoke, so the constructor must receive a
 * String, a Function1 and a Function0, in that order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart of BackupScreens.confirmDialog (moved here from ComposeDispatchLambda, where R8 had
 * merged it as kind 11).
 */
public final class ConfirmDialogRestart implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public ConfirmDialogRestart(Object first, Object second, Object third, int unused) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        String label = (String) this.first;
        Function1 onChange = (Function1) this.second;
        Function0 onClick = (Function0) this.third;
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The flag value 1 sets the force bit, so the restarted dialog recomposes instead of
        // skipping.
        BackupScreens.confirmDialog(label, onChange, onClick, composer, ComposeFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
