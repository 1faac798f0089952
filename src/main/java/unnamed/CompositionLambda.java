/*
 * Invoked with a string resource id, it first sets the backup state to null and then stores, in
 * the notice state, whatever the message function returns for that id with a null second argument.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restore summary's result (missing from the source; written from BackupScreens): kind 4
 * closes the summary and shows the message of the string resource it is handed.
 */
public final class CompositionLambda implements Function1 {
    public final Function2 message;
    public final MutableState backup;
    public final MutableState notice;
    public final byte kind;

    public CompositionLambda(Function2 message, MutableState backup, MutableState notice, byte kind) {
        this.message = message;
        this.backup = backup;
        this.notice = notice;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object id) {
        this.backup.setValue(null);
        // The message function's result is stored as it is, so whatever it returns becomes the
        // notice state's value.
        this.notice.setValue(this.message.invoke(id, null));
        return Unit.INSTANCE;
    }
}
