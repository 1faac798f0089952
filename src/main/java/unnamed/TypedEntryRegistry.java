/*
 * Builds TypedEntry objects with default settings and stores each one in this registry's own
 * EntryMap under an int key.
 */
package unnamed;

public final class TypedEntryRegistry {

    public final EntryMap registry;
    public short textLimit = 300;

    public TypedEntryRegistry() {
        EntryMap base = EntryMaps.EMPTY;
        this.registry = new EntryMap();
    }

    public final TypedEntry addEntry(Float value, int key) {
        // The stored entry itself is returned to the caller.
        TypedEntry entry = new TypedEntry(value, EntryDefaults.DEFAULT);
        this.registry.put(key, entry);
        return entry;
    }
}
