package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Stand-in for CameraX's CameraInfo (info is the internal info, the same object here). The stand-in
 * camera shows a picture and has no zoom: its zoom state's largest ratio is 1.
 */
public final class CameraInfoHandle {
    public final CameraInfoHandle info = this;
    public final MutableLiveData zoom = new MutableLiveData(new ZoomSnapshot(1.0F));

    public final LiveData zoomState() {
        return this.zoom;
    }
}
