/*
 * Copies a text payload to the system clipboard when invoked and records whether the copy failed
 * in a shared MutableState. The mode byte picks the path. Mode 0 hands validation and copying to
 * helper methods. Any other mode does the copy itself: it flags the clip as sensitive and shows a
 * toast on older API levels.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipboardCopier implements Function0 {
    /**
     * Selects the branch in invoke: 0 delegates to ClipboardHelpers, and every other value uses
     * the inline clipboard path.
     */
    public final byte mode;
    public final String text;
    public final Context context;
    public final String label;
    /**
     * Receives true when the copy failed and false when it succeeded. It is left untouched when a
     * non-zero mode is given null text.
     */
    public final MutableState result;

    public ClipboardCopier(String text, Context context, String label, MutableState result, byte mode) {
        this.mode = mode;
        this.text = text;
        this.context = context;
        this.label = label;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        byte currentMode = this.mode;
        Unit unit = Unit.INSTANCE;

        boolean failed = false;
        MutableState result = this.result;
        String label = this.label;
        Context context = this.context;
        String text = this.text;

        switch (currentMode) {
            case 0:
                PayloadPreview.Companion.getClass();
                // The short-circuit means an invalid payload is never copied, and it is reported
                // as a failure just like a rejected copy.
                if (PayloadCompanion.isValid(text) && ClipboardHelpers.copyToClipboard(context, "payload", text, label)) {
                    failed = false;
                } else {
                    failed = true;
                }
                result.setValue(failed);
                return unit;
            default:
                // With null text this branch writes nothing to result, so observers keep the
                // previous value.
                if (text != null) {
                    boolean copyFailed = true;
                    PayloadPreview.Companion.getClass();
                    if (PayloadCompanion.isValid(text)) {
                        Object systemService = context.getSystemService("clipboard");
                        // Throws NullPointerException if no clipboard service is returned, before
                        // the cast.
                        systemService.getClass();
                        ClipboardManager clipboardManager = (ClipboardManager) systemService;
                        ClipData clipData = ClipData.newPlainText("payload", text);
                        ClipDescription description = clipData.getDescription();
                        // Flag the clip as sensitive content
                        PersistableBundle extras = new PersistableBundle();
                        // Sets the platform's sensitive-content extra on the clip description.
                        extras.putBoolean("android.content.extra.IS_SENSITIVE", true);
                        description.setExtras(extras);
                        // A RuntimeException from the clipboard is swallowed, so copyFailed stays
                        // true and the failure is reported through result.
                        try {
                            clipboardManager.setPrimaryClip(clipData);
                            copyFailed = false;
                        } catch (RuntimeException ignored) {
                        }
                        // The toast appears only after a successful copy on API levels below 33,
                        // where the system shows no copy confirmation of its own.
                        if (!copyFailed && Build.VERSION.SDK_INT < 33) {
                            Toast.makeText(context, label, Toast.LENGTH_SHORT).show();
                        }
                    }
                    result.setValue(copyFailed);
                }
                return unit;
        }
    }
}
