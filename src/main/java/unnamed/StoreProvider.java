/*
 * Invoking it calls pop on the captured navigator once and returns Unit. The route and kind given
 * to the constructor are kept in fields, but invoke reads neither.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The default back action of UiComponents.TopBarWithBack, kind 0 (its code is not in the source;
 * written from its caller): leaves the route the bar was shown on by popping it from the navigator.
 */
public final class StoreProvider implements Function0 {
    public final Navigator navigator;
    public final String route;
    public final byte kind;

    public StoreProvider(Navigator navigator, String route, byte kind) {
        this.navigator = navigator;
        this.route = route;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.navigator.pop();
        return Unit.INSTANCE;
    }
}
