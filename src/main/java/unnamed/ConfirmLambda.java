/*
 * A no-argument callback. It clears the confirm state, asks OnboardingState.save to store the
 * settings for every LogCategory through the session, and calls onAction only when save returns
 * null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.MqttSession;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The confirm action of the onboarding wizard's "save before leaving?" dialog (SyncContentLambda):
 * it closes the dialog, saves what was chosen for both log categories (OnboardingState.save) and
 * leaves the wizard (onAction); a failed save keeps the wizard open.
 */
public final class ConfirmLambda implements Function0 {
    public final MutableState confirm;
    public final OnboardingState state;
    public final MqttSession session;
    public final Function0 onAction;

    public ConfirmLambda(MutableState confirm, OnboardingState state, MqttSession session, Function0 onAction) {
        this.confirm = confirm;
        this.state = state;
        this.session = session;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        this.confirm.setValue(null);
        // A null result counts as success; any other result skips onAction. LogCategory.values()
        // passes every category in declaration order. The dialog stays closed either way, because
        // confirm was cleared first.
        if (this.state.save(this.session, Arrays.asList(LogCategory.values())) == null) {
            this.onAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
