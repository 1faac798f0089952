/*
 * Keeps each wizard input in its own Compose state cell, so reading one during composition
 * recomposes the wizard when it changes. The accessors unbox the cells. save turns what the
 * destination step took on into a webhook, a broker, or both, and stops at the first error.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.MqttSession;

import java.util.List;

/**
 * The onboarding wizard's state: the step it shows; on the destination step, the webhook URL being
 * typed (addInput), the MQTT broker host (hostName) with its port (extraInput), and whether each was
 * taken on to the next step (urlEdited, tokenEdited: the host is chosen); the pairing it was handed
 * (a WizardPairing, or null) and whether secrets can be saved (enabled, MqttSession.enabled).
 */
public final class OnboardingState {
    public final MutableState step = StateFactory.mutableStateOf(Integer.valueOf(0));
    public final MutableState webhookUrl = StateFactory.mutableStateOf("");
    public final MutableState host = StateFactory.mutableStateOf("");
    /**
     * Port text starts as 1883 and is parsed only when save runs.
     */
    public final MutableState extraInput = StateFactory.mutableStateOf("1883");
    public final MutableState urlEdited = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableState tokenEdited = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableState pairing = StateFactory.mutableStateOf(null);
    public final MutableState enabled = StateFactory.mutableStateOf(Boolean.TRUE);

    public final int step() {
        return ((Integer) this.step.getValue()).intValue();
    }

    public final String addInput() {
        return (String) this.webhookUrl.getValue();
    }

    public final String hostName() {
        return (String) this.host.getValue();
    }

    public final boolean isUrlEdited() {
        return ((Boolean) this.urlEdited.getValue()).booleanValue();
    }

    public final boolean isTokenEdited() {
        return ((Boolean) this.tokenEdited.getValue()).booleanValue();
    }

    public final boolean isChosen() {
        // Choosing a host shares the tokenEdited flag, so isChosen and isTokenEdited always agree.
        return isTokenEdited();
    }

    /**
     * Saves what the destination step took on, for the log categories in items: the webhook URL as
     * a destination of each, the broker as the one they publish to; the first error, or null.
     */
    public final LoadState save(MqttSession session, List items) {
        // Trimmed before the length check, so a URL of only spaces is skipped like an empty one.
        String url = addInput().trim();
        LoadState error = isUrlEdited() && url.length() > 0 ? DashboardUi2.addWebhook(session, url, items) : null;
        // The broker is set only when no webhook error came back, so a failed webhook returns its
        // error and leaves the broker untouched. With nothing taken on, both steps are skipped and
        // the result is null.
        if (error == null && isChosen()) {
            // The host is trimmed too; the parsed port is unboxed, so a null from parsePort would
            // throw here.
            error = DashboardUi2.useBroker(session, hostName().trim(), HomeAssistantUtils.parsePort((String) this.extraInput.getValue()).intValue());
        }
        return error;
    }
}
