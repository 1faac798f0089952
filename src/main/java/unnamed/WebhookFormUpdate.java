/*
 * Copies the edited WebhookSettings into the form's MutableState and returns Unit. The kind byte
 * picks a switch branch, and both branches do the same write, so a new kind needs no change here
 * to behave like kinds 17 and 18.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The webhook form's updates, moved here from DispatchFunction4 (kinds 17 and 18): each takes the
 * edited WebhookSettings into the form's state.
 */
public final class WebhookFormUpdate implements Function1 {
    public final byte kind;
    public final MutableState state;

    public WebhookFormUpdate(MutableState mutableState, byte kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 17:
                // A value that is not a WebhookSettings fails this cast with ClassCastException,
                // and the form state is left unchanged.
                WebhookSettings errorSettings = (WebhookSettings) obj;
                mutableState.setValue(errorSettings);
                return unit;
            default:
                WebhookSettings rateLimitSettings = (WebhookSettings) obj;
                mutableState.setValue(rateLimitSettings);
                return unit;
        }
    }
}
