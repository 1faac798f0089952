/*
 * Takes the slot key from argument 0 and wraps the store's set in a RememberedSet. That wrapper is
 * recorded under the key in the store's IndexSet, and an Update carrying it with -1 is appended to
 * the store's output.
 */
package unnamed;

import java.util.Set;

public final class SetOperation extends Operation {
    public static final SetOperation DEFAULT = new SetOperation(0, 1, 1);

    @Override
    public final void apply(HttpPermissionsResult httpPermissionsResult, NodeApplier nodeApplier, Dimension dimension, Store store, Callback2 callback2) {
        SlotKey key = (SlotKey) httpPermissionsResult.get(0);
        Set set = (Set) store.set;
        // With no set in the store, nothing is recorded or appended.
        if (set == null) {
            return;
        }
        RememberedSet rememberedSet = new RememberedSet(set);
        IndexSet indexSet = (IndexSet) store.indexSet;
        // The IndexSet is created on first use and kept in the store for later calls.
        if (indexSet == null) {
            long[] emptyKeys = IndexSetDefaults.EMPTY_KEYS;
            indexSet = new IndexSet();
            store.indexSet = indexSet;
        }
        indexSet.put(key, rememberedSet);
        ((Output2) store.output).append(new Update(rememberedSet, -1));
    }

    public SetOperation(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
