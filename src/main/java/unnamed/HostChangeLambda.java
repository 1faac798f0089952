/*
 * Shared keyboard action for two onboarding fields. It reads the current text of the field chosen
 * by kind and invokes the supplied action only when that text has a non-whitespace character.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * The keyboard action of an onboarding field: runs the field's action when the field is not blank,
 * as its button does (OnboardingButtonContent); kind 0 is the webhook URL, any other kind the MQTT
 * host.
 */
public final class HostChangeLambda implements Function0 {
    public final OnboardingState state;
    public final Function0 action;
    public final byte kind;

    public HostChangeLambda(OnboardingState state, Function0 action, byte kind) {
        this.state = state;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 selects addInput. Every other value, not just 1, reads hostName.
        String input = this.kind == 0 ? this.state.addInput() : this.state.hostName();
        // An empty or all-whitespace input does nothing, so the keyboard key cannot submit a blank
        // value.
        if (!StringsKt.isBlank(input)) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
