// Stand-in for androidx.compose.foundation.layout.WindowInsetsHolder: one holder a view (instances),
// which listens to the view's window insets while a composable uses it and keeps the last ones.
package unnamed

import android.view.View
import android.view.WindowInsets
import java.util.WeakHashMap

class ViewStore(@JvmField val view: View) {
    @JvmField
    var accessors = 0

    @JvmField
    var insets: WindowInsets? = null

    /** A composable starts using the holder; the first one sets the insets listener on the view. */
    fun incrementAccessors(view: View) {
        if (accessors == 0) {
            // Only an insets listener is set here; Compose's holder also sets an insets animation
            // callback and an attach-state listener.
            view.setOnApplyWindowInsetsListener { v, windowInsets ->
                insets = windowInsets
                v.onApplyWindowInsets(windowInsets)
            }
            if (view.isAttachedToWindow) view.requestApplyInsets()
        }
        accessors++
    }

    /** A composable stops using it; the last one removes the listener. */
    fun decrementAccessors(view: View) {
        accessors--
        if (accessors == 0) view.setOnApplyWindowInsetsListener(null)
    }

    companion object {
        @JvmField
        val instances = WeakHashMap<View, ViewStore>()
    }
}
