/*
 * Holds one app's usage for a day in final fields. The getClass calls reject a null package or
 * label at construction with a NullPointerException.
 */
package unnamed;

/**
 * The use of one app on one day: its package, the label shown for it and the time in the
 * foreground in milliseconds.
 */
public final class AppUsageRecord {
    public final String packageName;
    public final String label;
    public final long durationMs;

    public AppUsageRecord(String packageName, String label, long durationMs) {
        packageName.getClass();
        label.getClass();
        this.packageName = packageName;
        this.label = label;
        this.durationMs = durationMs;
    }
}
