package unnamed;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for androidx.compose.runtime.DerivedSnapshotState (derivedStateOf): the value is
 * computed from other states each time it is read, so a reading scope follows those states.
 */
public final class DerivedState<T> implements State<T> {
    private final Function0<T> calculation;

    public DerivedState(Function0<T> calculation) {
        this.calculation = calculation;
    }

    @Override
    public T getValue() {
        // Recomputes on each read, unlike the library, which caches it.
        return this.calculation.invoke();
    }
}
