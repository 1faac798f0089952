/*
 * Shares the payload when the button is pressed. It writes the JSON through FileShareHelper under
 * the fixed name payload.json, with the JSON MIME type and shareText as title. A RuntimeException
 * from that becomes a localized message for the callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * The payload preview's share button: hands the payload JSON as a file to the system share sheet
 * (FileShareHelper), titled shareText; a failure goes to the callbacks with its message.
 */
public final class ShareAction implements Function0 {
    public final String json;
    public final CoroutineScope scope;
    public final Context context;
    public final Resources resources;
    public final ShareCallbacks callbacks;
    public final String shareText;

    public ShareAction(String json, CoroutineScope scope, Context context, Resources resources, ShareCallbacks callbacks, String shareText) {
        this.json = json;
        this.scope = scope;
        this.context = context;
        this.resources = resources;
        this.callbacks = callbacks;
        this.shareText = shareText;
    }

    @Override
    public final Object invoke() {
        // With no payload, the button does nothing and reports nothing.
        if (this.json != null) {
            try {
                new FileShareHelper(this.context).shareFile(this.json, "payload.json", "application/json", this.shareText);
            } catch (RuntimeException e) {
                // String.valueOf turns a null exception message into the text "null", so
                // formatting the string never fails on it.
                this.callbacks.onShareFailed(this.resources.getString(R.string.payload_share_failed, String.valueOf(e.getMessage())));
            }
        }
        return Unit.INSTANCE;
    }
}
