/*
 * The placement step of a chart layout. It puts the column placeable at the origin and stacks the
 * row placeables down the right side at fixed steps of rowHeight.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places ChartMeasurePolicy kind 0: the column child at the left edge, spanning all rows, and the
 * rows one under another, each rowHeight tall, flush with the right edge (past the reserved space).
 */
public final class ChartBars implements Function1 {
    public final PlaceableBox column;
    public final List rows;
    public final int columnWidth;
    public final int rowHeight;

    public ChartBars(PlaceableBox column, List rows, int columnWidth, int rowHeight) {
        this.column = column;
        this.rows = rows;
        this.columnWidth = columnWidth;
        this.rowHeight = rowHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        EventHolder scope = (EventHolder) obj;
        EventHolder.placeRelative(scope, this.column, 0, 0);
        // Rows are aligned against the parent's width, so a row wider than the parent gets a
        // negative x.
        int width = scope.getParentWidth();
        int size = this.rows.size();
        for (int i = 0; i < size; i++) {
            PlaceableBox row = (PlaceableBox) this.rows.get(i);
            // For example, with parent width 300, row width 80 and rowHeight 24, row 2 goes to x
            // 220, y 48. The y position ignores each row's own height, so a row taller than
            // rowHeight overlaps the next.
            EventHolder.placeRelative(scope, row, width - row.width, i * this.rowHeight);
        }
        return Unit.INSTANCE;
    }
}
