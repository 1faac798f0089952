/*
 * A placement block that puts each measured child at offset 0, 0 in list order, so the children
 * overlap one another.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places every measured child at the top start corner of the layout (kinds 0 and 2).
 */
public final class ChildrenPlacer implements Function1 {
    public final List placeables;
    public final byte kind;

    public ChildrenPlacer(List placeables, byte kind) {
        this.placeables = placeables;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        EventHolder scope = (EventHolder) obj;
        List list = this.placeables;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // No offset depends on the child's size, so a smaller child sits in the top start
            // corner of a larger one.
            EventHolder.placeRelative(scope, (PlaceableBox) list.get(i), 0, 0);
        }
        return Unit.INSTANCE;
    }
}
