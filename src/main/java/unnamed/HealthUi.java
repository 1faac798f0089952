/*
 * Draws one record type's resolution row and its expandable interval picker. A remembered boolean
 * state, keyed per type through a movable group, decides whether IntervalChips are composed under
 * the row. A click on the row flips that state. The type's display name and the current interval's
 * label are resolved from string resources on every composition.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The resolution row of one record type (its code is not in the source; written from its callers,
 * ResolutionRows, and the chips it opens, IntervalChips): the type's name and the interval it is
 * sent at; tapping the row opens the chips of every interval under it, and choosing one closes
 * them and hands it to onChange.
 */
public final class HealthUi {
    private HealthUi() {
    }

    public static void aggregationRow(HealthRecordType type, SampleInterval aggregation, Function1 onChange, Composer composer, int changed) {
        // Keys the group by type, so the remembered expanded flag moves with its row when the list
        // of types reorders instead of jumping to another row.
        composer.startMovableGroup(-1898412170, type);
        Object remembered = composer.rememberedValue();
        // Empty means nothing is remembered yet, which is true only on this group's first
        // composition. Later compositions reuse the same state object.
        if (remembered == Composer.Empty) {
            // Whether the chips are open.
            remembered = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        MutableState expanded = (MutableState) remembered;
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        String name = StringResources.stringResource(type.getDisplayNameRes(), composer);
        // The interval is turned into a resource id by IntervalLabel, then resolved here.
        String current = StringResources.stringResource(IntervalLabel.label(aggregation), composer);
        Modifier row = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F)
                .then(new ClickableElement(null, null, true, true, null, new Role(0), () -> {
                    expanded.setValue(!((Boolean) expanded.getValue()));
                    return Unit.INSTANCE;
                })), 12.0F, 10.0F);
        FoundationLayouts.row(row, Arrangements.SPACE_BETWEEN, Alignments.CenterVertically, (Function3) (scope, rc, rf) -> {
            TextHelpers.text(name, null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, (Composer) rc, 0, 0, 131064);
            TextHelpers.text(current, null, colors.accent, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, (Composer) rc, 0, 0, 131064);
            return Unit.INSTANCE;
        }, composer, 0);
        // IntervalChips also receives the expanded state, so choosing an interval can close the
        // picker and report the choice through onChange.
        if ((Boolean) expanded.getValue()) {
            FoundationLayouts.column(Paddings.padding(EmptyModifier.INSTANCE, 12.0F, 0.0F, 12.0F, 10.0F), Arrangements.spacedBy(6.0F), Alignments.Start,
                    new IntervalChips(aggregation, expanded, onChange), composer, 0);
        }
        // Must pair with startMovableGroup on every path; the method has no early return that
        // could skip it.
        composer.endMovableGroup();
    }
}
