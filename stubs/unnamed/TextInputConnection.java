package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

/**
 * Stand-in for androidx.compose.ui.text.input.RecordingInputConnection: hands what the keyboard
 * sends to the focused TextInputTarget.
 */
final class TextInputConnection extends BaseInputConnection {
    private final TextInputTarget target;

    TextInputConnection(View view, TextInputTarget target) {
        super(view, false);
        this.target = target;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // newCursorPosition is ignored, while Compose's input connection places the cursor by it.
        this.target.commitText(text.toString());
        return true;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        this.target.deleteSurrounding(beforeLength, afterLength);
        return true;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        return this.target.onKeyEvent(event);
    }
}
