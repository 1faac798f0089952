/*
 * Singleton LoadState with no fields. equals accepts any instance of the class and hashCode
 * returns a constant, so comparing with INSTANCE or using it as a map key behaves consistently.
 */
package unnamed;

/**
 * The hour that starts a screen-time day is not a valid hour.
 */
public final class InvalidDayBoundaryHour implements LoadState {
    public static final InvalidDayBoundaryHour INSTANCE = new InvalidDayBoundaryHour();

    private InvalidDayBoundaryHour() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof InvalidDayBoundaryHour;
    }

    @Override
    public final int hashCode() {
        return 367648787;
    }

    @Override
    public final String toString() {
        return "InvalidDayBoundaryHour";
    }
}
