/*
 * A no-argument tap handler bound to one SourceRow and the navigator. Each call sends the route
 * that the row holds to the navigator, unchanged, so the row's destination must be set before the
 * handler runs.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap on a destination row of the health home (missing from the source; written from its
 * caller, BackfillScreenContent): opens the settings of the row's destination.
 */
public final class Consumer implements Function0 {
    public final LDNavigator navigator;
    public final SourceRow row;

    public Consumer(LDNavigator navigator, SourceRow row) {
        this.navigator = navigator;
        this.row = row;
    }

    @Override
    public final Object invoke() {
        this.navigator.navigate(this.row.destination);
        return Unit.INSTANCE;
    }
}
