/*
 * Serves as a text field's value-change callback: each new value is cast to String and written
 * into the shared MutableState, so whatever reads that state recomposes. A non-String argument
 * throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A text field's onValueChange that keeps the text in a state (DispatchFunction4 kind 12, moved here whole). */
public final class TextStateSetter implements Function1 {
    public final MutableState state;

    public TextStateSetter(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        String toolName = (String) obj;
        this.state.setValue(toolName);
        return Unit.INSTANCE;
    }
}
