/*
 * Node capability that receives Android key events twice, through a preview call and a main call,
 * each returning a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyInputModifier extends NodeCapability {
    boolean onPreviewKeyEvent(KeyEvent keyEvent);

    boolean onKeyEvent(KeyEvent keyEvent);
}
