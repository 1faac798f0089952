/*
 * Passes a frame-rate request straight to View.setRequestedFrameRate on the given view.
 */
package unnamed;

import android.view.View;

public abstract class ViewFrameRateHelper {
    public static final void setFrameRate(View view, float frameRate) {
        view.setRequestedFrameRate(frameRate);
    }
}
