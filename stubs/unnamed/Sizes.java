package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Stand-in for androidx.compose.foundation.layout.WindowInsetsHolder.Companion: one holder per
 * host view (instances), and current(), the holder of the view that hosts the composition.
 */
public final class Sizes {
    public static final WeakHashMap instances = new WeakHashMap();

    private Sizes() {
    }

    /**
     * Unlike Compose's current(), no DisposableEffect counts this holder as an accessor of the
     * view.
     */
    public static WindowInsetsHolder current(Composer composer) {
        View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
        synchronized (instances) {
            WindowInsetsHolder holder = (WindowInsetsHolder) instances.get(view);
            if (holder == null) {
                holder = new WindowInsetsHolder(view);
                instances.put(view, holder);
            }
            return holder;
        }
    }
}
