package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The kind 11 form of DispatchFunction4, moved here as the rest of that class does not build: hands
 * the text the scanner decoded to the callback that the state holds now.
 */
public final class ScannedText implements Function1 {
    public final MutableState state;

    public ScannedText(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        String input = (String) obj;
        ((Function1) mutableState.getValue()).invoke(input);
        return unit;
    }
}
