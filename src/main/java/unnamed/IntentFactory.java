/*
 * Builds an explicit Intent aimed at one component, given by its package name and class name.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

public final class IntentFactory {

    public static Intent componentIntent(String packageName, String className) {
        Intent intent = new Intent().setComponent(new ComponentName(packageName, className));
        return intent;
    }
}
