/*
 * Context element under a shared ArrangementType key that exposes a Composer's entries and active
 * flag. Combining, lookup and key removal are handed to LifeDashboardUi helpers.
 */
package unnamed;

import java.util.List;

public final class ScopeElement implements Callback2, ContextElement
{
    public static final ArrangementType KEY;
    public final Composer scope;
    
    static {
        KEY = new ArrangementType((byte)28);
    }
    
    public ScopeElement(final Composer scope) {
        this.scope = scope;
    }
    
    @Override
    public final ContextMap plus(final ContextMap context) {
        return LifeDashboardUi.plus(this, context);
    }
    
    @Override
    public final ContextElement get(final ContextKey key) {
        return LifeDashboardUi.getElement(this, key);
    }
    
    @Override
    public final ContextKey getKey() {
        return ScopeElement.KEY;
    }
    
    @Override
    public final List listFor(final Integer index) {
        // The index argument is ignored; every call returns the scope's entries.
        return this.scope.entries();
    }
    
    @Override
    public final boolean isActive() {
        return this.scope.active;
    }
    
    @Override
    public final Object fold(final ValueFunction2 operation, final Object initial) {
        // A single element folds by applying the operation once to the initial value and itself.
        return operation.invoke(initial, this);
    }
    
    @Override
    public final ContextMap minusKey(final ContextKey key) {
        return LifeDashboardUi.minusKey(this, key);
    }
}
