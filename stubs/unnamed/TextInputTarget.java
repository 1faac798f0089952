package unnamed;

import android.view.KeyEvent;

/**
 * Stand-in for the text input session of androidx.compose.ui.text.input (TextInputService with a
 * PlatformTextInputSession): a text field that has the keyboard receives typed text here.
 */
public interface TextInputTarget {
    /** android.text.InputType bits for the keyboard. */
    int getInputType();

    void commitText(String text);

    /** Deletes before characters before the cursor and after characters after it. */
    void deleteSurrounding(int before, int after);

    /** A hardware or IME key; true when it was used. */
    boolean onKeyEvent(KeyEvent event);
}
