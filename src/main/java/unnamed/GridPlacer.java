/*
 * Placement block for a grid. Each row is a Triple whose first item is its top and whose third
 * item is its cells, and placeables maps a cell's index to its measured child. Cells in each row
 * are laid out left to right from x 0.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places the grid of RowColumnMeasurePolicy opcode 5: each row at its top, its cells left to right
 * at their cell widths with spacing between them.
 */
public final class GridPlacer implements Function1 {
    public final List rows;
    public final Map placeables;
    public final int spacing;
    public final byte kind;

    public GridPlacer(List rows, Map placeables, int spacing, byte kind) {
        this.rows = rows;
        this.placeables = placeables;
        this.spacing = spacing;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        EventHolder scope = (EventHolder) obj;
        for (Object rowObject : this.rows) {
            Triple row = (Triple) rowObject;
            int top = ((Number) row.getFirst()).intValue();
            int x = 0;
            for (Object cellObject : (Iterable) row.getThird()) {
                CellSpec cell = (CellSpec) cellObject;
                // A cell with no placeable is skipped but still takes its width, so the cells
                // after it keep their columns.
                PlaceableBox placeable = (PlaceableBox) this.placeables.get(Integer.valueOf(cell.index));
                if (placeable != null) {
                    EventHolder.placeRelative(scope, placeable, x, top);
                }
                // With widths 100 and 60 and spacing 8, the cells go at x 0 and x 108.
                x += cell.width + this.spacing;
            }
        }
        return Unit.INSTANCE;
    }
}
