package unnamed;

import android.app.Activity;
import android.util.TypedValue;

/**
 * Stand-in for androidx.core.splashscreen.SplashScreen.Impl (below API 31), what
 * installSplashScreen runs (kind 22 is the only kind made): install moves the activity from its
 * splash theme to the theme its postSplashScreenTheme attribute names, when the theme has one.
 */
public class SplashInstaller {
    public final Activity activity;
    public final byte kind;

    public SplashInstaller(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Only the theme switch is done; the library's install also reads the splash background, icon
     * and icon-size attributes first.
     */
    public void install() {
        Activity activity = this.activity;
        int attribute = activity.getResources().getIdentifier("postSplashScreenTheme", "attr", activity.getPackageName());
        TypedValue typedValue = new TypedValue();
        if (attribute != 0 && activity.getTheme().resolveAttribute(attribute, typedValue, true) && typedValue.resourceId != 0) {
            activity.setTheme(typedValue.resourceId);
        }
    }
}
