package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl (the code also calls it
 * ComposableLambdaWrapper): a composable lambda with its own restart group. The composer is the
 * argument before the last, the changed flags the last. When the block is replaced by a new one
 * (a recomposition of its caller), the places that ran the lambda compose again.
 */
public final class ComposeLambda implements Function2, Function3, Function4, Function5 {
    public final int key;
    public final boolean tracked;
    private Object block;
    private final ArrayList<ScopeUpdateRecord> scopes = new ArrayList<>();

    public ComposeLambda(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    public Object getBlock() {
        return this.block;
    }

    /** Replaces the block; a different block makes the callers' scopes compose again. */
    public void update(Object block) {
        if (this.block != block) {
            boolean hadBlock = this.block != null;
            this.block = block;
            if (hadBlock && this.tracked) {
                ArrayList<ScopeUpdateRecord> invalidated;
                synchronized (this.scopes) {
                    invalidated = new ArrayList<>(this.scopes);
                    this.scopes.clear();
                }
                for (ScopeUpdateRecord scope : invalidated) {
                    if (!scope.released) {
                        scope.invalidate();
                    }
                }
            }
        }
    }

    private int start(Composer composer, int changed, int slot) {
        composer.startRestartGroup(this.key);
        if (this.tracked) {
            ScopeUpdateRecord scope = composer.getCurrentRecomposeScope();
            if (scope != null) {
                synchronized (this.scopes) {
                    if (!this.scopes.contains(scope)) {
                        this.scopes.add(scope);
                    }
                }
            }
        }
        int shift = slot * 3 + 1;
        return changed | (composer.changed(this) ? 2 << shift : 1 << shift);
    }

    private static int again(int changed) {
        return Composer.updateChangedFlags(changed) | 1;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        int flags = ((Number) changed).intValue();
        int dirty = start(composer, flags, 0);
        Object result = ((Function2) this.block).invoke(composer, Integer.valueOf(dirty));
        composer.endRestartGroup().updateBlock = (nc, ignored) -> invoke(nc, Integer.valueOf(again(flags)));
        return result;
    }

    @Override
    public Object invoke(Object p1, Object c, Object changed) {
        Composer composer = (Composer) c;
        int flags = ((Number) changed).intValue();
        int dirty = start(composer, flags, 1);
        Object result = ((Function3) this.block).invoke(p1, composer, Integer.valueOf(dirty));
        composer.endRestartGroup().updateBlock = (nc, ignored) -> invoke(p1, nc, Integer.valueOf(again(flags)));
        return result;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object c, Object changed) {
        Composer composer = (Composer) c;
        int flags = ((Number) changed).intValue();
        int dirty = start(composer, flags, 2);
        Object result = ((Function4) this.block).invoke(p1, p2, composer, Integer.valueOf(dirty));
        composer.endRestartGroup().updateBlock = (nc, ignored) -> invoke(p1, p2, nc, Integer.valueOf(again(flags)));
        return result;
    }

    /**
     * This stub takes at most three parameters, whereas Compose's ComposableLambdaImpl has invoke
     * overloads for many more.
     */
    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object c, Object changed) {
        Composer composer = (Composer) c;
        int flags = ((Number) changed).intValue();
        int dirty = start(composer, flags, 3);
        Object result = ((Function5) this.block).invoke(p1, p2, p3, composer, Integer.valueOf(dirty));
        composer.endRestartGroup().updateBlock = (nc, ignored) -> invoke(p1, p2, p3, nc, Integer.valueOf(again(flags)));
        return result;
    }
}
