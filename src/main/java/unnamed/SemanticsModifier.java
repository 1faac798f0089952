/*
 * Modifier element that wraps one semantics configuration.
 */
package unnamed;

/**
 * Modifier element that holds a semantics configuration.
 */
public final class SemanticsModifier implements ElementModifier {
    public final SemanticsConfiguration configuration;

    public SemanticsModifier(SemanticsConfiguration configuration) {
        super();
        this.configuration = configuration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SemanticsModifier)) {
            return false;
        }
        // Two elements are equal only when they hold the very same configuration instance.
        // hashCode delegates to that instance, so equal elements always hash alike.
        return configuration == ((SemanticsModifier) other).configuration;
    }

    @Override
    public final int hashCode() {
        return configuration.hashCode();
    }

    @Override
    public final String toString() {
        return "SemanticsModifier(configuration=" + configuration + ")";
    }
}
