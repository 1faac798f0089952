/*
 * A single boolean passed down as a value, so that composables can branch on whether delivery is
 * enabled.
 */
package unnamed;

/**
 * Whether the health section delivers at all (missing from the source; written from its caller,
 * BackfillScreenContent): without it, a row with no deliveries says nothing.
 */
public final class DeliveryState {
    public final boolean enabled;

    public DeliveryState(boolean enabled) {
        this.enabled = enabled;
    }
}
