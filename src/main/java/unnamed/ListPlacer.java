/*
 * Places either one PlaceableBox or every PlaceableBox of a list at offset (0, 0) in the given
 * scope, choosing by kind.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places the measured children at the top start corner: kind 0 holds the one child, kind 1 the
 * list of them.
 */
public final class ListPlacer implements Function1 {
    public final Object placed;
    public final byte kind;

    public ListPlacer(Object placed, byte kind) {
        this.placed = placed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        EventHolder scope = (EventHolder) obj;
        // Any kind other than 0 is read as a list. An empty list places nothing, and boxes are
        // placed in index order.
        if (this.kind == 0) {
            EventHolder.placeRelative(scope, (PlaceableBox) this.placed, 0, 0);
            return Unit.INSTANCE;
        }
        List list = (List) this.placed;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            EventHolder.placeRelative(scope, (PlaceableBox) list.get(i), 0, 0);
        }
        return Unit.INSTANCE;
    }
}
