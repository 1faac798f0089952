/*
 * A context-bound callback whose kind picks which activity to start. Each handled kind builds an
 * Intent, adds FLAG_ACTIVITY_NEW_TASK and starts it from the stored context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks that close over a context; the kind picks the body. Kind 6 opens the app's page in
 * the system settings (where a denied permission is granted); kind 0 (the About home's stack row)
 * the project's website. The other kinds (4, 5) are made
 * by code outside the build (ComposeDispatchLambda), whose bodies are not known here.
 */
public final class ContextLambda implements Function0 {
    public final Context context;
    public final byte kind;

    public ContextLambda(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 6: {
                // The package URI names this app, so the system settings open on its own details
                // page.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.context.getPackageName(), null));
                // NEW_TASK lets the start succeed when context is not an Activity, such as an
                // application context; without it, that call throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 0: {
                // ACTION_VIEW on a web URI opens whichever browser handles it. With no such app
                // installed, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/life-dashboard/"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ContextLambda kind " + this.kind + " is not written");
        }
    }
}
