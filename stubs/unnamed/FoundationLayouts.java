package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for androidx.compose.foundation.layout BoxKt, ColumnKt, RowKt and SpacerKt: the Box,
 * Column, Row and Spacer composables. Content lambdas get SCOPE (the layout scope instance), the
 * composer and the changed flags.
 */
public final class FoundationLayouts {
    /** The receiver handed to content lambdas (BoxScopeInstance, ColumnScopeInstance, RowScopeInstance). */
    public static final Object SCOPE = new Object();

    private FoundationLayouts() {
    }

    private static void emit(Modifier modifier, MeasurePolicy policy, Function3 content, Composer composer, int changed) {
        UiLayout.layout(modifier != null ? modifier : EmptyModifier.INSTANCE, policy, content == null ? null : (Function2) (c, f) -> {
            content.invoke(SCOPE, c, Integer.valueOf(changed >> 6 & 0x70 | 6));
            return kotlin.Unit.INSTANCE;
        }, composer);
    }

    /** Box(modifier, contentAlignment, propagateMinConstraints, content). */
    public static void box(Modifier modifier, BoxAlignment contentAlignment, boolean propagateMinConstraints, Function3 content, Composer composer, int changed) {
        composer.startReplaceGroup(733328855);
        // Builds a new BoxMeasurePolicy on every composition, where Compose's Box remembers it per
        // alignment and propagateMinConstraints.
        emit(modifier, new BoxMeasurePolicy(contentAlignment != null ? contentAlignment : Alignments.TopStart, propagateMinConstraints), content, composer, changed);
        composer.endReplaceGroup();
    }

    /** Box$default: bits of defaults (1 modifier, 2 contentAlignment, 4 propagateMinConstraints) take the defaults. */
    public static void box(Modifier modifier, BoxAlignment contentAlignment, boolean propagateMinConstraints, Function3 content, Composer composer, int changed, int defaults) {
        box((defaults & 1) != 0 ? null : modifier, (defaults & 2) != 0 ? null : contentAlignment, (defaults & 4) == 0 && propagateMinConstraints, content, composer, changed);
    }

    /** Column(modifier, verticalArrangement, horizontalAlignment, content). */
    public static void column(Modifier modifier, VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment, Function3 content, Composer composer, int changed) {
        composer.startReplaceGroup(-483455358);
        // Likewise a new ColumnMeasurePolicy each time, where Compose's Column remembers it per
        // arrangement and alignment.
        emit(modifier, new ColumnMeasurePolicy(verticalArrangement != null ? verticalArrangement : Arrangements.TOP,
                horizontalAlignment != null ? horizontalAlignment : Alignments.Start), content, composer, changed);
        composer.endReplaceGroup();
    }

    /** Column$default: bits of defaults (1 modifier, 2 arrangement, 4 alignment) take the defaults. */
    public static void column(Modifier modifier, VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment, Function3 content, Composer composer, int changed, int defaults) {
        column((defaults & 1) != 0 ? null : modifier, (defaults & 2) != 0 ? null : verticalArrangement, (defaults & 4) != 0 ? null : horizontalAlignment, content, composer, changed);
    }

    /** Row(modifier, horizontalArrangement, verticalAlignment, content). */
    public static void row(Modifier modifier, HorizontalArrangement horizontalArrangement, VerticalAlignment verticalAlignment, Function3 content, Composer composer, int changed) {
        composer.startReplaceGroup(693286680);
        // Likewise a new RowMeasurePolicy each time, where Compose's Row remembers it per
        // arrangement and alignment.
        emit(modifier, new RowMeasurePolicy(horizontalArrangement != null ? horizontalArrangement : Arrangements.START,
                verticalAlignment != null ? verticalAlignment : Alignments.Top), content, composer, changed);
        composer.endReplaceGroup();
    }

    /** Row$default: bits of defaults (1 modifier, 2 arrangement, 4 alignment) take the defaults. */
    public static void row(Modifier modifier, HorizontalArrangement horizontalArrangement, VerticalAlignment verticalAlignment, Function3 content, Composer composer, int changed, int defaults) {
        row((defaults & 1) != 0 ? null : modifier, (defaults & 2) != 0 ? null : horizontalArrangement, (defaults & 4) != 0 ? null : verticalAlignment, content, composer, changed);
    }

    /** Spacer(modifier): an empty layout of the modifier's size. */
    public static void spacer(Modifier modifier, Composer composer) {
        UiLayout.layout(modifier != null ? modifier : EmptyModifier.INSTANCE, UiLayout.EMPTY_POLICY, null, composer);
    }
}
