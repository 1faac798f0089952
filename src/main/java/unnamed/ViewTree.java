package unnamed;

import android.view.View;
import android.view.ViewParent;

/** View tree walks (androidx.core.viewtree.ViewTree). */
public final class ViewTree {
    private ViewTree() {
    }

    /** The view's parent, the next step up the tree; null at the root. */
    public static ViewParent parentOf(View view) {
        return view.getParent();
    }
}
