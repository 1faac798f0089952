/*
 * Routes a platform back gesture to a target chosen by the kind byte set at construction.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {
    public final byte kind;
    public final Object target;

    public BackCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        // kind 0 runs an optional callback, any other kind forwards to the back target
        switch (this.kind) {
            case 0:
                Callback callback = (Callback) this.target;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            default:
                // Unlike the kind 0 branch, there is no null check here, so a null target with a
                // nonzero kind throws when handleBack is called.
                BackTarget backTarget = (BackTarget) this.target;
                backTarget.handleBack();
                break;
        }

    }
}
