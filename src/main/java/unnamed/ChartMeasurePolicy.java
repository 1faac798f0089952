/*
 * Measures children for one of three chart layouts chosen by the kind byte, and hands the
 * placeables to a separate placer object. Kind 0 treats every child but the last as an
 * equal-height row and the last child as a column beside them. Kind 1 stacks the children and
 * makes the stack at least a minimum height. Any other kind holds out a selector child and an
 * inner-circle child and spreads the rest around a ring. The value field means a column width, a
 * minimum height or a fraction of the maximum height, depending on the kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ChartMeasurePolicy implements MeasurePolicy {
    /**
     * Picks the branch in measure: 0, 1, or anything else for the ring.
     */
    public final byte kind;
    public final float value;

    public ChartMeasurePolicy(float f, byte kind) {
        this.kind = kind;
        this.value = f;
    }

    /**
     * Kind 0 needs at least two children. Kinds 1 and higher accept any list, including an empty
     * one.
     */
    @Override // unnamed.p33
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        ChartMeasurePolicy measurePolicy = this;
        switch (measurePolicy.kind) {
            case 0:
                int maxWidth = Constraints.getMaxWidth(constraints);
                int pxInt = measureScope.roundToPx(measurePolicy.value);
                int pxInt2 = measureScope.roundToPx(14.0f) + pxInt;
                // Rows get the max width minus the column and 14 more rounded to px, never below
                // 0. For example, if value rounds to 40 px and 14 rounds to 42 px, a 1080 px max
                // width leaves 998 px.
                int i = maxWidth - pxInt2;
                if (i < 0) {
                    i = 0;
                }
                List copyOf = CollectionsKt.dropLast(list, 1);
                Iterator it = copyOf.iterator();
                if (it.hasNext()) {
                    // Despite the variable name, this holds the largest maxIntrinsicHeight that
                    // any row reports at the row width, and it is then raised to at least 64
                    // rounded to px.
                    int minIntrinsicWidth = ((Measurable) it.next()).maxIntrinsicHeight(i);
                    while (it.hasNext()) {
                        int minIntrinsicWidth2 = ((Measurable) it.next()).maxIntrinsicHeight(i);
                        if (minIntrinsicWidth < minIntrinsicWidth2) {
                            minIntrinsicWidth = minIntrinsicWidth2;
                        }
                    }
                    int pxInt3 = measureScope.roundToPx(64.0f);
                    if (minIntrinsicWidth < pxInt3) {
                        minIntrinsicWidth = pxInt3;
                    }
                    // The last child is measured as a column value px wide and as tall as
                    // all rows together, e.g. 4 rows of 168 px give 672.
                    Measurable measurable = (Measurable) CollectionsKt.last(list);
                    int size = copyOf.size() * minIntrinsicWidth;
                    // Both sizes must be non-negative before exact constraints are built, so a
                    // negative value makes pxInt negative and fails here.
                    if (!((pxInt >= 0) & (size >= 0))) {
                        InlineClassHelper.throwIllegalArgumentException("width and height must be >= 0");
                    }
                    PlaceableBox measure = measurable.measure(Constraints.create(pxInt, pxInt, size, size));
                    ArrayList rows = new ArrayList(CollectionsKt.collectionSizeOrDefault(copyOf, 10));
                    for (Measurable measurable2 : (List<Measurable>) copyOf) {
                        if (!((i >= 0) & (minIntrinsicWidth >= 0))) {
                            InlineClassHelper.throwIllegalArgumentException("width and height must be >= 0");
                        }
                        // Every row is measured at exactly the row width and the shared row
                        // height, so together the rows match the column's height.
                        rows.add(measurable2.measure(Constraints.create(i, i, minIntrinsicWidth, minIntrinsicWidth)));
                    }
                    // The layout spans the full max width, and its height is the row count times
                    // the row height. ChartBars receives the column, the rows, the column width
                    // and the row height.
                    return measureScope.layout(maxWidth, copyOf.size() * minIntrinsicWidth, MapsKt.emptyMap(), new ChartBars(measure, rows, pxInt, minIntrinsicWidth));
                }
                // Reached when the list has at most one child, because dropLast then leaves no
                // rows to size.
                UnreachableUtils.throwEmptyCollection();
                return null;
            case 1:
                // Each child is measured in list order against a copy of the incoming constraints
                // made by Constraints.copy.
                long looseConstraints = Constraints.copy(constraints, 0, 0, 0, Integer.MAX_VALUE, 3);
                ArrayList children = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    children.add(((Measurable) it2.next()).measure(looseConstraints));
                }
                int pxInt4 = measureScope.roundToPx(measurePolicy.value);
                Iterator it3 = children.iterator();
                int i2 = 0;
                while (it3.hasNext()) {
                    i2 += ((PlaceableBox) it3.next()).height;
                }
                // The stack is as tall as its children added together, but no shorter than value
                // in px. Children of 30 and 50 px with value rounding to 100 px give 100, and
                // children of 70 and 50 px give 120.
                int max = Math.max(pxInt4, i2);
                // Width is the incoming max width. ChartStack gets the final height and the
                // placeables in list order.
                return measureScope.layout(Constraints.getMaxWidth(constraints), max, MapsKt.emptyMap(), new ChartStack(max, children));
            default:
                // The maximum height scaled by value is passed on to ChartRing; for example, 0.4
                // of a 1000 px maximum gives 400.
                float maxHeight = ((float) Constraints.getMaxHeight(constraints)) * measurePolicy.value;
                int i3 = 0;
                long childConstraints = Constraints.copy(constraints, 0, 0, 0, 0, 10);
                ArrayList others = new ArrayList(list.size());
                int size2 = list.size();
                int i4 = 0;
                SelectionMode selectionMode = SelectionMode.InnerCircle;
                while (true) {
                    if (i4 >= size2) {
                        break;
                    }
                    Object child = list.get(i4);
                    Measurable measurable3 = (Measurable) child;
                    // Children tagged Selector or InnerCircle are held out, and every other child
                    // goes on the ring in list order.
                    if (!(Constants.layoutIdOf(measurable3) == SelectionMode.Selector || Constants.layoutIdOf(measurable3) == selectionMode)) {
                        others.add(child);
                    }
                    i4++;
                }
                ArrayList otherPlaceables = new ArrayList(others.size());
                int size3 = others.size();
                for (int i5 = 0; i5 < size3; i5++) {
                    otherPlaceables.add(((Measurable) others.get(i5)).measure(childConstraints));
                }
                // Only the first child with each tag is used; when a tag is absent its lookup
                // stays null and nothing is measured for it.
                int size4 = list.size();
                int i6 = 0;
                Object found;
                while (true) {
                    if (i6 >= size4) {
                        found = null;
                        break;
                    }
                    found = list.get(i6);
                    if (Constants.layoutIdOf((Measurable) found) == SelectionMode.Selector) {
                        break;
                    }
                    i6++;
                }
                Measurable measurable4 = (Measurable) found;
                int size5 = list.size();
                while (true) {
                    if (i3 >= size5) {
                        found = null;
                        break;
                    }
                    found = list.get(i3);
                    if (Constants.layoutIdOf((Measurable) found) == selectionMode) {
                        break;
                    }
                    i3++;
                }
                Measurable measurable5 = (Measurable) found;
                // 2π radians shared evenly between the remaining children
                float angleStep = 6.2831855f / ((float) otherPlaceables.size());
                PlaceableBox measure2 = measurable4 != null ? measurable4.measure(childConstraints) : null;
                PlaceableBox measure3 = measurable5 != null ? measurable5.measure(childConstraints) : null;
                // The layout reports the incoming minimum width and height, while the full
                // constraints are still passed to ChartRing.
                int widthOf = Constraints.getMinWidth(constraints);
                int heightOf = Constraints.getMinHeight(constraints);
                Map emptyMap = MapsKt.emptyMap();
                ChartRing chartRing = new ChartRing(measure2, otherPlaceables, measure3, constraints, maxHeight, angleStep);
                return measureScope.layout(widthOf, heightOf, emptyMap, chartRing);
        }
    }
}
