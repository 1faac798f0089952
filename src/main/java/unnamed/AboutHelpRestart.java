/*
 * Reruns AboutHelpScreen.AboutContent when its restart scope is invalidated, always passing flags
 * built from 1, so the body executes whatever the flags of the first call were.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of AboutHelpScreen.AboutContent (moved here from ScreenLambda, where R8 had merged it as
 * kind 0). As there, the restart forces the screen to compose again; the int is not kept.
 */
public final class AboutHelpRestart implements Function2 {
    /**
     * The argument only matches the call site in AboutContent and is dropped.
     */
    public AboutHelpRestart(int i) {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kinds 0 to 5, 13 to 15 take a composer and an Integer; the Integer is unboxed
        // only to enforce its type and its value is ignored, and updateChangedFlags(1) is
        // passed instead.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        AboutHelpScreen.AboutContent(Composer.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
