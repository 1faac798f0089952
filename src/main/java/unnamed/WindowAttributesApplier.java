/*
 * Passes the window's current layout attributes to WindowAttributesHelper.applyLayoutParams.
 */
package unnamed;

import android.view.Window;

public class WindowAttributesApplier extends WindowApplierBase {
    @Override
    public void apply(Window window) {
        window.getClass();
        WindowAttributesHelper.applyLayoutParams(window.getAttributes());
    }
}
