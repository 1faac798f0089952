/*
 * Runnable that applies a new index and height to an IndexHolder. It calls notifyChanged at most
 * once, and only when at least one of the two values actually differs.
 */
package unnamed;

public final class IndexUpdateTask implements Runnable {
    public final IndexHolder target;
    public final int indexValue;
    public final int heightValue;

    public IndexUpdateTask(IndexHolder indexHolder, int i, int i2) {
        this.target = indexHolder;
        this.indexValue = i;
        this.heightValue = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IndexHolder indexHolder = this.target;
        boolean changed = false;
        if (indexHolder.index != this.indexValue) {
            indexHolder.index = this.indexValue;
            changed = true;
        }
        if (indexHolder.height != this.heightValue) {
            indexHolder.height = this.heightValue;
            changed = true;
        }
        // Both fields are updated before the single notification.
        if (changed) {
            indexHolder.notifyChanged();
        }
    }
}
