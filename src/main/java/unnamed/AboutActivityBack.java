/*
 * Two parts of AboutActivity's top bar: a callback that closes the given activity, and one shared
 * empty slot for trailing actions.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The back action of AboutActivity's top bar: it finishes the activity. NO_ACTIONS is the bar's
 * empty trailing content.
 */
public final class AboutActivityBack implements Function0 {
    /**
     * Ignores its scope, composer and changed arguments and draws nothing, so a single instance
     * serves every bar.
     */
    public static final Function3 NO_ACTIONS = (scope, composer, changed) -> Unit.INSTANCE;

    public final Activity activity;

    public AboutActivityBack(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
