package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.compose.foundation.text.BasicTextFieldKt for a String value: the text of
 * the value in the style (in the theme's text colour when the style has none, as the callers'
 * Material text fields draw it), with the input node that edits it.
 */
public final class BasicTextField {
    private BasicTextField() {
    }

    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean singleLine, TextStyle style, int inputType, Composer composer, int changed) {
        composer.startRestartGroup(945255183);
        boolean parametersChanged = composer.changed(value) | composer.changedInstance(onValueChange) | composer.changed(modifier) | composer.changed(enabled)
                | composer.changed(singleLine) | composer.changed(style) | composer.changed(inputType);
        if (composer.shouldExecute(changed & 1, parametersChanged || (changed & 1) != 0)) {
            Modifier chain = (modifier != null ? modifier : EmptyModifier.INSTANCE).then(new TextFieldElement(value, onValueChange, enabled, singleLine, inputType))
                    .then(new TextElement(value, style, 1, !singleLine, singleLine ? 1 : 0, 1, style != null && DrawScope.isSpecified(style.color) ? style.color
                            : ((ThemeColors) composer.consume(ScaffoldHelper.LOCAL_COLOR_SCHEME)).onBackground));
            UiLayout.layout(chain, UiLayout.EMPTY_POLICY, null, composer);
        } else {
            composer.skipToGroupEnd();
        }
        composer.endRestartGroup().updateBlock = (c, flags) -> {
            textField(value, onValueChange, modifier, enabled, singleLine, style, inputType, (Composer) c, changed | 1);
            return kotlin.Unit.INSTANCE;
        };
    }
}
