package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Stand-in for androidx.compose.runtime.EffectsKt: LaunchedEffect (a coroutine that runs while its
 * keys stay the same), SideEffect, DisposableEffect and rememberCoroutineScope (also the scope it
 * remembers, createCompositionCoroutineScope, for code that remembers it itself).
 */
public final class Effects {
    private Effects() {
    }

    static CoroutineScope newScope() {
        // Every scope here runs on Dispatchers.Main.immediate under a new Job, while the library
        // builds effect and remembered scopes from the composition's effect context, which carries
        // a frame clock.
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate().plus(JobKt.Job((Job) null)));
    }

    /** A launched coroutine tied to the composition: it starts when remembered and is cancelled when forgotten. */
    static final class LaunchedEffectImpl implements RememberObserver {
        final Function2 block;
        CoroutineScope scope;

        LaunchedEffectImpl(Function2 block) {
            this.block = block;
        }

        @Override
        public void onRemembered() {
            if (this.scope != null) {
                CoroutineScopeKt.cancel(this.scope, null);
            }
            this.scope = newScope();
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, this.block);
        }

        @Override
        public void onForgotten() {
            if (this.scope != null) {
                CoroutineScopeKt.cancel(this.scope, null);
                this.scope = null;
            }
        }
    }

    private static void launched(Object[] keys, Function2 block, Composer composer) {
        composer.startReplaceGroup(-1288466761);
        boolean invalid = false;
        for (Object key : keys) {
            invalid |= composer.changed(key);
        }
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Empty) {
            composer.updateRememberedValue(new LaunchedEffectImpl(block));
        }
        composer.endReplaceGroup();
    }

    /** LaunchedEffect(key, block). */
    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        launched(new Object[]{key}, block, composer);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        launched(new Object[]{key1, key2}, block, composer);
    }

    /** LaunchedEffect(vararg keys, block). */
    public static void launchedEffect(Object[] keys, Function2 block, Composer composer) {
        launched(Arrays.copyOf(keys, keys.length), block, composer);
    }

    /** SideEffect(effect): runs after each pass that composed this place. */
    public static void sideEffect(Function0 effect, Composer composer) {
        composer.recordSideEffect(effect);
    }

    /** What a DisposableEffect's effect hands back: run when the effect leaves or its keys change. */
    public interface DisposableEffectResult {
        void dispose();
    }

    static final class DisposableEffectImpl implements RememberObserver, EffectScope {
        final Function1 effect;
        DisposableEffectResult result;

        DisposableEffectImpl(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            this.result = (DisposableEffectResult) this.effect.invoke(this);
        }

        @Override
        public void onForgotten() {
            if (this.result != null) {
                this.result.dispose();
                this.result = null;
            }
        }
    }

    /** DisposableEffect(key, effect) in source form, on the composer that is composing. */
    public static void disposableEffect(Object key, Function1 effect) {
        disposableEffect(key, effect, Composer.current());
    }

    /** DisposableEffect(key, effect): effect runs when remembered and returns what undoes it. */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        composer.startReplaceGroup(-1371986847);
        boolean invalid = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Empty) {
            composer.updateRememberedValue(new DisposableEffectImpl(effect));
        }
        composer.endReplaceGroup();
    }

    static final class ScopeHolder implements RememberObserver {
        final CoroutineScope scope = newScope();

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            CoroutineScopeKt.cancel(this.scope, null);
        }
    }

    /** rememberCoroutineScope(): a scope that is cancelled when this place leaves the composition. */
    public static CoroutineScope rememberScope(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = new ScopeHolder();
            composer.updateRememberedValue(remembered);
        }
        return ((ScopeHolder) remembered).scope;
    }

    /**
     * createCompositionCoroutineScope: a scope on the main thread for the caller to remember; it
     * is cancelled when the place that remembers it leaves the composition.
     */
    public static CoroutineScope compositionScope(Composer composer) {
        // The composer goes unused here, while the library takes the composition's effect context
        // from it.
        return new CompositionScope();
    }

    static final class CompositionScope implements CoroutineScope, RememberObserver {
        final CoroutineScope scope = newScope();

        @Override
        public kotlin.coroutines.CoroutineContext getCoroutineContext() {
            return this.scope.getCoroutineContext();
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            CoroutineScopeKt.cancel(this.scope, null);
        }
    }
}
