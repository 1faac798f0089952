/*
 * A singleton composition local whose default value is null; mapState reads a state's current
 * value once and binds it through provides.
 */
package unnamed;

/**
 * The composition local through which the dashboard hands the pairing's connection state (the
 * outcome of its last connection test, or null) to its screens; mapState makes the value that
 * provides it.
 */
public final class StatusMapper extends CompositionLocal {
    public static final StatusMapper INSTANCE = new StatusMapper();

    private StatusMapper() {
        super(() -> null);
    }

    public final ProvidedValue mapState(Object connectionState) {
        // Anything other than a MutableState throws ClassCastException here.
        return provides(((androidx.compose.runtime.MutableState) connectionState).getValue());
    }
}
