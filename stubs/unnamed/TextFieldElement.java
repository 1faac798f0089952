package unnamed;

import android.text.InputType;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the core of androidx.compose.foundation.text.BasicTextField (CoreTextField with
 * its text input session): shows the value, takes the keyboard when tapped, and hands each edit
 * to onValueChange (the field shows what the caller passes back).
 */
public final class TextFieldElement extends ModifierNodeElement {
    final String value;
    final Function1 onValueChange;
    final boolean enabled;
    final boolean singleLine;
    final int inputType;

    public TextFieldElement(String value, Function1 onValueChange, boolean enabled, boolean singleLine, int inputType) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.inputType = inputType;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
        ((Node) node).current = this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextFieldElement)) {
            return false;
        }
        TextFieldElement other = (TextFieldElement) o;
        return java.util.Objects.equals(this.value, other.value) && this.onValueChange == other.onValueChange && this.enabled == other.enabled
                && this.singleLine == other.singleLine && this.inputType == other.inputType;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.value, System.identityHashCode(this.onValueChange), this.enabled, this.singleLine, this.inputType);
    }

    /** The field's node: a tap gives it the keyboard; typed text edits the value at its end. */
    public static final class Node extends ModifierNode implements PointerHandlerNode, TextInputTarget {
        TextFieldElement element;
        /** The value with the edits sent since the caller last passed one in. */
        String current;
        long downId = -1;

        Node(TextFieldElement element) {
            this.element = element;
            this.current = element.value;
        }

        public String getValue() {
            return this.element.value;
        }

        void change(String next) {
            if (this.element.enabled && !next.equals(this.current)) {
                this.current = next;
                this.element.onValueChange.invoke(next);
            }
        }

        @Override
        public int getInputType() {
            int type = this.element.inputType != 0 ? this.element.inputType : InputType.TYPE_CLASS_TEXT;
            return this.element.singleLine ? type : type | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }

        @Override
        public void commitText(String text) {
            String typed = this.element.singleLine ? text.replace("\n", "") : text;
            // Typed text is always appended at the end, since the stub has no cursor. Compose
            // inserts it at the cursor and replaces any selection.
            change(this.current + typed);
        }

        @Override
        public void deleteSurrounding(int before, int after) {
            String value = this.current;
            // Characters are removed from the end of the value and after is ignored. Compose
            // deletes around the selection on both sides.
            change(value.substring(0, Math.max(0, value.length() - before)));
        }

        @Override
        public boolean onKeyEvent(KeyEvent event) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                deleteSurrounding(1, 0);
                return true;
            }
            int ch = event.getUnicodeChar();
            if (ch != 0) {
                commitText(String.valueOf((char) ch));
                return true;
            }
            return false;
        }

        /** Takes the keyboard (as a tap on the field does). */
        public void requestFocus() {
            LayoutNode owner = this.layoutNode;
            if (owner != null && owner.owner != null && this.element.enabled) {
                owner.owner.setFocusedInput(this);
            }
        }

        @Override
        public void onPointerEvent(PointerEvent event, PointerEventPass pass, long size) {
            if (pass != PointerEventPass.Main) {
                return;
            }
            for (PointerInputChange change : event.changes) {
                if (change.changedToDown()) {
                    this.downId = change.id;
                } else if (change.id == this.downId && change.changedToUp()) {
                    this.downId = -1;
                    change.consume();
                    requestFocus();
                }
            }
        }

        @Override
        public void onCancelPointerInput() {
            this.downId = -1;
        }

        @Override
        public void onDetach() {
            LayoutNode owner = this.layoutNode;
            if (owner != null && owner.owner != null && owner.owner.focusedInput == this) {
                owner.owner.setFocusedInput(null);
            }
        }
    }
}
