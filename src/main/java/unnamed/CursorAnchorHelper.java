/*
 * Forwards one visible line's bounds to a CursorAnchorInfo builder through a static call.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

public abstract class CursorAnchorHelper
{
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float n, float n2, float n3, float n4) {
        builder.addVisibleLineBounds(n, n2, n3, n4);
    }
}
