/*
 * Static helpers that build Camera2 output and session configurations by calling their
 * constructors directly.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.util.Size;

import java.util.List;

public abstract class CameraConfigFactory {
    public static OutputConfiguration createOutputConfiguration(int i, Size size) {
        return new OutputConfiguration(i, size);
    }

    /**
     * The caller passes the list first and the int second, and the call reorders them into the
     * constructor's (int, list) order.
     */
    public static SessionConfiguration createSessionConfiguration(List list, int i) {
        return new SessionConfiguration(i, list);
    }
}
