package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.MainActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The ping dialog's "use" action (kind 15): hands the pending pairing, with the sources taken
 * from it, to the onboarding wizard as a new WizardPairing (its seq one past the last one's),
 * drops the pending pairing and shows the wizard.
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
        PairingController viewModel = this.activity.getViewModel();
        WizardPairing previous = (WizardPairing) viewModel.wizardState.getValue();
        int seq = previous != null ? previous.seq + 1 : 0;
        viewModel.wizardState.setValue(new WizardPairing(this.pingRequest, new LinkedHashSet((Set) sources), seq));
        viewModel.pendingPairing.setValue(null);
        this.showOnboarding.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
