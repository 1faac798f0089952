package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.runtime.RecomposeScopeImpl, the restart scope that
 * Composer.endRestartGroup hands back (the code also calls it RestartScope, RecomposeScope2,
 * ChildState, z14). The caller stores in updateBlock the lambda that runs the composable again
 * with the same arguments; the composer runs it when a state the scope read has changed.
 */
public final class ScopeUpdateRecord {
    /** Runs the scope's composable again: invoked with the composer and the changed flags 1. */
    public Function2 updateBlock;
    final Composer composer;
    Composer.Group group;
    boolean forced;
    boolean released;
    final ArrayList<StateObject> reads = new ArrayList<>();

    ScopeUpdateRecord(Composer composer, Composer.Group group) {
        this.composer = composer;
        this.group = group;
    }

    /** Asks for this scope to be composed again in the next pass. */
    public void invalidate() {
        this.composer.invalidate(this);
    }

    /** updateScope(block) of ScopeUpdateScope: the same as setting updateBlock. */
    public void updateScope(Function2 block) {
        this.updateBlock = block;
    }

    /** The nearest restart scope around this one, or null at the top. */
    ScopeUpdateRecord parentScope() {
        if (this.group == null) {
            return null;
        }
        for (Composer.Group g = this.group.parent; g != null; g = g.parent) {
            if (g.scope != null) {
                return g.scope;
            }
        }
        return null;
    }

    void noteRead(StateObject state) {
        synchronized (this.reads) {
            if (!this.reads.contains(state)) {
                this.reads.add(state);
            }
        }
    }

    /** The scope's group left the composition: it no longer follows any state. */
    void release() {
        this.released = true;
        ArrayList<StateObject> states;
        synchronized (this.reads) {
            states = new ArrayList<>(this.reads);
            this.reads.clear();
        }
        for (StateObject state : states) {
            state.removeReader(this);
        }
    }
}
