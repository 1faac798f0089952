/*
 * Runs as the placement block of a layout. Given the placement scope, it walks each measured line
 * and places every child at the line's top, moving right by the child's width plus a gap. The
 * lines, the density scope and the line tops all come from the measure step, and linePositions
 * must have at least as many entries as lines.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places the lines of the flow layout (RowColumnMeasurePolicy default opcode): each line's children
 * left to right with 8dp between them, at the line's top. flushLine puts each new line at the front
 * of lines but appends its top to linePositions, so line i pairs with the position counted from the
 * end.
 */
public final class FlowLinesPlacer implements Function1 {
    public final List lines;
    public final MeasureScope ms;
    public final int totalWidth;
    public final List linePositions;

    public FlowLinesPlacer(List lines, MeasureScope ms, int totalWidth, List linePositions) {
        this.lines = lines;
        this.ms = ms;
        this.totalWidth = totalWidth;
        this.linePositions = linePositions;
    }

    @Override
    public final Object invoke(Object obj) {
        EventHolder scope = (EventHolder) obj;
        // Converts 8dp to whole pixels at the current density, once for all lines.
        int gap = this.ms.roundToPx(8.0F);
        int count = this.lines.size();
        for (int i = 0; i < count; i++) {
            int top = ((Number) this.linePositions.get(count - 1 - i)).intValue();
            int x = 0;
            for (Object item : (List) this.lines.get(i)) {
                PlaceableBox placeable = (PlaceableBox) item;
                EventHolder.placeRelative(scope, placeable, x, top);
                // x after the last child of a line is never used, so the trailing gap moves
                // nothing.
                x += placeable.width + gap;
            }
        }
        return Unit.INSTANCE;
    }
}
