/*
 * Composes three link rows beside the About header: a connection row whose status text and colour
 * depend on whether a DestinationEntry exists, a stack row and an own-server row. Each row's click
 * is a remembered lambda that is rebuilt only when what it captures changes: ConnectionLambda on
 * the entry or controller, ContextLambda on the context and ControllerLambda on the controller.
 * Colours come from the theme palette in LOCAL_COLORS, read for each row.
 */
package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The About home's link rows beside its header (ComposeDispatchLambda kind 1, moved here whole):
 * Home Assistant (connected, or pair by code), the Life Dashboard stack, and the own server.
 */
public final class AboutHomeLinks implements Function2 {
    /**
     * Null means not connected: the status switches to the pair-by-code string and the colour to
     * muted.
     */
    public final DestinationEntry first;
    public final LDNavigator second;
    /**
     * The context that both the connection and stack callbacks capture.
     */
    public final Context third;

    public AboutHomeLinks(DestinationEntry entry, LDNavigator controller, Context context) {
        this.first = entry;
        this.second = controller;
        this.third = context;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object empty = Composer.Empty;
        Modifier modifier = EmptyModifier.INSTANCE;
        DestinationEntry entry = this.first;
        LDNavigator controller = this.second;
        Context context = this.third;
        Composer composer = (Composer) arg1;
        int intValue = (Integer) arg2;
        // Bit 0 of the flags is passed through, and (flags & 3) == 2 means nothing changed, so the
        // composer may skip the whole body; the else branch must then call skipToGroupEnd to stay
        // aligned.
        if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
            String status = StringResources.stringResource(entry != null ? R.string.ld_about_connected : R.string.ld_about_pair_code, composer);
            long statusColor;
            if (entry != null) {
                // The two branches open groups with different keys so that switching between
                // connected and not connected replaces the group instead of mixing up its slots.
                composer.startGroup(525046877);
                // Both branches read the same palette and differ only in the field: accent when
                // connected, muted when not.
                statusColor = ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).accent;
            } else {
                composer.startGroup(525047988);
                statusColor = ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).muted;
            }
            // Closes whichever group the if or else opened; both paths must reach this single end.
            composer.endGroup(false);
            long color = statusColor;
            // Both checks run, because the non-short-circuit OR records change state for each
            // input in turn; the callback is rebuilt only when the entry or controller changed.
            boolean changed = composer.changedInstance(entry) | composer.changed(controller);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
                // ConnectionLambda also captures context, but a new context alone does not replace
                // it, so the old instance keeps the earlier context.
                remembered = new ConnectionLambda(entry, controller, context);
                composer.updateRememberedValue(remembered);
            }
            // The title here and on the stack row is a fixed literal rather than a string
            // resource; only the status line is localised.
            LayoutKit.linkRow(6, color, (Function0) remembered, composer, modifier, "Home Assistant", status);
            String stackText = StringResources.stringResource(R.string.ld_about_set_up_stack, composer);
            long stackColor = ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).accent;
            // Each remember block reads the next slot in order, so these three blocks must keep
            // this order and must all run on every composition.
            boolean changedContext = composer.changedInstance(context);
            Object remembered2 = composer.rememberedValue();
            // Rebuilding the callback only when the context instance changes keeps the same
            // lambda across recompositions, so the row is not seen as changed.
            if (changedContext || remembered2 == empty) {
                remembered2 = new ContextLambda(context, (byte) 0);
                composer.updateRememberedValue(remembered2);
            }
            LayoutKit.linkRow(6, stackColor, (Function0) remembered2, composer, modifier, "Life Dashboard Stack", stackText);
            String serverTitle = StringResources.stringResource(R.string.ld_about_own_server, composer);
            String serverSubtitle = StringResources.stringResource(R.string.ld_about_own_server_sub, composer);
            long serverColor = ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).accent;
            // This check compares controller against its own slot; the connection row's earlier
            // check on the same controller does not carry over.
            boolean changedController = composer.changed(controller);
            Object remembered3 = composer.rememberedValue();
            if (changedController || remembered3 == empty) {
                remembered3 = new ControllerLambda(controller, (byte) 0);
                composer.updateRememberedValue(remembered3);
            }
            // Unlike the first two rows, this row takes both title and subtitle from resources,
            // and its first argument is 0 instead of 6.
            LayoutKit.linkRow(0, serverColor, (Function0) remembered3, composer, modifier, serverTitle, serverSubtitle);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
