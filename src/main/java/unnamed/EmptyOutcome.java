package unnamed;

/**
 * A sync found no new data to send.
 */
public final class EmptyOutcome implements LoadState {
    public static final EmptyOutcome INSTANCE = new EmptyOutcome();

    private EmptyOutcome() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof EmptyOutcome;
    }

    @Override
    public final int hashCode() {
        return -1038594715;
    }

    @Override
    public final String toString() {
        return "EmptyOutcome";
    }
}
