/*
 * Draws a small line chart of numeric values onto a DrawScope. Each value becomes a packed Offset:
 * its index is spread across the width minus padding, and its value is scaled between the list's
 * minimum and maximum across the height. A path is then stroked through the points, and the last
 * point is marked with a circle. The stroke width is read from an animated float at draw time.
 * Right-to-left layouts mirror the canvas rather than recomputing the points.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LinePathFunction implements Function1 {

    public final ArrayList items;
    public final FloatAnimatable strokeWidth;
    public final long color;

    public LinePathFunction(ArrayList items, FloatAnimatable strokeWidth, long color) {
        this.items = items;
        this.strokeWidth = strokeWidth;
        this.color = color;

    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        scope.getClass();
        ArrayList arrayList = this.items;
        // Nothing is drawn for an empty list, which also keeps first and last below from running
        // on no points.
        if (arrayList.isEmpty()) {
            return Unit.INSTANCE;
        }

        // the size packs width in the high 32 bits and height in the low 32 bits
        float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));

        float paddingDp = 3f;
        // wtf3 is the padding in pixels kept clear on each edge; wtf is only passed on to
        // drawLinePath.
        float wtf3 = scope.toPx(paddingDp);
        float wtf = scope.toPx(2f);
        double min = CollectionUtils.minValue(arrayList);
        double max = CollectionUtils.maxValue(arrayList);
        // A flat series, where max equals min, uses 1 as the range, so every point sits at the
        // bottom padding instead of dividing by zero.
        double range = max > min ? max - min : 1.0;
        // Example: width 106px, wtf3 3px and five values give a step of 100/4 = 25 and x positions
        // 3, 28, 53, 78, 103; a single value has step 0 and is placed at width - wtf3.
        float step = arrayList.size() > 1 ? (width - wtf3 * 2f) / (arrayList.size() - 1) : 0.0F;
        Iterator iterator = arrayList.iterator();
        boolean rtl = scope.getLayoutDirection() == LayoutDirection.Rtl;
        long lineColor = this.color;

        int index = 0;
        ArrayList points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));

        while (iterator.hasNext()) {
            Object value = iterator.next();
            int nextIndex = index + 1;
            // index turns negative only after int overflow, which throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Example: height 50, wtf3 3, min 0, max 10 and value 5 give y = 47 - 44 * 0.5 = 25;
            // the minimum lands at 47 and the maximum at 3.
            double valueD = ((Number) value).doubleValue();
            float x = arrayList.size() > 1 ? (index * step) + wtf3 : width - wtf3;
            // x goes into the high 32 bits, y into the low 32 bits
            points.add(new Offset((long) Float.floatToRawIntBits(x) << 32
                    | Float.floatToRawIntBits((height - wtf3) - (height - wtf3 * 2) * (float) ((valueD - min) / range)) & 4294967295L));
            index = nextIndex;
        }

        float floatValue = ((Number) strokeWidth.getValue()).floatValue();
        boolean mirrored = rtl;
        Canvas canvas = scope.getCanvas();
        // The matching restore sits in the finally block, so the mirroring scale cannot carry into
        // later drawing even if a draw call throws.
        canvas.save();

        try {
            if (mirrored) {
                // mirror horizontally around the center for right-to-left layouts
                canvas.scale(-1.0F, 1.0F, width / 2.0F, height / 2.0F);
            }
            final int pointCount = points.size();
            // With a single point no line is stroked; only the end circle is drawn.
            if (pointCount > 1) {
                Path linePath = new Path();
                float startX = Float.intBitsToFloat((int) (((Offset) CollectionUtils.first(points)).packedValue >> 32));
                float startY = Float.intBitsToFloat((int) (((Offset) CollectionUtils.first(points)).packedValue & 4294967295L));
                linePath.moveTo(startX, startY);

                Iterator pointIterator = CollectionUtils.tail(points).iterator();
                while (pointIterator.hasNext()) {
                    Offset point = (Offset) pointIterator.next();
                    linePath.lineTo(Float.intBitsToFloat((int) (point.packedValue >> 32)), Float.intBitsToFloat((int) (point.packedValue & 4294967295L)));
                }
                ErrorMessages.drawLinePath(scope, linePath, floatValue, lineColor, wtf);
            }

            long end = ((Offset) CollectionUtils.last(points)).packedValue;
            // The end marker's radius is wtf3 scaled by ErrorMessages.lerp of the current animated
            // stroke value.
            scope.drawCircle(lineColor,
                    wtf3 * ErrorMessages.lerp(floatValue, 0.8F, 1), Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 4294967295L)), 1.0F);
        } finally {
            canvas.restore();
        }
        return Unit.INSTANCE;
    }
}
