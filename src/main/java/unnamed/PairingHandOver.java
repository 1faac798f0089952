/*
 * Effect body that copies a handed pairing into the wizard state, together with whether the
 * session allows saving secrets. It does no suspending work and returns at once.
 */
package unnamed;

import com.calvatec.lifedashboard.MqttSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The onboarding wizard's LaunchedEffect on the pairing it is handed (SyncTaskCoroutine kind 3,
 * moved here whole): the receiver is the pairing, the second argument the wizard's state, the
 * argument the session.
 */
public final class PairingHandOver implements Function2 {
    public final Object receiver;
    public final Object secondArgument;
    public final Object argument;

    /**
     * The fields are typed Object, so invoke casts them back; the constructor fixes what they
     * hold.
     */
    public PairingHandOver(WizardPairing receiver, OnboardingState secondArgument, MqttSession argument) {
        this.receiver = receiver;
        this.secondArgument = secondArgument;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        OnboardingState wizardState = (OnboardingState) this.secondArgument;
        WizardPairing wizardPairing = (WizardPairing) this.receiver;
        // A null pairing leaves the wizard state untouched.
        if (wizardPairing != null) {
            // Both writes are state changes, so the wizard recomposes showing the pairing and the
            // flag together.
            wizardState.pairing.setValue(wizardPairing);
            // Read once when the effect runs; later changes to the session are not copied into the
            // wizard.
            boolean enabled = ((MqttSession) this.argument).enabled();
            wizardState.enabled.setValue(Boolean.valueOf(enabled));
        }
        return Unit.INSTANCE;
    }
}
