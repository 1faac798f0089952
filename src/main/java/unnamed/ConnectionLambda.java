/*
 * A row action that branches on whether an entry exists. With an entry, the navigator opens the
 * webhook destination route in the Health section for the entry's id. Without one, MainActivity's
 * route flow is switched to the scanner route.
 */
package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.MainActivity;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WebhookDestination;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The About home's Home Assistant row (missing from the source; written from its caller,
 * AboutHomeLinks): a connected Home Assistant webhook opens its destination, else the QR scanner
 * opens to pair one by its code.
 */
public final class ConnectionLambda implements Function0 {
    public final DestinationEntry entry;
    public final LDNavigator navigator;
    public final Context context;

    public ConnectionLambda(DestinationEntry entry, LDNavigator navigator, Context context) {
        this.entry = entry;
        this.navigator = navigator;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        if (this.entry != null) {
            this.navigator.navigate(new LDRoute$WebhookDestination(LDSection.Health, this.entry.id, 0));
        } else {
            ((MainActivity) this.context).routeFlow.setValue(ScannerRoute.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
