/*
 * Layout modifier node that raises a child's minimum constraints and intrinsic sizes to floors,
 * where NaN means no floor. The field minWidth supplies the width floor and the field maxWidth
 * supplies the height floor. Each floor is turned into pixels by the given scope.
 */
package unnamed;

public final class SizeModifierNode extends ModifierNode implements LayoutNodeModifier {
    public float minWidth;
    public float maxWidth;

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int i) {
        int b = measurable.minHeightFor(i);
        // The result is the larger of the child's value and the floor; a NaN floor counts as 0,
        // leaving the child's value.
        int p0 = Float.isNaN(this.maxWidth) ? 0 : scope.toPixels(this.maxWidth);
        return b < p0 ? p0 : b;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        boolean isNaN = Float.isNaN(this.minWidth);
        int coercedHeight = 0;
        int minW;
        // A floor applies only when the incoming minimum is 0, and it is held to 0 through the
        // incoming maximum. For example, 126 px against a maximum of 100 gives a minimum of 100.
        if (!isNaN && Constraints.minWidthOf(j) == 0) {
            int p0 = measureScope.roundToPx(this.minWidth);
            minW = Constraints.maxWidthOf(j);
            if (p0 < 0) {
                p0 = 0;
            }
            if (p0 <= minW) {
                minW = p0;
            }
        } else {
            minW = Constraints.minWidthOf(j);
        }
        // Maximum width and height pass through unchanged, so only the minimums move.
        int maxW = Constraints.maxWidthOf(j);
        int minH;
        if (!Float.isNaN(this.maxWidth) && Constraints.minHeightOf(j) == 0) {
            int p0 = measureScope.roundToPx(this.maxWidth);
            minH = Constraints.maxHeightOf(j);
            if (p0 >= 0) {
                coercedHeight = p0;
            }
            if (coercedHeight <= minH) {
                minH = coercedHeight;
            }
        } else {
            minH = Constraints.minHeightOf(j);
        }
        PlaceableBox placeable = measurable.measureWith(ConstraintsBuilder.of(minW, maxW, minH, Constraints.maxHeightOf(j)));
        // The layout takes the child's measured size as its own.
        return measureScope.layout(placeable.width, placeable.height, EmptyMap.EMPTY, new PlacementLambda(placeable, (byte) 15));
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int i) {
        int height = measurable.maxHeightFor(i);
        int p0 = Float.isNaN(this.maxWidth) ? 0 : scope.toPixels(this.maxWidth);
        return height < p0 ? p0 : height;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int i) {
        int p = measurable.maxWidthFor(i);
        int p0 = Float.isNaN(this.minWidth) ? 0 : scope.toPixels(this.minWidth);
        return p < p0 ? p0 : p;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int i) {
        int x = measurable.minWidthFor(i);
        int p0 = Float.isNaN(this.minWidth) ? 0 : scope.toPixels(this.minWidth);
        return x < p0 ? p0 : x;
    }
}
