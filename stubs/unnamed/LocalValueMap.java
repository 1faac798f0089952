package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for androidx.compose.runtime.PersistentCompositionLocalMap (currentCompositionLocalMap;
 * the code also calls it LocalsMap, CompositionLocalsMap): the locals provided at one place of the
 * composition. Immutable: providing makes a new map.
 */
public final class LocalValueMap {
    public static final LocalValueMap EMPTY = new LocalValueMap(new HashMap<>());

    private final HashMap<CompositionLocal, Object> values;

    private LocalValueMap(HashMap<CompositionLocal, Object> values) {
        this.values = values;
    }

    public LocalValueMap plus(ProvidedValue[] provided) {
        HashMap<CompositionLocal, Object> next = new HashMap<>(this.values);
        for (ProvidedValue value : provided) {
            if (value.canOverride || !next.containsKey(value.compositionLocal)) {
                next.put(value.compositionLocal, value.value);
            }
        }
        return new LocalValueMap(next);
    }

    /** The provided value, else the local's default. */
    public Object read(CompositionLocal local) {
        if (this.values.containsKey(local)) {
            return this.values.get(local);
        }
        return local.defaultValue();
    }

    /** Same as read (CompositionLocalMap.get). */
    public Object get(CompositionLocal local) {
        return read(local);
    }

    public boolean contains(CompositionLocal local) {
        return this.values.containsKey(local);
    }

    /** The provided values, to provide them again in another composition (a dialog's). */
    public ProvidedValue[] toProvidedValues() {
        ProvidedValue[] out = new ProvidedValue[this.values.size()];
        int i = 0;
        for (Map.Entry<CompositionLocal, Object> entry : this.values.entrySet()) {
            out[i++] = entry.getKey().provides(entry.getValue());
        }
        return out;
    }

    public Map<CompositionLocal, Object> asMap() {
        return java.util.Collections.unmodifiableMap(this.values);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalValueMap)) {
            return false;
        }
        Map<CompositionLocal, Object> mine = this.values;
        Map<CompositionLocal, Object> theirs = ((LocalValueMap) other).values;
        if (mine.size() != theirs.size()) {
            return false;
        }
        for (Map.Entry<CompositionLocal, Object> entry : mine.entrySet()) {
            // values compare by identity, as a changed instance means a changed value here
            if (!theirs.containsKey(entry.getKey()) || theirs.get(entry.getKey()) != entry.getValue()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.values.keySet().hashCode();
    }
}
