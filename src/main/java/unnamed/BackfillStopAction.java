/*
 * Function0 callback that cancels the backfill through the store and then pops the navigator,
 * returning Unit.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The stop button of the running backfill (moved here from SwitchedLambda, whose kind 2 it was):
 * the backfill is cancelled and its stored job dropped, then the screen is left. route is the
 * route the screen shows (SyncViewModels.currentRoute); the navigator leaves it by popping it, as
 * the top bar's back action does.
 */
public final class BackfillStopAction implements Function0 {
    public final SettingsStore store;
    public final LDNavigator navigator;
    public final String route;

    /**
     * Only holds the store, navigator and route for the later invoke; nothing runs at
     * construction.
     */
    public BackfillStopAction(SettingsStore store, LDNavigator navigator, String route) {
        this.store = store;
        this.navigator = navigator;
        this.route = route;
    }

    @Override
    public final Object invoke() {
        // The cancel is issued before the screen is popped.
        this.store.cancelBackfill();
        this.navigator.pop();
        return Unit.INSTANCE;
    }
}
