/*
 * Deferred call that stores a source, a body and an int. The element is built only when invoke
 * runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer whose kind byte picks what invoke() builds. Kind 0 runs the body over the source
 * and value.
 */
public final class ElementInitializer implements Function0 {
    public final ElementSource source;
    public final ElementBody body;
    public final int value;
    public final byte kind;

    public ElementInitializer(ElementSource source, ElementBody body, int value, byte kind) {
        this.source = source;
        this.body = body;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The switch has only a default branch, so every kind calls body.build with the stored
        // values. Each invoke builds a new element.
        switch (this.kind) {
            default:
                return this.body.build(this.source, this.value);
        }
    }
}
