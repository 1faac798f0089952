package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web links.
 */
public final class UrlOpener {
    /**
     * Shows url in whatever app views it, usually the browser; nothing happens when no app can.
     */
    public static void openUrl(Context context, String url) {
        ActivityStarter.tryStart(context, new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
}
