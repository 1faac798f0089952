/*
 * Composes the About header as a full-size clickable column that shows the app name. The name is
 * coloured by the debug flag, and a tap runs a DebugTapCounter built from the view and the two
 * states this object holds. invoke reads ldDebugMode, keeps one remembered counter per provider
 * view, and passes both to content. Because the counter shares ldDebugMode with whoever built this
 * header, a toggle made through taps recolours the name on the next recomposition.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The About home's header (ComposeBlock kind 0, moved here whole): the tap counter that toggles
 * debug mode (DebugTapCounter) on the header. The animated logo (GaugeDrawer) waits on drawing
 * names this source lacks, so the header shows the app's name (in the warning colour while debug
 * mode is on).
 */
public final class AboutHeader implements Function2 {
    public final View develOptionsProvisionStateProvider;
    public final MutableState ldDebugMode;
    /**
     * Filled from the constructor's taps argument and passed unchanged as DebugTapCounter's second
     * argument.
     */
    public final MutableState navController;

    public AboutHeader(View feedback, MutableState debugMode, MutableState taps) {
        this.develOptionsProvisionStateProvider = feedback;
        this.ldDebugMode = debugMode;
        this.navController = taps;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bit 0 of changed is passed on, and (changed & 3) != 2 asks for execution unless the low
        // two bits say nothing changed; otherwise the group is skipped.
        if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
            // Reading the state inside the composition subscribes this group to it, so a toggle of
            // debug mode reruns the body with the new colour.
            boolean debugMode = (boolean) this.ldDebugMode.getValue();
            boolean providerChanged = composer.changedInstance(this.develOptionsProvisionStateProvider);
            Object onProvider = composer.rememberedValue();
            // Only a change of provider identity rebuilds this callback; changes to navController
            // or ldDebugMode alone keep the old instance.
            if (providerChanged || onProvider == Composer.Empty) {
                onProvider = new DebugTapCounter(this.develOptionsProvisionStateProvider, this.navController, this.ldDebugMode);
                composer.updateRememberedValue(onProvider);
            }
            // The remembered instance is passed, so each recomposition with the same view reuses
            // the same DebugTapCounter object.
            content(debugMode, (Function0) onProvider, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // DebugModeSection.content, which the source lacks: the header fills its box and takes taps.
    private static void content(boolean debugMode, Function0 onTap, Composer composer) {
        // The palette and the name are read here and captured by the column lambda, so that lambda
        // only has to draw the text.
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        String name = StringResources.stringResource(R.string.app_name, composer);
        // The click is attached to the box that fills all available space, so a tap anywhere in
        // the header reaches the counter, not only a tap on the text.
        Modifier box = SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F).then(new ClickableElement(null, null, true, true, null, null, onTap));
        FoundationLayouts.column(box, Arrangements.TOP, Alignments.Start, (Function3) (scope, cc, cf) -> {
            TextHelpers.text(name, null, debugMode ? colors.warning : colors.accent, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, (Composer) cc, 0, 0, 131066);
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
