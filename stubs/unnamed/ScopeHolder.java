package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

import androidx.compose.runtime.MutableState;

/**
 * Stand-in for androidx.compose.foundation.layout.AndroidWindowInsets: the insets of one kind of
 * system bar (a WindowInsets.Type mask), taken from the window insets that the host view receives.
 * The value is a state, so the layouts that read it follow changes.
 */
public final class ScopeHolder implements InsetsValue {
    public final int type;
    public final String name;
    private final MutableState insets = StateFactory.mutableStateOf(Insets.NONE);

    public ScopeHolder(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /** Takes this kind's part of the insets the window dispatched. */
    public void update(WindowInsets windowInsets) {
        // Only the insets are kept; Compose's AndroidWindowInsets also records here whether that
        // type is visible.
        this.insets.setValue(windowInsets.getInsets(this.type));
    }

    private Insets current() {
        return (Insets) this.insets.getValue();
    }

    @Override
    public int getLeft(DensityScope density, LayoutDirection layoutDirection) {
        return current().left;
    }

    @Override
    public int getTop(DensityScope density) {
        return current().top;
    }

    @Override
    public int getRight(DensityScope density, LayoutDirection layoutDirection) {
        return current().right;
    }

    @Override
    public int getBottom(DensityScope density) {
        return current().bottom;
    }

    @Override
    public String toString() {
        return this.name + current();
    }
}
