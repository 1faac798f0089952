/*
 * Key and accessibility helpers for views. dispatchUnhandledKey returns false at once from API 28
 * on. Below that level it keeps per-view state in a view tag: the last event it saw, and a table
 * of weak view references keyed by key code. It reports an event as handled whenever that table
 * has an entry for the key. applyAccessibilityDelegate installs a platform delegate, first
 * changing automatic accessibility importance to important.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.calvatec.lifedashboard.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ViewKeyUtils {
    public static final int DEFAULT_FLAGS = 0;

    public static boolean dispatchUnhandledKey(View view, final KeyEvent event) {
        // From API 28 on, the method returns false without reading or creating any tag.
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        ArrayList viewsWithListeners = UnhandledKeyEventTag.viewsWithListeners;
        // The per-view state is created on first use and stored in a view tag, so it persists
        // between calls.
        UnhandledKeyEventTag unhandledKeyEventTag2 = (UnhandledKeyEventTag) view.getTag(R.id.tag_unhandled_key_event_manager);
        if (unhandledKeyEventTag2 == null) {
            unhandledKeyEventTag2 = new UnhandledKeyEventTag();
            unhandledKeyEventTag2.viewsContainingListeners = null;
            unhandledKeyEventTag2.capturedKeys = null;
            unhandledKeyEventTag2.lastDispatchedEvent = null;
            view.setTag(R.id.tag_unhandled_key_event_manager, unhandledKeyEventTag2);
        }
        Reference lastEvent = unhandledKeyEventTag2.lastDispatchedEvent;
        // The same event was already handled.
        if (lastEvent != null && lastEvent.get() == event) {
            return false;
        }
        // Held weakly, so the tag does not keep old events alive.
        unhandledKeyEventTag2.lastDispatchedEvent = new WeakReference<>(event);
        SparseArray sparseArray = unhandledKeyEventTag2.capturedKeys;
        if (sparseArray == null) {
            sparseArray = new SparseArray<>();
            unhandledKeyEventTag2.capturedKeys = sparseArray;
        }
        WeakReference weakReference = null;
        // Action 1 is KeyEvent.ACTION_UP; on a key-up the entry for that key is taken out of the
        // table, so it is used only once.
        if (event.getAction() == 1) {
            int indexOfKey = sparseArray.indexOfKey(event.getKeyCode());
            if (indexOfKey >= 0) {
                weakReference = (WeakReference) sparseArray.valueAt(indexOfKey);
                sparseArray.removeAt(indexOfKey);
            }
        }
        // For other actions, the entry is only looked up and left in place.
        if (weakReference == null) {
            weakReference = (WeakReference) sparseArray.get(event.getKeyCode());
        }
        // No entry for this key code means the event is not handled.
        if (weakReference == null) {
            return false;
        }
        View view2 = (View) weakReference.get();
        // A cleared or detached view still leads to true, because reaching this point only
        // requires that an entry existed.
        if (view2 != null && view2.isAttachedToWindow()) {
            ArrayList arrayList = (ArrayList) view2.getTag(R.id.tag_unhandled_key_listeners);
            if (arrayList != null) {
                int size = arrayList.size() - 1;
                if (size >= 0) {
                    UnhandledKeyCallbacks.onUnhandledKey();
                    return true;
                }
            }
        }
        return true;
    }

    public static void applyAccessibilityDelegate(ViewGroup viewGroup, AccessibilityHolder accessibilityTextActionHolder) {
        // 0 is IMPORTANT_FOR_ACCESSIBILITY_AUTO and 1 is IMPORTANT_FOR_ACCESSIBILITY_YES; an
        // explicit no or hide-descendants setting is left unchanged.
        if (viewGroup.getImportantForAccessibility() == 0) {
            viewGroup.setImportantForAccessibility(1);
        }
        viewGroup.setAccessibilityDelegate(accessibilityTextActionHolder.platformDelegate);
    }
}
