/*
 * Invoking it writes null into the captured state and returns Unit; the constructor discards the
 * kind it is given instead of storing it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Empties a state (the code gives it kind 21: the dismiss of the onboarding wizard's confirm dialog). */
public final class StateActionLambda implements Function0 {
    public final MutableState state;

    public StateActionLambda(MutableState state, byte kind) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
