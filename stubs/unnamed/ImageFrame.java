package unnamed;

/**
 * Stand-in for CameraX's ImageProxy: one camera frame. The frames of the stand-in camera
 * (CameraDeviceStandIn) carry a single luminance plane (the Y plane of a YUV frame), width bytes a row.
 */
public final class ImageFrame {
    public final int width;
    public final int height;
    public final ImagePlane[] planes;
    public volatile boolean closed;

    public ImageFrame(int width, int height, ImagePlane[] planes) {
        this.width = width;
        this.height = height;
        this.planes = planes;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final ImagePlane[] getPlanes() {
        if (this.closed) {
            throw new IllegalStateException("Image is already closed");
        }
        return this.planes;
    }

    public final void close() {
        this.closed = true;
    }
}
