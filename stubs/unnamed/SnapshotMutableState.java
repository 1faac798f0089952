package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Objects;

/**
 * Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl, what mutableStateOf makes: the
 * value is compared by equals (structural policy), so writing an equal value changes nothing.
 */
public final class SnapshotMutableState<T> extends StateObject implements MutableState<T> {
    private volatile T value;

    public SnapshotMutableState(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        onRead();
        return this.value;
    }

    @Override
    public void setValue(T value) {
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        onWrite();
    }

    @Override
    public String toString() {
        return "MutableState(value=" + this.value + ")@" + hashCode();
    }
}
