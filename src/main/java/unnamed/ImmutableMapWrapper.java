/*
 * Value wrapper whose equality, hash and text all delegate to the held LinkedHashMap. Two wrappers
 * are equal exactly when their maps hold equal entries, whatever the insertion order. The map is
 * kept by reference.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ImmutableMapWrapper {
    public final LinkedHashMap entries;

    public ImmutableMapWrapper(LinkedHashMap linkedHashMap) {
        this.entries = linkedHashMap;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ImmutableMapWrapper) {
            ImmutableMapWrapper poiEntryWrapper = (ImmutableMapWrapper) object;
            LinkedHashMap map = poiEntryWrapper.entries;
            return this.entries.equals(map);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final String toString() {
        return this.entries.toString();
    }
}
