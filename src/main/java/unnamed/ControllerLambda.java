/*
 * A navigator-bound callback whose kind byte picks the route. The tests run in order: 8 or 9
 * first, then 0, then 21. Every other kind falls through to the notification settings route.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AddDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$Advanced;
import com.calvatec.lifedashboard.ui.ld.LDRoute$Backfill;
import com.calvatec.lifedashboard.ui.ld.LDRoute$NotificationSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The More screen's row actions (its code is not in the source; written from its callers in
 * MoreSettingsRows and BackfillRunningBody): kind 21 opens the advanced settings, kinds 8 and 9
 * (the backfill's "choose length" and "send history") the backfill's choice of length, kind 0 (the
 * About home's own server row) adding a destination, any other
 * kind the notification settings.
 */
public final class ControllerLambda implements Function0 {
    public final LDNavigator navigator;
    public final byte kind;

    public ControllerLambda(LDNavigator navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 8 and 9 share one route, with a fresh Backfill instance made on every tap.
        if (this.kind == 8 || this.kind == 9) {
            this.navigator.navigate(new LDRoute$Backfill());
        } else if (this.kind == 0) {
            // The add-destination and advanced routes are built anew on each call, while
            // notification settings uses its single shared instance.
            this.navigator.navigate(new LDRoute$AddDestination());
        } else if (this.kind == 21) {
            this.navigator.navigate(new LDRoute$Advanced());
        } else {
            // Any unlisted kind lands here instead of failing.
            this.navigator.navigate(LDRoute$NotificationSettings.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
