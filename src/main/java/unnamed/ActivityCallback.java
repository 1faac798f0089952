/*
 * Runs one of four MainActivity actions chosen by the kind byte: clearing the warning flag,
 * clearing the pending pairing, or reading or writing onboarding_completed through the
 * preferencesManager session. Every kind returns Unit except 2, which returns a new MutableState.
 */
package unnamed;

import com.calvatec.lifedashboard.MainActivity;
import com.calvatec.lifedashboard.MqttSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * MainActivity's callbacks in DashboardContent, by kind: 0 dismisses the info banner, 1 dismisses
 * the ping dialog (drops the pending pairing), 2 makes the "show onboarding" flag (true until
 * onboarding has been completed), 3 records that onboarding has been completed.
 */
public final class ActivityCallback implements Function0 {
    public final MainActivity activity;
    public final byte kind;

    public ActivityCallback(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.getViewModel().showWarning.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                activity.getViewModel().pendingPairing.setValue(null);
                return Unit.INSTANCE;
            case 2:
                // The stored flag is inverted: with no value saved, the default false makes this
                // true, so onboarding shows until the default branch has written true.
                return StateFactory.mutableStateOf(Boolean.valueOf(!session(activity).preferences.getBoolean("onboarding_completed", false)));
            default:
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, so a later kind 2 call already sees true.
                session(activity).preferences.edit().putBoolean("onboarding_completed", true).apply();
                return Unit.INSTANCE;
        }
    }

    private static MqttSession session(MainActivity activity) {
        MqttSession session = activity.preferencesManager;
        // An unset preferencesManager throws UninitializedPropertyAccessException instead of
        // returning null.
        if (session == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
            throw null;
        }
        return session;
    }
}
