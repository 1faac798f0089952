/*
 * Runs the header's skip action: invoke looks only at the phase it was built with. On the summary
 * step it sets confirm to true; on any other step it calls onAction at once.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.MqttSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The onboarding wizard header's "skip setup" (SyncContentLambda; the code gives it kind 4): on the
 * summary, where what was chosen waits to be saved, it asks first (confirm holds true, and
 * ConfirmLambda saves); on another step it leaves the wizard (onAction). The state and session
 * that SyncContentLambda hands it are ConfirmLambda's to use.
 */
public final class PhaseActionLambda implements Function0 {
    public final SyncPhase phase;
    public final Function0 onAction;
    public final MutableState confirm;

    public PhaseActionLambda(SyncPhase phase, OnboardingState state, MqttSession session, Function0 onAction, MutableState confirm, byte kind) {
        this.phase = phase;
        this.onAction = onAction;
        this.confirm = confirm;
    }

    @Override
    public final Object invoke() {
        if (this.phase == SyncPhase.SUMMARY) {
            // This only raises the flag and does not call onAction, so the wizard stays open until
            // whatever observes confirm acts on it.
            this.confirm.setValue(Boolean.TRUE);
        } else {
            this.onAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
