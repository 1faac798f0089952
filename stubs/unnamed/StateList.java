package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList (mutableStateListOf): a list
 * whose reads tie the composing scope to it and whose changes make those scopes compose again.
 */
public final class StateList<T> extends AbstractList<T> {
    private final ArrayList<T> items = new ArrayList<>();
    /**
     * Writes go straight into items with no snapshot records, so unlike Compose's list a change
     * made inside an unapplied snapshot shows at once.
     */
    private final SnapshotMutableState<Integer> version = new SnapshotMutableState<>(0);

    private void read() {
        this.version.getValue();
    }

    private void changed() {
        this.version.setValue(this.version.getValue() + 1);
    }

    @Override
    public T get(int index) {
        read();
        return this.items.get(index);
    }

    @Override
    public int size() {
        read();
        return this.items.size();
    }

    @Override
    public T set(int index, T element) {
        T old = this.items.set(index, element);
        changed();
        return old;
    }

    @Override
    public void add(int index, T element) {
        this.items.add(index, element);
        changed();
    }

    @Override
    public T remove(int index) {
        T old = this.items.remove(index);
        changed();
        return old;
    }

    @Override
    public void clear() {
        if (!this.items.isEmpty()) {
            this.items.clear();
            changed();
        }
    }
}
