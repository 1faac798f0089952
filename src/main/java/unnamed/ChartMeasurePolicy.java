package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Measure policy with three layouts selected by kind; value is a size in dp for kinds 0 and 1 and
 * a height fraction for the rest.
 */
public final class ChartMeasurePolicy implements p33 {
    public final byte kind;
    public final float value;

    public ChartMeasurePolicy(float f, byte kind) {
        this.kind = kind;
        this.value = f;
    }

    @Override // unnamed.p33
    public final q33 d(r33 measureScope, List list, long constraints) {
        ChartMeasurePolicy measurePolicy = this;
        switch (measurePolicy.kind) {
            case 0:
                int maxWidth = gj0.h(constraints);
                int pxInt = measureScope.p0(measurePolicy.value);
                // Space reserved on the left is value plus 14 dp; the rest, floored at 0, is the
                // width each row child gets.
                int pxInt2 = measureScope.p0(14.0f) + pxInt;
                int i = maxWidth - pxInt2;
                if (i < 0) {
                    i = 0;
                }
                List copyOf = CollectionUtils.copyOf(list);
                Iterator it = copyOf.iterator();
                if (it.hasNext()) {
                    // Row height is the tallest child at that width, but at least 64 dp; e.g.
                    // tallest 50 px with 64 dp equal to 168 px gives 168.
                    int minIntrinsicWidth = ((k33) it.next()).b(i);
                    while (it.hasNext()) {
                        int minIntrinsicWidth2 = ((k33) it.next()).b(i);
                        if (minIntrinsicWidth < minIntrinsicWidth2) {
                            minIntrinsicWidth = minIntrinsicWidth2;
                        }
                    }
                    int pxInt3 = measureScope.p0(64.0f);
                    if (minIntrinsicWidth < pxInt3) {
                        minIntrinsicWidth = pxInt3;
                    }
                    // The last child is measured again as a column value px wide and as tall as
                    // all rows together, e.g. 4 rows of 168 px give 672.
                    k33 measurable = (k33) CollectionUtils.last(list);
                    int size = copyOf.size() * minIntrinsicWidth;
                    if (!((pxInt >= 0) & (size >= 0))) {
                        fa2.a("width and height must be >= 0");
                    }
                    PlaceableBox measure = measurable.C(ConstraintBuilder.of(pxInt, pxInt, size, size));
                    ArrayList rows = new ArrayList(ListUtils.defaultCapacity(copyOf, 10));
                    for (k33 measurable2 : (List<k33>) copyOf) {
                        if (!((i >= 0) & (minIntrinsicWidth >= 0))) {
                            fa2.a("width and height must be >= 0");
                        }
                        rows.add(measurable2.C(ConstraintBuilder.of(i, i, minIntrinsicWidth, minIntrinsicWidth)));
                    }
                    return measureScope.L(maxWidth, copyOf.size() * minIntrinsicWidth, t11.f, new ChartBars(measure, rows, pxInt, minIntrinsicWidth));
                }
                // An empty child list throws here, since a maximum height needs at least one
                // child.
                UnreachableUtils.throwEmptyCollection();
                return null;
            case 1:
                // Children are measured with no upper height limit, and the layout is the sum of
                // their heights, but never less than value in px.
                long looseConstraints = gj0.a(constraints, 0, 0, 0, Integer.MAX_VALUE, 3);
                ArrayList children = new ArrayList(ListUtils.defaultCapacity(list, 10));
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    children.add(((k33) it2.next()).C(looseConstraints));
                }
                int pxInt4 = measureScope.p0(measurePolicy.value);
                Iterator it3 = children.iterator();
                int i2 = 0;
                while (it3.hasNext()) {
                    i2 += ((PlaceableBox) it3.next()).height;
                }
                int max = Math.max(pxInt4, i2);
                return measureScope.L(gj0.h(constraints), max, t11.f, new ChartStack(max, children));
            default:
                // Default kind: ring radius basis is max height times value.
                float maxHeight = ((float) gj0.g(constraints)) * measurePolicy.value;
                int i3 = 0;
                long childConstraints = gj0.a(constraints, 0, 0, 0, 0, 10);
                ArrayList others = new ArrayList(list.size());
                int size2 = list.size();
                int i4 = 0;
                SelectionMode selectionMode = SelectionMode.InnerCircle;
                while (true) {
                    if (i4 >= size2) {
                        break;
                    }
                    Object child = list.get(i4);
                    k33 measurable3 = (k33) child;
                    // Children tagged Selector or InnerCircle are excluded from the ring; only the
                    // first of each tag is measured separately, and missing ones stay null.
                    if (!(Constants.selectionOf(measurable3) == SelectionMode.Selector || Constants.selectionOf(measurable3) == selectionMode)) {
                        others.add(child);
                    }
                    i4++;
                }
                ArrayList otherPlaceables = new ArrayList(others.size());
                int size3 = others.size();
                for (int i5 = 0; i5 < size3; i5++) {
                    otherPlaceables.add(((k33) others.get(i5)).C(childConstraints));
                }
                int size4 = list.size();
                int i6 = 0;
                Object found;
                while (true) {
                    if (i6 >= size4) {
                        found = null;
                        break;
                    }
                    found = list.get(i6);
                    if (Constants.selectionOf((k33) found) == SelectionMode.Selector) {
                        break;
                    }
                    i6++;
                }
                k33 measurable4 = (k33) found;
                int size5 = list.size();
                while (true) {
                    if (i3 >= size5) {
                        found = null;
                        break;
                    }
                    found = list.get(i3);
                    if (Constants.selectionOf((k33) found) == selectionMode) {
                        break;
                    }
                    i3++;
                }
                k33 measurable5 = (k33) found;
                // 2π radians shared evenly between the remaining children
                float angleStep = 6.2831855f / ((float) otherPlaceables.size());
                PlaceableBox measure2 = measurable4 != null ? measurable4.C(childConstraints) : null;
                PlaceableBox measure3 = measurable5 != null ? measurable5.C(childConstraints) : null;
                int widthOf = gj0.j(constraints);
                int heightOf = gj0.i(constraints);
                t11 emptyMap = t11.f;
                ChartRing chartRing = new ChartRing(measure2, otherPlaceables, measure3, constraints, maxHeight, angleStep);
                return measureScope.L(widthOf, heightOf, emptyMap, chartRing);
        }
    }
}
