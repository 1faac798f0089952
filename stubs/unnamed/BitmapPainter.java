package unnamed;

/**
 * Stand-in for androidx.compose.ui.graphics.painter.BitmapPainter: draws an ImageBitmap (the
 * part of srcSize, packed as an IntSize: width high, height low) scaled to the bounds it is given;
 * highQuality is its filter quality (filtered scaling when set).
 */
public final class BitmapPainter {
    public final ImageBitmapHolder image;
    public final long srcSize;
    /**
     * False by default, whereas Compose's BitmapPainter defaults to FilterQuality.Low, which is
     * already a filtered quality.
     */
    public boolean highQuality;

    public BitmapPainter(ImageBitmapHolder image, long srcSize) {
        this.image = image;
        this.srcSize = srcSize;
    }
}
