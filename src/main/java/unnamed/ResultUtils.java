/*
 * Bridges two failure shapes to Kotlin's throwOnFailure and composes a form notice. notice stacks
 * a severity line above the message in a column padded only at the top.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;

/**
 * Kotlin's result helpers (kotlin.ResultKt) as the code calls them. A failed result is the
 * project's Failure or Kotlin's own failure value. Also the notice that a form shows under its
 * fields (its code is not in the source; written from its caller, MqttDestinationForm).
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the exception a failed result holds; any other value passes. */
    public static void throwOnFailure(Object value) {
        if (value instanceof Failure) {
            // createFailure wraps the project's exception as a Kotlin failure, so this call always
            // throws and the check below is reached only by other values.
            ResultKt.throwOnFailure(ResultKt.createFailure(((Failure) value).exception));
        }
        ResultKt.throwOnFailure(value);
    }

    /**
     * A message beside the line that tells its severity, under a top padding. Defaults: bit 2 the
     * modifier.
     */
    public static void notice(String text, Severity severity, Modifier modifier, float topPadding, Composer composer, int changed, int defaults) {
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        // Bit 2 of defaults wins over a given modifier: defaults 4 together with a modifier still
        // starts from EmptyModifier.
        Modifier base = (defaults & 4) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        FoundationLayouts.column(Paddings.padding(base, 0.0F, topPadding, 0.0F, 0.0F), Arrangements.TOP, Alignments.Start, (Function3) (scope, c, f) -> {
            Composer column = (Composer) c;
            SeverityLine.show(null, severity, column, 0, 1);
            // Only Warning gets warningText; every other severity uses the palette's normal text
            // colour.
            TextHelpers.text(text, null, severity == Severity.Warning ? colors.warningText : colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, column, 0, 0, 131066);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
    }
}
