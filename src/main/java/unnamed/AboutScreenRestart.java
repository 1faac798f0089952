/*
 * Reruns AboutScreens.AboutScreen when its restart scope is invalidated, passing flags built from
 * 1 whatever it is called with, so the screen body runs again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of AboutScreens.AboutScreen (moved here from ScreenLambda, where R8 had merged it as
 * kind 3). As there, the restart forces the screen to compose again; the int is not kept.
 */
public final class AboutScreenRestart implements Function2 {
    public AboutScreenRestart(int i) {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        AboutScreens.AboutScreen(Composer.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
