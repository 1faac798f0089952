/*
 * Suspend lambda run as a dashboard effect. It first publishes the navigator's back stack to the
 * activity's routeState. It then consumes a pending Page request from routeFlow by navigating to
 * its route and resetting the flow to null. The activity and view model given at construction are
 * the only state it touches.
 */
package unnamed;

import com.calvatec.lifedashboard.MainActivity;
import com.calvatec.lifedashboard.ui.ld.DashboardViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The dashboard's route effect (kind 15), run when the dashboard shows and whenever MainActivity's
 * requested route changes: the activity keeps the dashboard's back stack as its routeState; a Page
 * opens its screen on top of the back stack, and the request is then cleared so that the same
 * route can be requested again. The onboarding, scanner and pairing entries are not pages:
 * DashboardContent opens what they name.
 */
public final class SyncOperation implements Function2 {
    public final MainActivity activity;
    public final DashboardViewModel viewModel;
    public final Continuation continuation;
    public final byte kind;

    public SyncOperation(MainActivity activity, DashboardViewModel viewModel, Continuation continuation, byte kind) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // routeState is refreshed on every run, before the request is examined, so the activity
        // holds the back stack even when nothing is navigated.
        this.activity.routeState = this.viewModel.navigator.state();
        Object route = this.activity.routeFlow.getValue();
        // A value in routeFlow that is not a Page is left in place; only a Page is consumed here.
        if (route instanceof Page) {
            this.viewModel.navigator.navigate(((Page) route).route);
            this.activity.routeFlow.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
