// Stand-in for androidx.compose.foundation.text.KeyboardOptions in the form the code builds it
// (its defaults constructor: the keyboard type, then the mask of the parameters left at their
// defaults): the keyboard a text field asks for.
package unnamed;

import android.text.InputType;

public final class SizeSpec {
    /** KeyboardType's value: 5 is Uri. */
    public final int keyboardType;

    public SizeSpec(int keyboardType, int defaults) {
        this.keyboardType = keyboardType;
    }

    /** The android.text.InputType bits of the keyboard type. */
    public int inputType() {
        // Every keyboard type but 5 gives plain text here, while Compose maps each type, such as
        // Number or Email, to its own input class.
        return this.keyboardType == 5 ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI : InputType.TYPE_CLASS_TEXT;
    }
}
