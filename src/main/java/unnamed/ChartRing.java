/*
 * Acts as the placement block of a layout: the measure step hands it the measured children,
 * already split into selector, ring children and inner circle, with the constraints and the ring
 * geometry. invoke then positions them all in one pass. The inner circle is placed first, then the
 * ring children, and the selector last.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places ChartMeasurePolicy's ring: the untagged children centred on a circle of the given radius
 * around the middle of the layout, angleStep apart starting at the top, and the Selector and
 * InnerCircle children (either may be null) centred in the middle.
 */
public final class ChartRing implements Function1 {
    public final PlaceableBox selector;
    public final List others;
    public final PlaceableBox innerCircle;
    public final long constraints;
    public final float radius;
    public final float angleStep;

    public ChartRing(PlaceableBox selector, List others, PlaceableBox innerCircle, long constraints, float radius, float angleStep) {
        this.selector = selector;
        this.others = others;
        this.innerCircle = innerCircle;
        this.constraints = constraints;
        this.radius = radius;
        this.angleStep = angleStep;
    }

    @Override
    public final Object invoke(Object obj) {
        EventHolder scope = (EventHolder) obj;
        // The layout is the minimum size of the constraints, so its middle is half of that.
        float centerX = Constraints.getMinWidth(this.constraints) / 2.0f;
        float centerY = Constraints.getMinHeight(this.constraints) / 2.0f;
        if (this.innerCircle != null) {
            EventHolder.place(scope, this.innerCircle, Math.round(centerX - this.innerCircle.width / 2.0f), Math.round(centerY - this.innerCircle.height / 2.0f));
        }
        int size = this.others.size();
        for (int i = 0; i < size; i++) {
            PlaceableBox child = (PlaceableBox) this.others.get(i);
            // Subtracting a quarter turn puts child 0 at the top, and rising angles then move
            // clockwise on screen because y grows downward; with min size 200 by 200, radius 80
            // and a 20 by 20 child, child 0 lands at x 100 + 0 - 10 = 90 and y 100 - 80 - 10 = 10.
            double angle = i * this.angleStep - Math.PI / 2;
            float x = centerX + (float) (this.radius * Math.cos(angle)) - child.width / 2.0f;
            float y = centerY + (float) (this.radius * Math.sin(angle)) - child.height / 2.0f;
            EventHolder.place(scope, child, Math.round(x), Math.round(y));
        }
        if (this.selector != null) {
            EventHolder.place(scope, this.selector, Math.round(centerX - this.selector.width / 2.0f), Math.round(centerY - this.selector.height / 2.0f));
        }
        return Unit.INSTANCE;
    }
}
