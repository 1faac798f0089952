/*
 * Builds a plain-text clip and marks its description as sensitive through a persistable extras
 * bundle. It then sets the clip as the primary clip and reports success as a boolean.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.PersistableBundle;
import android.widget.Toast;

/**
 * The clipboard helper of LifeDashboardUi (moved here unchanged, it uses nothing else of that
 * class): copies a text marked sensitive.
 */
public final class ClipboardHelpers {
    private ClipboardHelpers() {
    }

    public static final boolean copyToClipboard(Context context, String label, String text, String toastMessage) {
        // getClass throws NullPointerException on null, so a missing context, toast text or
        // clipboard service fails before anything is copied.
        context.getClass();
        toastMessage.getClass();
        Object systemService = context.getSystemService("clipboard");
        systemService.getClass();
        ClipboardManager manager = (ClipboardManager) systemService;
        ClipData data = ClipData.newPlainText(label, text);
        ClipDescription description = data.getDescription();
        PersistableBundle bundle = new PersistableBundle();
        ((BaseBundle) bundle).putBoolean("android.content.extra.IS_SENSITIVE", true);
        description.setExtras(bundle);
        try {
            manager.setPrimaryClip(data);
        } catch (RuntimeException e) {
            // A refused clip returns false and skips the toast, so the caller sees the failure and
            // no message is shown here.
            return false;
        }
        // From API 33 onward the system shows its own copy confirmation, so the toast is shown
        // only on older versions to avoid a double notice.
        if (Build.VERSION.SDK_INT < 33) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, toastMessage, 0).show();
        }
        return true;
    }
}
