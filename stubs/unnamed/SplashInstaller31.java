package unnamed;

import android.app.Activity;

/**
 * Stand-in for androidx.core.splashscreen.SplashScreen.Impl31 (API 31 and up), where the system
 * shows the splash screen: install only moves to the post-splash theme, as below API 31.
 */
public final class SplashInstaller31 extends SplashInstaller {
    public SplashInstaller31(Activity activity) {
        // The library's Impl31 also sets a hierarchy-change listener on the decor view; this stub
        // does not.
        super(activity, (byte) 0);
    }
}
