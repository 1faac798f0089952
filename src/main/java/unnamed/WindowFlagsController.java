/*
 * Toggles decor view system UI visibility bits 16 and 8192 in setNavigationBarTranslucent and
 * setStatusBarTranslucent, and also adjusts window flags when a bit is turned on.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class WindowFlagsController extends HealthDataFlows {
    private final Window window;

    public WindowFlagsController(Window window) {
        this.window = window;
    }


    @Override
    public final void setNavigationBarTranslucent(boolean translucent) {
        if (translucent) {
            this.window.clearFlags(134217728);
            // Integer.MIN_VALUE is the window flag in the sign bit; both true paths add it.
            this.window.addFlags(Integer.MIN_VALUE);
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
        } else {
            View decorView2 = this.window.getDecorView();
            // -17 is ~16, so only bit 16 is cleared; window flags set on the true path stay as
            // they are.
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & (-17));
        }
    }


    @Override
    public final void setStatusBarTranslucent(boolean translucent) {
        if (translucent) {
            this.window.clearFlags(67108864);
            this.window.addFlags(Integer.MIN_VALUE);
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
        } else {
            View decorView2 = this.window.getDecorView();
            // -8193 is ~8192, so only that bit is cleared.
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & (-8193));
        }
    }
}
