package unnamed;

import android.text.Layout;

/**
 * The text layout of a text field as last measured.
 */
public final class LayoutResultHolder {
    public final Layout value;

    public LayoutResultHolder(Layout value) {
        value.getClass();
        this.value = value;
    }
}
