package androidx.compose.runtime;

/**
 * Stand-in for androidx.compose.runtime.MutableState (the code also calls it MutableValue, pb3):
 * a State whose writes make the composables that read it compose again.
 */
public interface MutableState<T> extends State<T> {
    void setValue(T value);

    default T component1() {
        return getValue();
    }

    default kotlin.jvm.functions.Function1<T, kotlin.Unit> component2() {
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }
}
