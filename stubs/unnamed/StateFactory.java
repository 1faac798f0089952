package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for androidx.compose.runtime.SnapshotStateKt: the state factories.
 */
public final class StateFactory {
    private StateFactory() {
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return new SnapshotMutableState<>(value);
    }

    public static <T> State<T> derivedStateOf(Function0<T> calculation) {
        return new DerivedState<>(calculation);
    }

    /** rememberUpdatedState: a remembered state that always holds the latest value. */
    public static <T> State<T> rememberUpdatedState(T value, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = new SnapshotMutableState<>(value);
            composer.updateRememberedValue(remembered);
        }
        @SuppressWarnings("unchecked")
        MutableState<T> state = (MutableState<T>) remembered;
        state.setValue(value);
        return state;
    }
}
