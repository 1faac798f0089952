/*
 * Holds one Bundle in a final field, set at construction.
 */
package unnamed;

import android.os.Bundle;

public final class BundleEvent {
    public final Bundle bundle;

    public BundleEvent(Bundle bundle) {
        this.bundle = bundle;
    }
}
