/*
 * Copies each new field value into the text state, then passes it on to onChange.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A text field's onValueChange (missing from the source; written from its caller, PhoneNameRow,
 * kind 0): the field shows the text typed, and the text is handed on to be kept.
 */
public final class TextChangeLambda implements Function1 {
    public final Function1 onChange;
    public final MutableState text;
    public final byte kind;

    public TextChangeLambda(Function1 onChange, MutableState text, byte kind) {
        this.onChange = onChange;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The state is set before onChange runs, so onChange sees the field already showing the
        // new value.
        this.text.setValue(value);
        this.onChange.invoke(value);
        return Unit.INSTANCE;
    }
}
