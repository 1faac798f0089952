/*
 * Each call builds a new zero-size CornerSize whatever the kind. It serves as a composition
 * local's default value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Default value factories of composition locals, one class switched on kind: 25 the corner size
 * local of UiComponents (a zero corner size, as ColoredContainer provides).
 */
public final class DefaultFactory implements Function0 {
    public final byte kind;

    public DefaultFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new CornerSize(0.0F);
    }
}
