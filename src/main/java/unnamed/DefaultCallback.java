/*
 * Each call returns a new DashboardViewModel whatever the kind. A caller that needs one shared
 * instance must keep the first result.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.DashboardViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Initial values that capture nothing, by kind: 29 is the dashboard's navigation state, started at
 * Home.
 */
public final class DefaultCallback implements Function0 {
    public final byte kind;

    public DefaultCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new DashboardViewModel();
    }
}
