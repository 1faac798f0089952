/*
 * Places two boxes through an EventHolder: the first against the left edge, the second flush with
 * the right edge of containerWidth, each centred vertically in containerHeight. Both branches of
 * the $dispatch switch do the same placement and return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenteredPlacer implements Function1 {
    public final byte $dispatch;
    public final PlaceableBox first;
    public final int containerHeight;
    public final PlaceableBox second;
    public final int containerWidth;

    public CenteredPlacer(PlaceableBox placeableBox, int i, PlaceableBox placeableBox2, int i2, byte b) {
        this.$dispatch = b;
        this.first = placeableBox;
        this.containerHeight = i;
        this.second = placeableBox2;
        this.containerWidth = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.$dispatch;
        Unit unit = Unit.INSTANCE;
        int i = this.containerHeight;
        switch (b) {
            case 0:
                EventHolder eventHolder = (EventHolder) obj;
                // getClass() throws NullPointerException on a null holder before anything is
                // placed.
                eventHolder.getClass();
                PlaceableBox placeableBox = this.first;
                // The y offset is half the spare height: container 100 and box 40 give (100 - 40)
                // / 2 = 30, and a box taller than the container gets a negative offset.
                EventHolder.place(eventHolder, placeableBox, 0, (i - placeableBox.height) / 2);
                PlaceableBox placeableBox3 = this.second;
                // x is containerWidth minus the box width, so a 30-wide box in a 200-wide
                // container starts at 170.
                EventHolder.place(eventHolder, placeableBox3, this.containerWidth - placeableBox3.width, (i - placeableBox3.height) / 2);
                return unit;
            default:
                EventHolder eventHolder2 = (EventHolder) obj;
                eventHolder2.getClass();
                PlaceableBox placeableBox2 = this.first;
                EventHolder.place(eventHolder2, placeableBox2, 0, (i - placeableBox2.height) / 2);
                PlaceableBox placeableBox4 = this.second;
                EventHolder.place(eventHolder2, placeableBox4, this.containerWidth - placeableBox4.width, (i - placeableBox4.height) / 2);
                return unit;
        }
    }
}
