/*
 * A click action: each invoke asks the settings store to start a backfill over the captured number
 * of days, then navigates to the backfill route in its Running stage.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDBackfillStage;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$Backfill;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The start button of the backfill (kind 0): starts a backfill of days and opens its progress. */
public final class StartBackfillLambda implements Function0 {
    public final SettingsStore viewModel;
    public final int days;
    public final LDNavigator controller;
    public final byte kind;

    public StartBackfillLambda(SettingsStore viewModel, int days, LDNavigator controller, byte kind) {
        this.viewModel = viewModel;
        this.days = days;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Starting comes before navigation, so the Running screen opens after the request has
        // already been made.
        this.viewModel.startBackfill(this.days);
        this.controller.navigate(new LDRoute$Backfill(LDBackfillStage.Running));
        return Unit.INSTANCE;
    }
}
