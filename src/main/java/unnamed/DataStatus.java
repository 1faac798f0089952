/*
 * Availability outcomes a caller checks before it reads the health data source.
 */
package unnamed;

/**
 * Whether Health Connect can be used: available, installed but too old, not installed, or not
 * supported on this device.
 */
public enum DataStatus {
    AVAILABLE,
    NEEDS_UPDATE,
    NOT_INSTALLED,
    UNAVAILABLE
}
