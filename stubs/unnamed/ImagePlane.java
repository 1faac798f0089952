package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in for CameraX's ImageProxy.PlaneProxy: one plane of a frame, rowStride bytes per row.
 */
public final class ImagePlane {
    public final ByteBuffer buffer;
    public final int rowStride;
    public final int pixelStride;

    public ImagePlane(ByteBuffer buffer, int rowStride, int pixelStride) {
        this.buffer = buffer;
        this.rowStride = rowStride;
        this.pixelStride = pixelStride;
    }

    public final ByteBuffer getBuffer() {
        return this.buffer;
    }

    public final int getRowStride() {
        return this.rowStride;
    }

    public final int getPixelStride() {
        return this.pixelStride;
    }
}
