/*
 * Provides one shared one-element array that holds a zero-sized metering rectangle with weight 0.
 */
package unnamed;

import android.hardware.camera2.params.MeteringRectangle;

public abstract class ZeroMeteringRegions {
   public static final MeteringRectangle[] ZERO_REGIONS = new MeteringRectangle[]{new MeteringRectangle(0, 0, 0, 0, 0)};
}
