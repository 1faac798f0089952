/*
 * Stacks the children vertically in list order, each at the start edge, with no gap between them.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places ChartMeasurePolicy kind 1: the children one under another from the top; height is the
 * layout's height (at least the policy's value).
 */
public final class ChartStack implements Function1 {
    public final int height;
    public final List children;

    public ChartStack(int height, List children) {
        this.height = height;
        this.children = children;
    }

    @Override
    public final Object invoke(Object obj) {
        EventHolder scope = (EventHolder) obj;
        int y = 0;
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            PlaceableBox child = (PlaceableBox) this.children.get(i);
            EventHolder.placeRelative(scope, child, 0, y);
            // Each child starts where the previous one ended: heights 30, 50 and 20 give tops of
            // 0, 30 and 80.
            y += child.height;
        }
        return Unit.INSTANCE;
    }
}
