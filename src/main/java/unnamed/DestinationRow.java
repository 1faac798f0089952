/*
 * Plain holder of one row's display data. The three flags are separate fields, and nothing here
 * keeps them mutually exclusive.
 */
package unnamed;

/**
 * One destination row of the screen time home (missing from the source; written from its caller,
 * ScreenTimeSection.ScreenTimeContent): its title, the status text of its last delivery, the route
 * of its settings, and whether that delivery went through (ok), failed, or the destination still
 * needs setting up.
 */
public final class DestinationRow {
    public final String title;
    public final String status;
    /**
     * The Screen route that the row opens for its settings.
     */
    public final Screen destination;
    public final boolean ok;
    public final boolean failed;
    public final boolean needsSetup;

    public DestinationRow(String title, String status, Screen destination, boolean ok, boolean failed, boolean needsSetup) {
        this.title = title;
        this.status = status;
        this.destination = destination;
        this.ok = ok;
        this.failed = failed;
        this.needsSetup = needsSetup;
    }
}
