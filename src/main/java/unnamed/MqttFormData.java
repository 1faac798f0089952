/*
 * Carries the values that MqttDestinationScreen computes for the form in one immutable object.
 */
package unnamed;

/**
 * What the MQTT destination form shows besides the broker it edits (its class is not in the
 * source; written from its reader, MqttDestinationForm): the save waiting behind a refusal, the
 * view model that drops it, the message of the last save that was turned down, and the settings as
 * stored.
 */
public final class MqttFormData {
    /**
     * Non-null only when the section's refused value is SecretsNotReady; null turns the refusal
     * row's flag off.
     */
    public final LoadState refusal;
    public final ViewModelContract dismissHandler;
    public final String errorMessage;
    /**
     * The stored settings, not the edited copy; they decide whether Remove is shown.
     */
    public final MqttConfig destination;

    public MqttFormData(LoadState refusal, ViewModelContract dismissHandler, String errorMessage, MqttConfig destination) {
        this.refusal = refusal;
        this.dismissHandler = dismissHandler;
        this.errorMessage = errorMessage;
        this.destination = destination;
    }
}
