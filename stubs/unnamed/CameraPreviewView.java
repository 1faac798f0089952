package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for CameraX's PreviewView. The view is its own surface provider and metering point
 * factory; createPoint() gives the centre of the preview.
 */
public final class CameraPreviewView extends View {
    public CameraPreviewView(Context context) {
        super(context);
    }

    public final CameraPreviewView getSurfaceProvider() {
        return this;
    }

    public final CameraPreviewView getMeteringPointFactory() {
        return this;
    }

    /**
     * Unlike MeteringPointFactory.createPoint(x, y), this takes no tapped coordinates.
     */
    public final FocusPoint createPoint() {
        return new FocusPoint(0.5F, 0.5F);
    }
}
