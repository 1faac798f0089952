package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for androidx.compose.runtime.ProvidableCompositionLocal (static and dynamic alike): a
 * key whose value the composition hands down to everything composed inside a provider, or the
 * default made by its factory where none provides it.
 */
public class CompositionLocal {
    final Function0 defaultFactory;
    private Object defaultValue;
    private boolean hasDefault;

    public CompositionLocal(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /** The value that goes into a provider (local provides value). */
    public final ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value, true);
    }

    /** Provides the value only where no provider above gives one already. */
    public final ProvidedValue providesDefault(Object value) {
        return new ProvidedValue(this, value, false);
    }

    /** The default, made once. */
    final synchronized Object defaultValue() {
        if (!this.hasDefault) {
            this.defaultValue = this.defaultFactory == null ? null : this.defaultFactory.invoke();
            this.hasDefault = true;
        }
        return this.defaultValue;
    }

    /** Source-form read (`local.current`): the value where the current composer is composing. */
    public final Object getCurrent() {
        Composer composer = Composer.current();
        // Outside a composition this stub falls back to the default, unlike Compose, where current
        // can be read only from composable code.
        return composer != null ? composer.consume(this) : defaultValue();
    }
}
