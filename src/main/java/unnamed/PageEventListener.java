/*
 * Base listener for paging events whose callbacks all do nothing, so subclasses override only the
 * notifications they need.
 */
package unnamed;

public abstract class PageEventListener {
    public void onItemInserted(int i, PageItem item) {
    }

    public void onItemBound(int i, ItemBinding binding) {
    }

    public void onItemRemoved(int i) {
    }

    public void onRangeChanged(int i, int i2) {
    }

    public void onStateChanged(int i) {
    }
}
