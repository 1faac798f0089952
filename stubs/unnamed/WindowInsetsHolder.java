package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Stand-in for androidx.compose.foundation.layout.WindowInsetsHolder: the insets of one host
 * view, kept up to date from the window insets that view receives. topInsets are the system bars
 * (status bar on top, navigation bar at a side), bottomInsets the navigation bar.
 */
public final class WindowInsetsHolder {
    public final ScopeHolder topInsets = new ScopeHolder(WindowInsets.Type.systemBars(), "systemBars");
    public final ScopeHolder bottomInsets = new ScopeHolder(WindowInsets.Type.navigationBars(), "navigationBars");

    WindowInsetsHolder(View view) {
        // The listener is set for good here, while Compose's holder sets it only while composables
        // use it.
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            update(insets);
            return insets;
        });
        WindowInsets current = view.getRootWindowInsets();
        if (current != null) {
            update(current);
        }
        view.requestApplyInsets();
    }

    void update(WindowInsets insets) {
        this.topInsets.update(insets);
        this.bottomInsets.update(insets);
    }
}
