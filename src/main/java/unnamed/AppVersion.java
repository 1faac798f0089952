/*
 * Reads the version name of the running package through the PackageManager, using the context from
 * the composition's context local, and falls back to a fixed text.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name as the About help screen shows it (its code is not in the source; written
 * from that caller, AppHelpers.versionName there, in the way AboutActivity reads it): "1.0" when the
 * package lookup fails or the package reports no version name.
 */
public final class AppVersion {
    private AppVersion() {
    }

    public static String versionName(Composer composer) {
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (name != null) {
                return name;
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        // Reached both when the lookup throws NameNotFoundException and when versionName is null,
        // so callers always get a non-null text.
        return "1.0";
    }
}
