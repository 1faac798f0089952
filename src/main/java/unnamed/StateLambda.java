/*
 * A switch on the stored kind picks the value again on every invoke; nothing is cached between
 * calls.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The first values of the backup screen's saved states (missing from the source; written from
 * BackupScreens.passwordSetup, which keeps each in a rememberSaveable state): kind 10 (moved out of
 * JsonTypeFactory) whether the password is shown as typed, 26 the password, 27 its confirmation,
 * 28 the message of the last backup written, 29 the backup read for a restore.
 */
public final class StateLambda implements Function0 {
    public final byte kind;

    public StateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 10:
                return Boolean.TRUE;
            case 26:
            case 27:
                return "";
            // Kinds 28 and 29 have no case and end up here, like any unknown kind, so they start
            // as null.
            default:
                return null;
        }
    }
}
