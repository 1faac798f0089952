// Stand-in for the DisposableEffect block of androidx.compose.foundation.layout's
// WindowInsetsHolder.current() (kind 5 of a merged lambda class): while it stays, the view's holder
// counts one more user.
package unnamed

import android.view.View

class ViewStoreHolder(@JvmField val store: ViewStore, @JvmField val view: View, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        store.incrementAccessors(view)
        return Effects.DisposableEffectResult { store.decrementAccessors(view) }
    }
}
