/*
 * Dismiss handler for the password dialog. It does nothing while the loading flag is true;
 * otherwise it empties the password and then calls the callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The password dialog's dismiss request (moved here from SwitchedLambda, where R8 had merged it as
 * kind 5): unless the backup is being decrypted, the typed password is cleared and the dialog
 * closed.
 */
public final class PasswordDismissLambda implements Function0 {
    public final Object obj;
    public final Object obj2;
    public final Object obj3;

    /**
     * The fields follow no argument order: loading goes to obj3 and password goes to obj2.
     */
    public PasswordDismissLambda(Function0 callback, MutableState loading, MutableState password) {
        this.obj = callback;
        this.obj3 = loading;
        this.obj2 = password;
    }

    @Override
    public final Object invoke() {
        Object obj = this.obj;
        Object obj2 = this.obj2;
        Object obj3 = this.obj3;
        Unit unit = Unit.INSTANCE;
        Function0 callback = (Function0) obj;
        // The text is cleared and the callback fires only while the flag in third is
        // false.
        if (!((Boolean) ((MutableState) obj3).getValue()).booleanValue()) {
            ((MutableState) obj2).setValue("");
            // Runs after the password is cleared, so the field stays empty even if the callback
            // throws.
            callback.invoke();
        }
        return unit;
    }
}
