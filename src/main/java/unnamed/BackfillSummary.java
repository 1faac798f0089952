/*
 * Immutable value holder: its fields are set once in the constructor and read either directly or,
 * for active, through isActive.
 */
package unnamed;

import java.util.List;

/**
 * The health home's summary of what is sent (missing from the source; written from its caller,
 * BackfillScreenContent): the chosen types that the Today section can show (none: it offers to
 * choose), the time of the last delivery that went through, and whether deliveries are set up
 * (a destination and types chosen), which shows the lines about the last one.
 */
public final class BackfillSummary {
    public final List items;
    /**
     * lastUpdate is a boxed Long, so it can be null.
     */
    public final Long lastUpdate;
    public final boolean active;

    public BackfillSummary(List items, Long lastUpdate, boolean active) {
        this.items = items;
        this.lastUpdate = lastUpdate;
        this.active = active;
    }

    public final boolean isActive() {
        return this.active;
    }
}
