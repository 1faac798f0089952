/*
 * Composable callback with two modes chosen by the constructor. Tag 1 draws an action button from
 * the text, modifier, color, enabled flag and click callback. Tag 0 provides the given insets as a
 * composition local around an OverlayBodyLambda built from the color, enabled flag, modifier and
 * body content. In tag 0, the composer is asked whether to run, and the group is skipped when it
 * says no. Each call returns Unit.
 */
package unnamed;

public final class OverlaySyncAction implements ArgsFunction {

    public final byte $arity;
    public final Object $subject;
    public final long $color;
    public final boolean $enabled;
    public final UiModifier $modifier;
    public final Object $payload;

    /**
     * The changed argument is not stored; the button path passes updateChangedFlags(1) instead.
     */
    public OverlaySyncAction(String restartButtonText, UiModifier modifier, long color, boolean enabled, Callback onRestartButtonClick, int changed) {
        this.$arity = (byte) 1;
        this.$subject = restartButtonText;
        this.$modifier = modifier;
        this.$color = color;
        this.$enabled = enabled;
        this.$payload = onRestartButtonClick;
    }

    public OverlaySyncAction(InsetsValue insets, long color, boolean enabled, UiModifier modifier, SlotContent bodyText) {
        this.$arity = (byte) 0;
        this.$subject = insets;
        this.$color = color;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$payload = bodyText;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The tag set by the constructor decides how $subject and $payload are cast below.
        if ($arity != 0) {
            String str = (String) $subject;
            Callback callback = (Callback) $payload;
            Composer composer2 = (Composer) composer;
            ((Integer) changed).getClass();
            int flags = ErrorConverter.updateChangedFlags(1);
            FutureUtils.actionButton(str, $modifier, $color, $enabled, callback, composer2, flags);
            return Unit.INSTANCE;
        }
        InsetsValue insets = (InsetsValue) $subject;
        SlotContent bodyText = (SlotContent) $payload;
        Composer composer2 = (Composer) composer;
        int changedFlags = (Integer) changed;
        // shouldExecute gets bit 0 of changed and whether bits 0 and 1 together differ from 2; for
        // example, changed = 2 gives (0, false).
        if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            Preconditions.provideLocal(CompositionLocals.localInsets.provides(insets), ComposableLambdas.composableLambda(1260045569, new OverlayBodyLambda($color, $enabled, $modifier, bodyText), composer2), composer2, 56);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
