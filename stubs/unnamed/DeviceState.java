package unnamed;

/**
 * Stand-in for CameraX's state of one device id in DeviceRegistry (the stand-in camera serves every
 * device id alike, so it holds nothing).
 */
public final class DeviceState {
}
