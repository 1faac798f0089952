/*
 * Keeps the arguments of one AboutScreens.LicenceText call so that the composer can run that call
 * again. invoke ignores both arguments it receives except the composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart of AboutScreens.LicenceText with the arguments it was called with (kind 0).
 */
public final class LicenceTextLambda implements Function2 {
    public final String name;
    public final String assetPath;
    public final Function0 onDismiss;
    public final int changed;
    public final byte kind;

    public LicenceTextLambda(String name, String assetPath, Function0 onDismiss, int changed, byte kind) {
        this.name = name;
        this.assetPath = assetPath;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags captured at the first call are reused with bit 0 set, instead of the flags
        // passed to invoke.
        AboutScreens.LicenceText(this.name, this.assetPath, this.onDismiss, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
