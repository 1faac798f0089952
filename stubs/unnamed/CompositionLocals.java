package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.runtime.CompositionLocalKt: making locals and providing values.
 */
public final class CompositionLocals {
    private CompositionLocals() {
    }

    /**
     * This returns the same class as compositionLocalOf here, unlike Compose, where changing a
     * static local's value recomposes all provided content rather than only its readers.
     */
    public static CompositionLocal staticCompositionLocalOf(Function0 defaultFactory) {
        return new CompositionLocal(defaultFactory);
    }

    public static CompositionLocal compositionLocalOf(Function0 defaultFactory) {
        return new CompositionLocal(defaultFactory);
    }

    /** CompositionLocalProvider(value, content): content composes with the value provided. */
    public static void provide(ProvidedValue value, Function2 content, Composer composer, int changed) {
        provide(new ProvidedValue[]{value}, content, composer, changed);
    }

    /** CompositionLocalProvider(values..., content). */
    public static void provide(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(-1390796515);
        composer.startProviders(values);
        content.invoke(composer, Integer.valueOf(changed >> 3 & 14));
        composer.endProviders();
        ScopeUpdateRecord scope = composer.endRestartGroup();
        scope.updateBlock = (c, flags) -> {
            provide(values, content, (Composer) c, changed | 1);
            return kotlin.Unit.INSTANCE;
        };
    }
}
