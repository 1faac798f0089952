/*
 * Callback that applies a ping request to the chosen log categories and then opens onboarding. For
 * each category it reads the stored destinations, adds the request's url and secret as a new
 * destination when that url is not listed yet, and saves. The categories that end up served go
 * into the wizard state, then the pending pairing is cleared and showOnboarding is set.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.MainActivity;
import com.calvatec.lifedashboard.MqttSession;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The ping dialog's "use" action (kind 15), given the sources (log categories) to pair: the
 * pairing's webhook (url and secret) becomes a destination of each of them that does not have that
 * url yet; the onboarding wizard is handed the pairing with the categories it now serves (its seq
 * one past the last one's), the pending pairing is dropped and the wizard shows.
 */
public final class SessionCallback implements Function1 {
    public final MainActivity activity;
    public final PingRequest pingRequest;
    public final MutableState showOnboarding;
    public final byte kind;

    public SessionCallback(MainActivity activity, PingRequest pingRequest, MutableState showOnboarding, byte kind) {
        this.activity = activity;
        this.pingRequest = pingRequest;
        this.showOnboarding = showOnboarding;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object sources) {
        // The activity's preferencesManager must be set before this runs; if it is null, the call
        // throws before any category changes.
        MqttSession session = this.activity.preferencesManager;
        if (session == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
            throw null;
        }
        // A LinkedHashSet keeps the order of the given sources and drops repeats.
        LinkedHashSet written = new LinkedHashSet();
        for (Object source : (Iterable) sources) {
            LogCategory category = (LogCategory) source;
            ArrayList destinations = session.getDestinations(category);
            boolean present = false;
            for (Object destination : destinations) {
                present |= ((DestinationEntry) destination).url.equals(this.pingRequest.url);
            }
            if (!present) {
                destinations.add(new DestinationEntry(UUID.randomUUID().toString(), this.pingRequest.url, this.pingRequest.secret, 16, null));
            }
            // A category counts as served if it already had the url, with no save, or if saving
            // the new list reported success. A failed save leaves the category out.
            if (present || session.saveDestinations(category, destinations)) {
                written.add(category);
            }
        }
        PairingController viewModel = this.activity.getViewModel();
        WizardPairing previous = (WizardPairing) viewModel.wizardState.getValue();
        // seq starts at 0 when there is no earlier pairing and otherwise goes one past it: a
        // previous seq of 2 gives 3.
        int seq = previous != null ? previous.seq + 1 : 0;
        viewModel.wizardState.setValue(new WizardPairing(this.pingRequest, written, seq));
        viewModel.pendingPairing.setValue(null);
        this.showOnboarding.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
