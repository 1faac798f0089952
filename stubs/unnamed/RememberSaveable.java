package unnamed;

import java.util.Arrays;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for androidx.compose.runtime.saveable.RememberSaveableKt: rememberSaveable(inputs,
 * init), also with a saver, and the overload that keeps init's value in a MutableState. The value is remembered while the inputs stay equal; there is no
 * saved-instance-state round trip (the runs here don't recreate activities), so a saver is not
 * called.
 */
public final class RememberSaveable {
    private RememberSaveable() {
    }

    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        boolean invalid = composer.changed(Arrays.asList(inputs));
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Empty) {
            remembered = init.invoke();
            composer.updateRememberedValue(remembered);
        }
        return remembered;
    }

    /** rememberSaveable(inputs, saver, init). */
    public static Object rememberSaveable(Object[] inputs, Object saver, Function0 init, Composer composer, int changed) {
        return rememberSaveable(inputs, init, composer, changed);
    }

    /** rememberSaveable(inputs, stateSaver, init): a MutableState that starts with init's value. */
    public static MutableState rememberSaveableState(Object[] inputs, Function0 init, Composer composer, int changed) {
        return (MutableState) rememberSaveable(inputs, () -> StateFactory.mutableStateOf(init.invoke()), composer, changed);
    }
}
