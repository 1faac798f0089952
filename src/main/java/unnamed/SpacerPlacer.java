/*
 * Lays out measured children along one axis and inserts the spacer right after the first child. A
 * running offset moves on by each placed box's width when kind is 0, or by its height for any
 * other kind. The cross-axis coordinate is always 0.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places the children of RowColumnMeasurePolicy opcodes 10 (kind 0, side by side) and 11 (kind 1,
 * one above the other): the first child, then the Spacer child, then the others, one after another.
 */
public final class SpacerPlacer implements Function1 {
    public final List children;
    public final PlaceableBox spacer;
    public final byte kind;

    public SpacerPlacer(List children, PlaceableBox spacer, byte kind) {
        this.children = children;
        this.spacer = spacer;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        EventHolder scope = (EventHolder) obj;
        boolean horizontal = this.kind == 0;
        // Example, kind 0 with children 40 and 30 wide and a spacer 10 wide: the first child goes
        // at 0, the spacer at 40 and the second child at 50.
        int position = 0;
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            PlaceableBox child = (PlaceableBox) this.children.get(i);
            EventHolder.placeRelative(scope, child, horizontal ? position : 0, horizontal ? 0 : position);
            position += horizontal ? child.width : child.height;
            // With no children the loop never runs, so the spacer is not placed either.
            if (i == 0) {
                EventHolder.placeRelative(scope, this.spacer, horizontal ? position : 0, horizontal ? 0 : position);
                position += horizontal ? this.spacer.width : this.spacer.height;
            }
        }
        return Unit.INSTANCE;
    }
}
