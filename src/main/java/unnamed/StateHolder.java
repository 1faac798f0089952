/*
 * Holds a lazily produced default in a LazyHolder and turns ProvidedEntry objects into
 * ValueHolders. provide and provideComputed build entries; updatedHolder then compares an entry
 * with the holder kept from before, keeping that holder when it still matches and otherwise
 * creating a DynamicHolder, ComputedHolder or StaticHolder.
 */
package unnamed;

/**
 * Keeps a lazily produced default value and builds or reuses value holders
 * for provided entries.
 */
public abstract class StateHolder {

    public final LazyHolder state;

    public StateHolder(final ValueProducer producer) {
        state = new LazyHolder(producer);
    }

    public ProvidedEntry provide(Object value) {
        return new ProvidedEntry(this, value, value == null, null, null, true);
    }

    public ValueHolder getState() {
        return state;
    }

    public final ProvidedEntry provideComputed(ValueFunction compute) {
        return new ProvidedEntry(this, null, false, null, compute, false);
    }

    /** Reuses {@code previous} when it still fits {@code entry}, otherwise builds a new holder. */
    public final ValueHolder updatedHolder(ProvidedEntry entry, ValueHolder previous) {
        boolean isDynamicHolder = previous instanceof DynamicHolder;
        ValueHolder result = null;
        // A dynamic holder is kept only for a dynamic entry, and its state is updated in place to
        // the entry's current value instead of being replaced.
        if (isDynamicHolder) {
            if (entry.isDynamic) {
                DynamicHolder dynamic = (DynamicHolder) previous;
                result = dynamic;
                dynamic.state.setValue(entry.currentValue());
            }
        } else {
            if (previous instanceof StaticHolder) {
                // A static holder is reused only for a non-dynamic entry with a value or explicit
                // null equal to the old one; old 5 and new 5 reuse it, old 5 and new 6 build a new
                // StaticHolder.
                if ((entry.explicitNull || entry.value != null) && !entry.isDynamic) {
                    Object value = entry.currentValue();
                    StaticHolder staticHolder = (StaticHolder) previous;
                    if (KotlinHelpers.areEqual(value, staticHolder.value)) {
                        result = staticHolder;
                    }
                }
            } else if (previous instanceof ComputedHolder) {
                ValueFunction compute = entry.compute;
                ComputedHolder computed = (ComputedHolder) previous;
                // Computed holders match by identity of the compute function, so an equal but
                // distinct function instance yields a new holder.
                if (compute == computed.compute) {
                    result = computed;
                }
            }
        }
        // No reuse: a dynamic entry gets fresh mutable state seeded from entry.value, not
        // currentValue, with the DEFAULT policy when none was set; else a compute function gives a
        // ComputedHolder; else the current value goes into a StaticHolder.
        if (result == null) {
            if (entry.isDynamic) {
                Object value = entry.value;
                MutationPolicy policy = entry.policy;
                MutationPolicy policyActual = policy == null ? MutationPolicy.DEFAULT : policy;
                MutableStateImpl mutableState = new MutableStateImpl(value, policyActual);
                return new DynamicHolder(mutableState);
            }
            ValueFunction compute = entry.compute;
            if (compute != null) {
                return new ComputedHolder(compute);
            }
            Object value = entry.currentValue();
            return new StaticHolder(value);
        }
        return result;
    }
}
