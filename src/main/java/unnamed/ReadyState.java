/*
 * Wraps one Reading as a value object whose equality, hash and text all come from that reading.
 */
package unnamed;

public final class ReadyState extends FlowUtils {
    public final Reading reading;

    public ReadyState(Reading reading) {
        this.reading = reading;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // Two instances are equal when they are the same object or when both wrap equal readings.
        if (this != other) {
            return (other instanceof ReadyState) && this.reading.equals(((ReadyState) other).reading);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.reading.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Ready(reading=" + this.reading + ")";
    }
}
