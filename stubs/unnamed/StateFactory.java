package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.runtime.SnapshotStateKt: the state factories (and produceState).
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

    /**
     * produceState(initialValue, key1, key2, producer): a remembered state that producer, a suspend
     * block whose receiver is that state, sets in a coroutine; the coroutine is started again when
     * a key changes.
     */
    public static <T> State<T> produceState(T initialValue, Object key1, Object key2, Function2 producer, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = new SnapshotMutableState<>(initialValue);
            composer.updateRememberedValue(remembered);
        }
        @SuppressWarnings("unchecked")
        MutableState<T> state = (MutableState<T>) remembered;
        // The producer gets the state itself as its receiver, not a ProduceStateScope, so no
        // awaitDispose is available to it.
        Effects.launchedEffect(key1, key2, (Function2) (scope, continuation) -> producer.invoke(state, continuation), composer);
        return state;
    }
}
