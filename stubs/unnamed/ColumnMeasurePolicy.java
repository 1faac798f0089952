package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for androidx.compose.foundation.layout.ColumnMeasurePolicy (the vertical
 * RowColumnMeasurePolicy of foundation): children one under another, arranged vertically,
 * aligned horizontally; weighted children share the height that is left.
 */
public final class ColumnMeasurePolicy implements MeasurePolicy {
    public final VerticalArrangement verticalArrangement;
    public final HorizontalAlignment horizontalAlignment;

    public ColumnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    /** ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed): the policy, remembered per arrangement and alignment. */
    public static ColumnMeasurePolicy columnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment, Composer composer, int changed) {
        boolean invalid = composer.changed(verticalArrangement) | composer.changed(horizontalAlignment);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Empty) {
            remembered = new ColumnMeasurePolicy(verticalArrangement, horizontalAlignment);
            composer.updateRememberedValue(remembered);
        }
        return (ColumnMeasurePolicy) remembered;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        return measureLine(scope, measurables, constraints, true, this.verticalArrangement, null, this.horizontalAlignment, null);
    }

    /**
     * The Row/Column algorithm: non-weighted children first, then the weighted ones share what is
     * left of the main axis; the cross axis is as large as the largest child.
     */
    static MeasureResult measureLine(MeasureScope scope, List measurables, long constraints, boolean vertical, VerticalArrangement verticalArrangement,
                                     HorizontalArrangement horizontalArrangement, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment) {
        int count = measurables.size();
        int mainMin = vertical ? Constraints.getMinHeight(constraints) : Constraints.getMinWidth(constraints);
        int mainMax = vertical ? Constraints.getMaxHeight(constraints) : Constraints.getMaxWidth(constraints);
        int crossMin = vertical ? Constraints.getMinWidth(constraints) : Constraints.getMinHeight(constraints);
        int crossMax = vertical ? Constraints.getMaxWidth(constraints) : Constraints.getMaxHeight(constraints);
        float spacingDp = vertical ? verticalArrangement.getSpacing() : horizontalArrangement.getSpacing();
        int spacing = scope.roundToPx(spacingDp);
        PlaceableBox[] placeables = new PlaceableBox[count];
        RowColumnParentData[] data = new RowColumnParentData[count];
        float totalWeight = 0;
        int fixedSpace = 0;
        int crossSize = 0;
        int weightedCount = 0;
        for (int i = 0; i < count; i++) {
            Measurable child = (Measurable) measurables.get(i);
            Object parentData = child.getParentData();
            data[i] = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
            float weight = data[i] != null ? data[i].weight : 0;
            if (weight > 0) {
                totalWeight += weight;
                weightedCount++;
                continue;
            }
            int remaining = mainMax == Constraints.Infinity ? Constraints.Infinity : Math.max(0, mainMax - fixedSpace - spacing * i);
            long childConstraints = vertical ? Constraints.create(0, crossMax, 0, remaining) : Constraints.create(0, remaining, 0, crossMax);
            PlaceableBox placeable = child.measure(childConstraints);
            placeables[i] = placeable;
            fixedSpace += vertical ? placeable.height : placeable.width;
            crossSize = Math.max(crossSize, vertical ? placeable.width : placeable.height);
        }
        if (weightedCount > 0) {
            // With an unbounded main axis, weighted children share nothing here; Compose instead
            // shares out whatever of the main-axis minimum the fixed children and spacing leave.
            int spaceForWeights = mainMax == Constraints.Infinity ? 0 : Math.max(0, mainMax - fixedSpace - spacing * Math.max(0, count - 1));
            float perWeight = totalWeight > 0 ? spaceForWeights / totalWeight : 0;
            int given = 0;
            int lastWeighted = -1;
            for (int i = 0; i < count; i++) {
                if (placeables[i] == null) {
                    lastWeighted = i;
                }
            }
            for (int i = 0; i < count; i++) {
                if (placeables[i] != null) {
                    continue;
                }
                Measurable child = (Measurable) measurables.get(i);
                // The last weighted child takes whatever rounding left over. For example, 100 px
                // over three weights of 1 gives 33, 33 and 34 here, whereas Compose hands the
                // leftover pixels one each to the first weighted children, giving 34, 33 and 33.
                int share = i == lastWeighted ? Math.max(0, spaceForWeights - given) : Math.max(0, Math.round(data[i].weight * perWeight));
                given += share;
                int mainChildMin = data[i].fill ? share : 0;
                long childConstraints = vertical ? Constraints.create(0, crossMax, mainChildMin, share) : Constraints.create(mainChildMin, share, 0, crossMax);
                PlaceableBox placeable = child.measure(childConstraints);
                placeables[i] = placeable;
                crossSize = Math.max(crossSize, vertical ? placeable.width : placeable.height);
            }
        }
        int[] sizes = new int[count];
        int used = 0;
        for (int i = 0; i < count; i++) {
            sizes[i] = vertical ? placeables[i].height : placeables[i].width;
            used += sizes[i];
        }
        used += spacing * Math.max(0, count - 1);
        int mainSize = totalWeight > 0 && mainMax != Constraints.Infinity ? mainMax : Math.max(used, mainMin);
        if (mainMax != Constraints.Infinity) {
            mainSize = Math.min(mainSize, mainMax);
        }
        int cross = Math.max(crossSize, crossMin);
        if (crossMax != Constraints.Infinity) {
            cross = Math.min(cross, crossMax);
        }
        int[] positions = new int[count];
        if (vertical) {
            verticalArrangement.placeVertically(scope, mainSize, sizes, positions);
        } else {
            horizontalArrangement.placeHorizontally(scope, mainSize, sizes, scope.getLayoutDirection(), positions);
        }
        int width = vertical ? cross : mainSize;
        int height = vertical ? mainSize : cross;
        LayoutDirection direction = scope.getLayoutDirection();
        int finalCross = cross;
        return scope.layout(width, height, Collections.emptyMap(), placement -> {
            EventHolder placer = (EventHolder) placement;
            for (int i = 0; i < count; i++) {
                PlaceableBox placeable = placeables[i];
                Object own = data[i] != null ? data[i].crossAxisAlignment : null;
                if (vertical) {
                    HorizontalAlignment alignment = own instanceof HorizontalAlignment ? (HorizontalAlignment) own : horizontalAlignment;
                    int x = alignment.align(placeable.width, finalCross, direction);
                    placer.place(placeable, x, positions[i]);
                } else {
                    VerticalAlignment alignment = own instanceof VerticalAlignment ? (VerticalAlignment) own : verticalAlignment;
                    int y = alignment.align(placeable.height, finalCross);
                    placer.place(placeable, positions[i], y);
                }
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColumnMeasurePolicy && ((ColumnMeasurePolicy) other).verticalArrangement.equals(this.verticalArrangement)
                && ((ColumnMeasurePolicy) other).horizontalAlignment.equals(this.horizontalAlignment);
    }

    @Override
    public int hashCode() {
        return this.verticalArrangement.hashCode() * 31 + this.horizontalAlignment.hashCode();
    }
}
