package unnamed;

import java.util.LinkedHashMap;

/**
 * Stand-in for CameraX's per-device registry (CameraX 1.5 keeps one state a device id, the
 * Context.getDeviceId of the caller): the DeviceState of each device id.
 */
public final class DeviceRegistry {
    public static final LinkedHashMap byDevice = new LinkedHashMap();

    private DeviceRegistry() {
    }
}
