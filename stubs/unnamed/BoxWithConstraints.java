package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints: a Box
 * whose content is handed the constraints the box is measured with. Without subcomposition here,
 * the box keeps the last constraints in a state that its measure policy updates, so the content
 * composes again when they change (it composes once the box has been measured).
 */
public final class BoxWithConstraints {
    private BoxWithConstraints() {
    }

    /** BoxWithConstraints$default: bits of defaults (1 modifier, 2 contentAlignment, 4 propagateMinConstraints) take the defaults. */
    public static void layout(Modifier modifier, BoxAlignment contentAlignment, boolean propagateMinConstraints, Function3 content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(1781813501);
        Modifier outer = (defaults & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        BoxAlignment alignment = (defaults & 2) != 0 || contentAlignment == null ? Alignments.TopStart : contentAlignment;
        boolean propagate = (defaults & 4) == 0 && propagateMinConstraints;
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(remembered);
        }
        MutableState measured = (MutableState) remembered;
        DensityScope density = (DensityScope) composer.consume(AndroidLocals.LOCAL_DENSITY);
        BoxMeasurePolicy box = new BoxMeasurePolicy(alignment, propagate);
        MeasurePolicy policy = (scope, measurables, constraints) -> {
            Long now = Long.valueOf(constraints);
            if (!now.equals(measured.getValue())) {
                measured.setValue(now);
            }
            return box.measure(scope, measurables, constraints);
        };
        Long constraints = (Long) measured.getValue();
        UiLayout.layout(outer, policy, constraints == null ? null : (Function2) (c, f) -> {
            content.invoke(new ConstraintsScope(density, constraints.longValue()), c, Integer.valueOf(changed >> 3 & 0x70));
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }
}
