/*
 * Shared pairing state kept in Compose state cells, so screens that read them recompose on change.
 * Because it is a view model, the state outlives configuration changes. Every cell starts as null
 * except showWarning.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

/**
 * MainActivity's view model. pendingPairing holds the PingRequest that a pairing link brought in,
 * until the dashboard has dealt with it (the ping dialog shows it); null when there is none.
 * wizardState holds the pairing the onboarding wizard was handed (a WizardPairing), or null.
 * connectionState is the outcome of the last connection test of a pairing (an Outcome), or null
 * before one; the dashboard hands it to its screens through StatusMapper. showWarning shows the
 * info banner until it is dismissed.
 */
public final class PairingController extends ViewModel {
    public final MutableState pendingPairing = StateFactory.mutableStateOf(null);
    public final MutableState wizardState = StateFactory.mutableStateOf(null);
    public final MutableState connectionState = StateFactory.mutableStateOf(null);
    /**
     * Starts false, so the info banner stays hidden until something sets it.
     */
    public final MutableState showWarning = StateFactory.mutableStateOf(Boolean.FALSE);
}
