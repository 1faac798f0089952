package unnamed;

/**
 * Stand-in for androidx.compose.runtime.ProvidedValue: a local paired with the value a provider
 * gives it.
 */
public final class ProvidedValue {
    public final CompositionLocal compositionLocal;
    public final Object value;
    public final boolean canOverride;

    public ProvidedValue(CompositionLocal compositionLocal, Object value, boolean canOverride) {
        this.compositionLocal = compositionLocal;
        this.value = value;
        this.canOverride = canOverride;
    }

    public CompositionLocal getCompositionLocal() {
        return this.compositionLocal;
    }

    public Object getValue() {
        return this.value;
    }
}
