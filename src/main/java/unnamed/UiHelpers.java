package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Openers of the app's two screens: the primary one is MainActivity, the secondary one
 * AboutActivity.
 */
public final class UiHelpers {
    public static void openPrimaryScreen(Context context) {
        context.startActivity(new Intent().setClassName(context, "com.calvatec.lifedashboard.MainActivity"));
    }

    public static void openSecondaryScreen(Context context) {
        context.startActivity(new Intent().setClassName(context, "com.calvatec.lifedashboard.AboutActivity"));
    }
}
