/*
 * Animation interpolator that returns its input unchanged, which gives linear timing.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class IdentityInterpolator implements Interpolator {

    @Override
    public final float getInterpolation(float f) {
        return f;
    }
}
