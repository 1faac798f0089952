package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * What the onboarding wizard's destination step holds: the webhook URL being typed (addInput),
 * the MQTT broker host being typed (hostName) and whether that host has been chosen.
 */
public final class OnboardingState {
    public final MutableState webhookUrl = StateFactory.mutableStateOf("");
    public final MutableState host = StateFactory.mutableStateOf("");
    public final MutableState chosen = StateFactory.mutableStateOf(Boolean.FALSE);

    public final String addInput() {
        return (String) this.webhookUrl.getValue();
    }

    public final String hostName() {
        return (String) this.host.getValue();
    }

    public final boolean isChosen() {
        return ((Boolean) this.chosen.getValue()).booleanValue();
    }
}
