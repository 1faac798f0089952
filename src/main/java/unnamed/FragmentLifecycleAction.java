/*
 * Wraps one fragment-holder operation as a no-argument function, picked by a kind byte: inner
 * layout, lifecycle dispatch, saving the view hierarchy state, restore, or passing the view to the
 * ready or cleared callback. Every kind returns the unit value except kind 2, which returns the
 * saved state.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

public final class FragmentLifecycleAction implements NoArgFunction {

    public final byte $kind;

    public final FragmentHolder fragment;

    public FragmentLifecycleAction(FragmentHolder fragmentHolder, byte kind) {
        this.$kind = kind;
        this.fragment = fragmentHolder;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.$kind;
        UnitValue unit = UnitValue.INSTANCE;
        final FragmentHolder fragmentHolder = this.fragment;
        switch (kind) {
            case 0:
                FragmentUtils.innerLayout(fragmentHolder);
                return unit;
            case 1:
                fragmentHolder.lifecycleRegistry.dispatch();
                return unit;
            // Builds a fresh SparseArray, lets the view tree write its state into it and returns
            // that array, so callers of this kind get the state rather than unit.
            case 2: {
                SparseArray<Parcelable> sparseArray = new SparseArray<>();
                fragmentHolder.view.saveHierarchyState(sparseArray);
                return sparseArray;
            }
            case 3:
                FragmentHolder.restore(fragmentHolder);
                return unit;
            case 4: {
                View view = fragmentHolder.view;
                fragmentHolder.onViewReady.invoke(view);
                return unit;
            }
            // Every kind above 4 lands here and passes the current view to onViewCleared.
            default: {
                View view = fragmentHolder.view;
                fragmentHolder.onViewCleared.invoke(view);
                return unit;
            }
        }
    }
}
