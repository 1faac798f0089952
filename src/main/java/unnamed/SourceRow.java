/*
 * Holds what one destination row of the health home needs: a key, a title, a disabled flag, the
 * last delivery failure if any, and the screen its settings open. It defines no equals, so two
 * rows compare by identity.
 */
package unnamed;

/**
 * One destination row of the health home (missing from the source; written from its caller,
 * BackfillScreenContent): its key and title, whether it is on without a broker (disabled), the
 * last delivery to it (null when there was none), and the route of its settings.
 */
public final class SourceRow {
    public final String key;
    public final String title;
    public final boolean disabled;
    public final FailureInfo failure;
    public final Screen destination;

    public SourceRow(String key, String title, boolean disabled, FailureInfo failure, Screen destination) {
        this.key = key;
        this.title = title;
        this.disabled = disabled;
        this.failure = failure;
        this.destination = destination;
    }
}
