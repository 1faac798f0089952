/*
 * Wraps a StoreKey for use as a map key. equals and hashCode pass straight to that key.
 */
package unnamed;

public final class ValueKey {
    public final StoreKey key;

    public ValueKey(StoreKey key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            Class<?> cls = obj != null ? obj.getClass() : null;
            // Requires exactly the ValueKey class. A null obj gives a null class, so the result is
            // false.
            if (ValueKey.class.equals(cls)) {
                obj.getClass();
                ValueKey valueKey = (ValueKey) obj;
                // A null key throws NullPointerException here and in hashCode.
                if (this.key.equals(valueKey.key)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
