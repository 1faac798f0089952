/*
 * Draws an animated gauge figure, scaled from a design 176 units wide, onto the draw area. It
 * draws a main path through the points of WindowSizeBuckets.sizeBuckets, three curved branches
 * ending in dots at one sixth, one half and five sixths of the height, and a dot at the branches'
 * shared start. The animation's current value drives each part, and the reversed flag mirrors the
 * whole drawing horizontally.
 */
package unnamed;

import java.util.List;

public final class GaugeDrawer implements ValueFunction {
    public final AnimationController animation;
    public final boolean reversed;
    public final ColorPalette palette;

    public GaugeDrawer(AnimationController animationController, boolean z, ColorPalette colorPalette) {
        this.animation = animationController;
        this.reversed = z;
        this.palette = colorPalette;
    }

    @Override // unnamed.ValueFunction
    public final Object invoke(Object obj) {
        ColorPalette colorPalette = this.palette;
        DrawArea drawArea = (DrawArea) obj;
        drawArea.getClass();
        float floatValue = ((Number) this.animation.getCurrentValue()).floatValue();
        // Points are packed longs, with the x float in the high 32 bits and the y float in the low
        // 32. The width divided by 176 gives the design unit, so an area 352 pixels wide makes
        // each unit 2 pixels.
        float intBitsToFloat = Float.intBitsToFloat((int) (drawArea.getSize() >> 32)) / 176.0f;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (drawArea.getSize() & 4294967295L)) / 2.0f;
        long polarPoint = Helpers.polarPoint(intBitsToFloat, intBitsToFloat2, 110.0f, 96.0f);
        // When reversed, x is scaled by -1 around the center, which mirrors the figure.
        float f = this.reversed ? -1.0f : 1.0f;
        long center = drawArea.getCenter();
        StateHolder canvasState = drawArea.getCanvasState();
        // The canvas state is saved here and restored in the finally block, so the mirror scale
        // never leaks into later drawing, even if a draw call throws.
        long save = canvasState.save();
        canvasState.getLayer().begin();
        try {
            ((Output) canvasState.target).scale(f, 1.0f, center);
            PathHolder obtain = PathPool.obtain();
            long polarPoint2 = Helpers.polarPoint(intBitsToFloat, intBitsToFloat2, 0.0f, 96.0f);
            obtain.path.moveTo(Float.intBitsToFloat((int) (polarPoint2 >> 32)), Float.intBitsToFloat((int) (polarPoint2 & 4294967295L)));
            for (KeyValuePair keyValuePair : (List<KeyValuePair>) WindowSizeBuckets.sizeBuckets) {
                long polarPoint3 = Helpers.polarPoint(intBitsToFloat, intBitsToFloat2, ((Number) keyValuePair.first).floatValue(), ((Number) keyValuePair.second).floatValue());
                obtain.lineTo(Float.intBitsToFloat((int) (polarPoint3 >> 32)), Float.intBitsToFloat((int) (polarPoint3 & 4294967295L)));
            }
            // Each part passes the animation value through Helpers.clamp with its own bounds: 0 to
            // 0.5 for the main path, 0.54 to 0.9 for the branches, 0.88 to 1 for the end dots, and
            // 0.48 to 0.56 for the start dot.
            float clamped = Helpers.clamp(floatValue, 0.0f, 0.5f);
            long accent = colorPalette.accent;
            float f3 = 4.0f * intBitsToFloat;
            Helpers.drawRing(drawArea, obtain, clamped, accent, f3);
            KeyValuePair[] pairs = new KeyValuePair[]{
                    new KeyValuePair(Float.valueOf(0.16666667f), new SolidBrush(accent)),
                    new KeyValuePair(Float.valueOf(0.5f), new SolidBrush(accent)),
                    new KeyValuePair(Float.valueOf(0.8333333f), new SolidBrush(colorPalette.accentDim))};
            for (KeyValuePair keyValuePair3 : (List<KeyValuePair>) ConditionUtils.asList(pairs)) {
                float floatValue2 = ((Number) keyValuePair3.first).floatValue();
                long j = ((SolidBrush) keyValuePair3.second).color;
                float intBitsToFloat3 = Float.intBitsToFloat((int) (drawArea.getSize() & 4294967295L)) * floatValue2;
                // A branch ends at x = 166 units and y = height times its fraction; with a unit of
                // 2 and a height of 300, the middle branch ends at (332, 150).
                long j2 = (long) Float.floatToRawIntBits(166.0f * intBitsToFloat) << 32 | Float.floatToRawIntBits(intBitsToFloat3) & 4294967295L;
                PathHolder obtain2 = PathPool.obtain();
                float f2 = 138.0f * intBitsToFloat;
                obtain2.path.moveTo(Float.intBitsToFloat((int) (polarPoint >> 32)), Float.intBitsToFloat((int) (polarPoint & 4294967295L)));
                // The cubic leaves the start point level, with control points at 138 and 134
                // units, and arrives at the height of the end point.
                obtain2.path.cubicTo(f2, Float.intBitsToFloat((int) (polarPoint & 4294967295L)), 134.0f * intBitsToFloat, Float.intBitsToFloat((int) (j2 & 4294967295L)), Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)));
                Helpers.drawRing(drawArea, obtain2, Helpers.clamp(floatValue, 0.54f, 0.9f), j, 3.0f * intBitsToFloat);
                DrawArea.drawCircleDefaults(drawArea, j, Helpers.clamp(floatValue, 0.88f, 1.0f) * f3, j2, 0, 120);
            }
            DrawArea.drawCircleDefaults(drawArea, colorPalette.accent, 7.0f * intBitsToFloat * Helpers.clamp(floatValue, 0.48f, 0.56f), polarPoint, 0, 120);
        } finally {
            StringBuilderUtils.restore(canvasState, save);
        }
        return Unit.INSTANCE;
    }
}
