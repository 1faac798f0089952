/*
 * Works out the capture size as the display sees it. resolveSize reads the device rotation and the
 * stored size from the capture info, with a null size returned as is. It then combines the
 * rotation with the sensor orientation and the lens direction. At a resulting 90 or 270 degrees it
 * swaps width and height, so 1920x1080 becomes 1080x1920.
 */
package unnamed;

import android.util.Size;

public final class CameraSizeResolver {
    public boolean enabled;
    public int sensorOrientation;
    public Object cameraId;
    public int lensFacing;

    public final Size resolveSize(CaptureInfo info) {
        boolean equalFront;
        int deviceRotation = info.getIntOrDefault(0);
        Size defaultSize = (Size) info.getOrDefault(CaptureInfo.SIZE_KEY, null);
        boolean swapped = true;
        int iLensFacing = this.lensFacing;
        // A lensFacing of 1 is passed on as the front-facing flag for the rotation calculation.
        boolean isFront = iLensFacing == 1;
        int sensorOrientationVal = this.sensorOrientation;
        if (defaultSize == null) {
            return defaultSize;
        } else {
            int rotation;
            if (isFront) {
                equalFront = true;
            } else {
                equalFront = false;
            }

            rotation = Constants.computeDisplayRotation(Constants.normalizeDegrees(deviceRotation), sensorOrientationVal, equalFront);
            // Only quarter turns swap the axes; 0 and 180 keep the original orientation.
            if (rotation != 90 && rotation != 270) {
                swapped = false;
            }

            return swapped ? new Size(defaultSize.getHeight(), defaultSize.getWidth()) : defaultSize;
        }
    }
}
