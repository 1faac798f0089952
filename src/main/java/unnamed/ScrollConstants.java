/*
 * Holds fling constants: the platform scroll friction, read once when the class loads, and a fixed
 * rate with its value minus one.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ScrollConstants {
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
    public static final double decelerationRate;
    public static final double decelerationRateMinusOne;

    static {
        decelerationRate = 2.3582018154259448;
        decelerationRateMinusOne = 2.3582018154259448 - 1.0;
    }
}
