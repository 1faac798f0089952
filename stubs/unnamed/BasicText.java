package unnamed;

/**
 * Stand-in for androidx.compose.foundation.text.BasicTextKt: the BasicText composable for a
 * plain string.
 */
public final class BasicText {
    private BasicText() {
    }

    /**
     * BasicText(text, modifier, style, overflow (1 clip, 2 ellipsis, 3 visible), softWrap,
     * maxLines, minLines, color).
     */
    public static void text(String text, Modifier modifier, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, long color, Composer composer, int changed) {
        composer.startRestartGroup(-1186827822);
        boolean parametersChanged = composer.changed(text) | composer.changed(modifier) | composer.changed(style) | composer.changed(overflow)
                | composer.changed(softWrap) | composer.changed(maxLines) | composer.changed(minLines) | composer.changed(color);
        // Unlike Compose's BasicText, this one does not check minLines and maxLines, which Compose
        // requires to be positive with minLines at most maxLines.
        if (composer.shouldExecute(changed & 1, parametersChanged || (changed & 1) != 0)) {
            Modifier chain = (modifier != null ? modifier : EmptyModifier.INSTANCE).then(new TextElement(text, style, overflow, softWrap, maxLines, minLines, color));
            UiLayout.layout(chain, UiLayout.EMPTY_POLICY, null, composer);
        } else {
            composer.skipToGroupEnd();
        }
        composer.endRestartGroup().updateBlock = (c, flags) -> {
            text(text, modifier, style, overflow, softWrap, maxLines, minLines, color, (Composer) c, changed | 1);
            return kotlin.Unit.INSTANCE;
        };
    }
}
