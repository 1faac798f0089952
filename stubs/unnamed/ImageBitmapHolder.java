package unnamed;

import android.graphics.Bitmap;

/**
 * Stand-in for androidx.compose.ui.graphics.AndroidImageBitmap (Bitmap.asImageBitmap()): an
 * ImageBitmap over an android.graphics.Bitmap.
 */
public final class ImageBitmapHolder {
    public final Bitmap bitmap;

    public ImageBitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
