/*
 * Zero-argument callback acting on a b65 text field state, chosen by type. 0 returns the negation
 * of B, 1 selects the whole text, and any other value runs callback g when it is set; kinds other
 * than 0 return ng5.a.
 */
package unnamed;

public final class TextFieldAction implements up1 {
    public final byte type;
    public final b65 state;

    public TextFieldAction(b65 argument, byte type) {
        this.type = type;
        this.state = argument;
    }

    @Override
    public final Object invoke() {
        byte kind = this.type;
        b65 manager = this.state;
        switch (kind) {
            case 0:
                return Boolean.valueOf(!manager.B);
            case 1:
                // Selects the whole text.
                j65 selected = b65.b(manager.l().a, su4.c(0, manager.l().a.t.length()));
                // The selection from 0 to the text length (su4.c(0, 5) for five characters) goes
                // to callback c, then into w and, through j65.a, into u before e(true).
                manager.c.invoke(selected);
                manager.w = new e75(selected.b);
                manager.u = j65.a(manager.u, null, selected.b, 5);
                manager.e(true);
                break;
            default:
                up1 callback = manager.g;
                if (callback != null) {
                    callback.invoke();
                }
                break;
        }
        return ng5.a;
    }
}
