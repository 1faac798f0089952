/*
 * Two static helpers: one wraps a value in a Compose MutableState, the other makes an activity's
 * window draw edge to edge.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.MutableState;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Static helpers merged into one holder.
 */
public abstract class WidgetRefresh {
    public static MutableState mutableValueOf(Object value) {
        return StateFactory.mutableStateOf(value);
    }

    /**
     * androidx.activity's enableEdgeToEdge with its default styles: the content is drawn behind
     * transparent system bars, whose icons are dark in the light theme and light in night mode.
     */
    public static void enableEdgeToEdge(Activity activity) {
        Window window = activity.getWindow();
        View view = window.getDecorView();
        // Configuration.UI_MODE_NIGHT_MASK is 48, UI_MODE_NIGHT_YES 32.
        boolean dark = (view.getResources().getConfiguration().uiMode & 48) == 32;
        // Without this, the decor keeps the insets as padding and the content would not reach
        // under the bars.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // Colour 0 is fully transparent in ARGB, so the content shows through both bars.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        // Bars with a light appearance draw dark icons, so the flag is the inverse of dark mode.
        controller.setAppearanceLightStatusBars(!dark);
        controller.setAppearanceLightNavigationBars(!dark);
    }
}
