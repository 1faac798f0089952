package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * State of the onboarding wizard: the pairing it was handed (a WizardPairing, or null) and
 * whether secrets can be saved (MqttSession.enabled).
 */
public final class WizardState {
    public final MutableState pairing;
    public final MutableState enabled;

    public WizardState(WizardPairing pairing, boolean enabled) {
        this.pairing = StateFactory.mutableStateOf(pairing);
        this.enabled = StateFactory.mutableStateOf(Boolean.valueOf(enabled));
    }
}
