/*
 * Semantics callback that picks its work by kind. It always casts the receiver to ScopeBuilder and
 * null-checks it, and for every kind except 10 it also sets the marker key.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The semantics blocks of UiComponents (moved here from DispatchFunction3, whose kinds they
 * were): 10 the divider line's block, which sets nothing; 11 the top bar title's, which marks it
 * (a Unit-valued marker, as heading() does).
 */
public final class SemanticsBlock implements Function1 {
    public final byte kind;

    public SemanticsBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kind 10 only checks the receiver; every other kind, not just 11, takes the default
            // branch.
            case 10:
                ((ScopeBuilder) value).getClass();
                return unit;
            default:
                {
                    ScopeBuilder scopeBuilder = (ScopeBuilder) value;
                    scopeBuilder.getClass();
                    scopeBuilder.set(PropertyKeys.markerKey, unit);
                    return unit;
                }
        }
    }
}
