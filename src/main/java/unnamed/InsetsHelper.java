/*
 * Static wrappers around Android's API 30 window insets calls, covering animation bounds, builder
 * insets and system bar appearance bits.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;

public abstract class InsetsHelper {


    public static void noOp() {
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void clearAppearance(WindowInsetsController windowInsetsController, int l) {
        // Appearance 0 with mask l clears every bit named in l and leaves the rest.
        windowInsetsController.setSystemBarsAppearance(0, l);
    }

    public static void setAppearanceBits16(WindowInsetsController insetsController, int appearance) {
        // Mask 16 means only bit 16 of appearance takes effect; the next method does the same for
        // bit 8.
        insetsController.setSystemBarsAppearance(appearance, 16);
    }

    public static void setAppearanceBits8(WindowInsetsController windowInsetsController, int i) {
            windowInsetsController.setSystemBarsAppearance(i, 8);
    }
}
