/*
 * Back handler for the dashboard: asks the view model's navigator to pop a route and finishes the
 * activity when pop returns false.
 */
package unnamed;

import com.calvatec.lifedashboard.MainActivity;
import com.calvatec.lifedashboard.ui.ld.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dashboard's back action (kind 10): goes back one route, and leaves the app (finishes the
 * activity) when only the start route is left.
 */
public final class ActionCallback implements Function0 {
    public final MainActivity activity;
    public final DashboardViewModel viewModel;
    public final byte kind;

    public ActionCallback(MainActivity activity, DashboardViewModel viewModel, byte kind) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // A false result from pop is the only case that finishes the activity; a successful pop
        // leaves the activity running on the previous route.
        if (!this.viewModel.navigator.pop()) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
