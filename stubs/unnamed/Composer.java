/*
 * Unlike ComposerImpl, which records changes and applies them later through an Applier, this
 * composer creates nodes and runs apply blocks while composing, then rebuilds every LayoutNode's
 * children from the group tree in finishPass.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.runtime.ComposerImpl, the composer that every compiled composable
 * of the app is handed (the code also calls it UiComposer, ds1, ComposerScope, RenderComposer).
 * It keeps a real slot table: a tree of groups, each with its key, its remembered slots, its child
 * groups, the node it emitted and the restart scope it opened. Composing walks that tree: a group
 * whose key matches is reused, a new key inserts a group, and children that were not visited
 * again are dropped at the group's end (their remembered values forgotten, their nodes removed).
 * A state read while a restart scope composes ties that scope to the state; writing the state
 * invalidates the scope, and the next pass runs its block again. The source-form composables of
 * the Kotlin files reach the composer that is composing at that moment through {@link #current()}.
 */
public final class Composer {
    /** The value a slot holds before anything was remembered in it (Composer.Companion.Empty). */
    public static final Object Empty = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    static final int NODE_KEY = 125;
    static final int DEFAULTS_KEY = -127;
    static final int PROVIDER_KEY = 201;
    static final int ROOT_KEY = 100;

    static final ThreadLocal<Composer> CURRENT = new ThreadLocal<>();

    /** True while the group being composed is new, so remembered values and nodes are created. */
    public boolean inserting;
    /** Hash of the keys from the root to the current group (currentCompositeKeyHash). */
    public long compoundKeyHash;

    /** One group of the slot table. */
    static final class Group {
        final int key;
        final Object dataKey;
        Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        Object node;
        boolean isNode;
        ScopeUpdateRecord scope;
        LocalValueMap locals;
        boolean removed;

        Group(int key, Object dataKey, Group parent) {
            this.key = key;
            this.dataKey = dataKey;
            this.parent = parent;
        }

        int depth() {
            int depth = 0;
            for (Group g = this.parent; g != null; g = g.parent) {
                depth++;
            }
            return depth;
        }

        boolean isInside(Group ancestor) {
            for (Group g = this; g != null; g = g.parent) {
                if (g == ancestor) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The cursor of an enclosing group, restored when the group ends. */
    static final class Frame {
        final Group group;
        final int childIndex;
        final int slotIndex;
        final boolean inserting;
        final long keyHash;
        final LocalValueMap locals;
        final boolean providersInvalid;
        final int scopeDepth;

        Frame(Group group, int childIndex, int slotIndex, boolean inserting, long keyHash, LocalValueMap locals, boolean providersInvalid, int scopeDepth) {
            this.group = group;
            this.childIndex = childIndex;
            this.slotIndex = slotIndex;
            this.inserting = inserting;
            this.keyHash = keyHash;
            this.locals = locals;
            this.providersInvalid = providersInvalid;
            this.scopeDepth = scopeDepth;
        }
    }

    final Group root = new Group(ROOT_KEY, null, null);
    Group current = root;
    int childIndex;
    int slotIndex;
    LocalValueMap locals = LocalValueMap.EMPTY;
    LocalValueMap rootLocals = LocalValueMap.EMPTY;
    boolean providersInvalid;
    final ArrayDeque<Frame> frames = new ArrayDeque<>();
    final ArrayList<ScopeUpdateRecord> scopeStack = new ArrayList<>();
    final LinkedHashSet<ScopeUpdateRecord> invalid = new LinkedHashSet<>();
    final ArrayList<RememberObserver> remembering = new ArrayList<>();
    final ArrayList<RememberObserver> forgetting = new ArrayList<>();
    final ArrayList<Function0> sideEffects = new ArrayList<>();
    boolean composing;
    boolean disposed;
    boolean recomposeScheduled;
    Function2 content;
    /** The node the root group's nodes are children of. */
    Object rootNode;
    /** Told after each pass so the host lays out and draws again. */
    Runnable onChanged;
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Composer() {
    }

    public Composer(Object rootNode, LocalValueMap rootLocals, Runnable onChanged) {
        this.rootNode = rootNode;
        this.rootLocals = rootLocals == null ? LocalValueMap.EMPTY : rootLocals;
        this.onChanged = onChanged;
    }

    /** The composer composing on this thread now, or null (currentComposer of the source form). */
    public static Composer current() {
        return CURRENT.get();
    }

    // ---------------------------------------------------------------- composition entry points

    /** Composes the content for the first time, or again from the root. */
    public void setContent(Function2 content) {
        this.content = content;
        composeRoot();
    }

    void composeRoot() {
        if (this.content == null || this.disposed) {
            return;
        }
        Composer previous = CURRENT.get();
        CURRENT.set(this);
        boolean wasComposing = this.composing;
        this.composing = true;
        try {
            this.current = this.root;
            this.childIndex = 0;
            this.slotIndex = 0;
            this.frames.clear();
            this.scopeStack.clear();
            this.inserting = this.root.children.isEmpty();
            this.locals = this.rootLocals;
            this.providersInvalid = false;
            this.compoundKeyHash = ROOT_KEY;
            this.invalid.clear();
            this.content.invoke(this, Integer.valueOf(this.inserting ? 0 : 1));
            trimCurrent();
            this.inserting = false;
        } finally {
            this.composing = wasComposing;
            CURRENT.set(previous);
        }
        finishPass();
    }

    /** Runs the blocks of the invalidated restart scopes, top-most first, then applies the result. */
    public void recompose() {
        this.recomposeScheduled = false;
        if (this.disposed || this.invalid.isEmpty()) {
            return;
        }
        Composer previous = CURRENT.get();
        CURRENT.set(this);
        boolean wasComposing = this.composing;
        this.composing = true;
        boolean fromRoot = false;
        try {
            while (!this.invalid.isEmpty() && !fromRoot) {
                ScopeUpdateRecord next = topMostInvalid(null);
                this.invalid.remove(next);
                fromRoot = !recomposeScope(next);
            }
        } finally {
            this.composing = wasComposing;
            CURRENT.set(previous);
        }
        if (fromRoot) {
            composeRoot();
        } else {
            finishPass();
        }
    }

    ScopeUpdateRecord topMostInvalid(Group within) {
        ScopeUpdateRecord best = null;
        int bestDepth = Integer.MAX_VALUE;
        for (Iterator<ScopeUpdateRecord> it = this.invalid.iterator(); it.hasNext(); ) {
            ScopeUpdateRecord scope = it.next();
            if (scope.released || scope.group == null || scope.group.removed) {
                it.remove();
                continue;
            }
            if (within != null && (scope.group == within || !scope.group.isInside(within))) {
                continue;
            }
            int depth = scope.group.depth();
            if (depth < bestDepth) {
                best = scope;
                bestDepth = depth;
            }
        }
        return best;
    }

    /**
     * Runs one scope's block at its place in the slot table. Returns false when the scope has no
     * block and no enclosing scope does either, so the whole content must run again.
     */
    boolean recomposeScope(ScopeUpdateRecord scope) {
        ScopeUpdateRecord target = scope;
        while (target != null && target.updateBlock == null) {
            target = target.parentScope();
        }
        if (target == null) {
            return false;
        }
        Group group = target.group;
        Group parent = group.parent;
        if (parent == null || group.removed) {
            return true;
        }
        // save the cursor, move it to just before the scope's group, run the block, restore
        Group savedCurrent = this.current;
        int savedChild = this.childIndex;
        int savedSlot = this.slotIndex;
        boolean savedInserting = this.inserting;
        long savedHash = this.compoundKeyHash;
        LocalValueMap savedLocals = this.locals;
        boolean savedProviders = this.providersInvalid;
        ArrayDeque<Frame> savedFrames = new ArrayDeque<>(this.frames);
        ArrayList<ScopeUpdateRecord> savedScopes = new ArrayList<>(this.scopeStack);
        try {
            this.frames.clear();
            this.scopeStack.clear();
            ScopeUpdateRecord outer = target.parentScope();
            if (outer != null) {
                this.scopeStack.add(outer);
            }
            this.current = parent;
            this.childIndex = parent.children.indexOf(group);
            this.slotIndex = parent.slots.size();
            this.inserting = false;
            this.compoundKeyHash = keyHashAt(parent);
            this.locals = localsAt(parent);
            this.providersInvalid = false;
            target.forced = true;
            this.invalid.remove(target);
            target.updateBlock.invoke(this, Integer.valueOf(1));
        } finally {
            target.forced = false;
            this.current = savedCurrent;
            this.childIndex = savedChild;
            this.slotIndex = savedSlot;
            this.inserting = savedInserting;
            this.compoundKeyHash = savedHash;
            this.locals = savedLocals;
            this.providersInvalid = savedProviders;
            this.frames.clear();
            this.frames.addAll(savedFrames);
            this.scopeStack.clear();
            this.scopeStack.addAll(savedScopes);
        }
        return true;
    }

    long keyHashAt(Group group) {
        ArrayList<Group> path = new ArrayList<>();
        for (Group g = group; g != null; g = g.parent) {
            path.add(0, g);
        }
        long hash = 0;
        for (Group g : path) {
            hash = mixKey(hash, g);
        }
        return hash;
    }

    static long mixKey(long hash, Group group) {
        int key = group.dataKey != null && group.key == 0 ? group.dataKey.hashCode() : group.key;
        return Long.rotateLeft(hash, 3) ^ key ^ (group.dataKey != null ? (long) group.dataKey.hashCode() << 32 : 0L);
    }

    LocalValueMap localsAt(Group group) {
        for (Group g = group; g != null; g = g.parent) {
            if (g.locals != null) {
                return g.locals;
            }
        }
        return this.rootLocals;
    }

    void finishPass() {
        if (this.rootNode instanceof LayoutNode) {
            ArrayList<Object> children = new ArrayList<>();
            collectNodes(this.root, children);
            ((LayoutNode) this.rootNode).setChildren(children);
        }
        // forgotten values first, newest first, then the newly remembered ones, then side effects
        ArrayList<RememberObserver> forgotten = new ArrayList<>(this.forgetting);
        this.forgetting.clear();
        for (int i = forgotten.size() - 1; i >= 0; i--) {
            forgotten.get(i).onForgotten();
        }
        ArrayList<RememberObserver> remembered = new ArrayList<>(this.remembering);
        this.remembering.clear();
        for (RememberObserver observer : remembered) {
            observer.onRemembered();
        }
        ArrayList<Function0> effects = new ArrayList<>(this.sideEffects);
        this.sideEffects.clear();
        for (Function0 effect : effects) {
            effect.invoke();
        }
        if (this.onChanged != null) {
            this.onChanged.run();
        }
        if (!this.invalid.isEmpty()) {
            scheduleRecompose();
        }
    }

    /** Gathers the nodes emitted under a group: a node group gives its node, whose own children it gathers for it. */
    static void collectNodes(Group group, List<Object> out) {
        for (Group child : group.children) {
            if (child.isNode && child.node != null) {
                out.add(child.node);
                if (child.node instanceof LayoutNode) {
                    ArrayList<Object> own = new ArrayList<>();
                    collectNodes(child, own);
                    ((LayoutNode) child.node).setChildren(own);
                }
            } else {
                collectNodes(child, out);
            }
        }
    }

    /** Called by a scope whose state changed: the scope runs again in the next pass. */
    void invalidate(ScopeUpdateRecord scope) {
        if (this.disposed || scope.released) {
            return;
        }
        // the slot table is only touched on the main thread; a write elsewhere is handed over
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.mainHandler.post(() -> invalidate(scope));
            return;
        }
        this.invalid.add(scope);
        if (!this.composing) {
            scheduleRecompose();
        }
    }

    /**
     * Recomposition is a post to the main looper's Handler; Compose's Recomposer instead waits for
     * the next frame of its frame clock before recomposing.
     */
    void scheduleRecompose() {
        if (this.recomposeScheduled || this.disposed) {
            return;
        }
        this.recomposeScheduled = true;
        this.mainHandler.post(this::recompose);
    }

    /** Forgets everything the composition remembered (the host went away). */
    public void dispose() {
        if (this.disposed) {
            return;
        }
        for (Group child : new ArrayList<>(this.root.children)) {
            removeGroup(child);
        }
        this.root.children.clear();
        finishPass();
        this.disposed = true;
        this.invalid.clear();
    }

    // ---------------------------------------------------------------- groups

    void startGroup(int key, Object dataKey) {
        Group parent = this.current;
        Group group = null;
        boolean isNew = false;
        if (!this.inserting) {
            List<Group> children = parent.children;
            if (this.childIndex < children.size()) {
                Group candidate = children.get(this.childIndex);
                if (candidate.key == key && Objects.equals(candidate.dataKey, dataKey)) {
                    group = candidate;
                } else {
                    // a keyed group may have moved: look for it further on and bring it here
                    for (int i = this.childIndex + 1; i < children.size(); i++) {
                        Group later = children.get(i);
                        if (later.key == key && Objects.equals(later.dataKey, dataKey)) {
                            children.remove(i);
                            children.add(this.childIndex, later);
                            group = later;
                            break;
                        }
                    }
                }
            }
        }
        if (group == null) {
            group = new Group(key, dataKey, parent);
            parent.children.add(this.childIndex, group);
            isNew = true;
        }
        this.frames.push(new Frame(parent, this.childIndex + 1, this.slotIndex, this.inserting, this.compoundKeyHash, this.locals, this.providersInvalid, this.scopeStack.size()));
        this.current = group;
        this.childIndex = 0;
        this.slotIndex = 0;
        this.inserting = this.inserting || isNew;
        this.compoundKeyHash = mixKey(this.compoundKeyHash, group);
    }

    /** Drops what the current group held beyond what this pass visited. */
    void trimCurrent() {
        Group group = this.current;
        while (group.children.size() > this.childIndex) {
            Group gone = group.children.remove(group.children.size() - 1);
            removeGroup(gone);
        }
        while (group.slots.size() > this.slotIndex) {
            Object gone = group.slots.remove(group.slots.size() - 1);
            forgetSlot(gone);
        }
    }

    void endGroupInternal() {
        trimCurrent();
        Frame frame = this.frames.pop();
        this.current = frame.group;
        this.childIndex = frame.childIndex;
        this.slotIndex = frame.slotIndex;
        this.inserting = frame.inserting;
        this.compoundKeyHash = frame.keyHash;
        this.locals = frame.locals;
        this.providersInvalid = frame.providersInvalid;
        while (this.scopeStack.size() > frame.scopeDepth) {
            this.scopeStack.remove(this.scopeStack.size() - 1);
        }
    }

    void removeGroup(Group group) {
        group.removed = true;
        for (Group child : group.children) {
            removeGroup(child);
        }
        for (Object slot : group.slots) {
            forgetSlot(slot);
        }
        if (group.scope != null) {
            group.scope.release();
        }
    }

    void forgetSlot(Object value) {
        if (value instanceof RememberObserver) {
            this.forgetting.add((RememberObserver) value);
            this.remembering.remove(value);
        }
    }

    /** ComposerImpl.startGroup: a plain group with this key. */
    public void startGroup(int key) {
        startGroup(key, null);
    }

    /** ComposerImpl.endGroup: ends the current group. */
    public void endGroup() {
        endGroupInternal();
    }

    /** ComposerImpl.end(isNode): ends the current group, a node group when isNode. */
    public void end(boolean isNode) {
        // The isNode argument is ignored here, while ComposerImpl uses it to close a node's group;
        // node groups are marked only by startNode, createNode and useNode.
        endGroupInternal();
    }

    public void startReplaceGroup(int key) {
        startGroup(key, null);
    }

    public void endReplaceGroup() {
        endGroupInternal();
    }

    public void startReplaceableGroup(int key) {
        startGroup(key, null);
    }

    public void endReplaceableGroup() {
        endGroupInternal();
    }

    public void startMovableGroup(int key, Object dataKey) {
        startGroup(key, dataKey);
    }

    public void endMovableGroup() {
        endGroupInternal();
    }

    public void startDefaults() {
        startGroup(DEFAULTS_KEY, null);
    }

    public void endDefaults() {
        endGroupInternal();
    }

    /** True when defaulted parameters must be computed again although the caller skipped them. */
    public boolean getDefaultsInvalid() {
        // As ComposerImpl: a scope that runs again because it was invalidated (or is forced) reads
        // its defaults again.
        return !getSkipping() || this.providersInvalid;
    }

    /** Opens a group that can be run again on its own; the scope reads are tied to it. */
    public Composer startRestartGroup(int key) {
        startGroup(key, null);
        Group group = this.current;
        ScopeUpdateRecord scope = group.scope;
        if (scope == null) {
            scope = new ScopeUpdateRecord(this, group);
            group.scope = scope;
        }
        // A scope that was invalidated and is reached by its caller's pass composes now, whatever
        // the caller's flags say (RecomposeScopeImpl.requiresRecompose).
        if (this.invalid.remove(scope)) {
            scope.forced = true;
        }
        this.scopeStack.add(scope);
        return this;
    }

    /** Ends a restart group and hands back its scope, whose updateBlock the caller sets. */
    public ScopeUpdateRecord endRestartGroup() {
        Group group = this.current;
        ScopeUpdateRecord scope = group.scope;
        // Always hands back a scope, even when nothing was read while it composed; ComposerImpl
        // returns null for a scope that was not used.
        if (scope == null) {
            scope = new ScopeUpdateRecord(this, group);
            group.scope = scope;
        }
        scope.forced = false;
        endGroupInternal();
        return scope;
    }

    /** The innermost restart scope being composed (currentRecomposeScope). */
    public ScopeUpdateRecord getCurrentRecomposeScope() {
        return this.scopeStack.isEmpty() ? null : this.scopeStack.get(this.scopeStack.size() - 1);
    }

    /** True when the current group may be skipped because nothing it depends on changed. */
    public boolean getSkipping() {
        // With no restart scope open this ends up true, where ComposerImpl reports false because
        // it needs a current scope that does not require recomposition; there is also no
        // node-reuse state to check here.
        if (this.inserting || this.providersInvalid) {
            return false;
        }
        ScopeUpdateRecord scope = getCurrentRecomposeScope();
        return scope == null || !scope.forced;
    }

    /** Whether a restartable body runs: it does when its parameters changed or the group can't skip. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged || !getSkipping();
    }

    /**
     * Keeps what the current group holds without running its body. Scopes inside it that were
     * invalidated still run now, at their own place.
     */
    public void skipToGroupEnd() {
        Group group = this.current;
        recomposeInside(group);
        this.childIndex = group.children.size();
        this.slotIndex = group.slots.size();
    }

    /** Skips the next group at the cursor, keeping it as it was (running invalid scopes inside). */
    public void skipCurrentGroup() {
        Group group = this.current;
        if (this.childIndex < group.children.size()) {
            recomposeInside(group.children.get(this.childIndex));
            this.childIndex++;
        }
    }

    void recomposeInside(Group group) {
        while (true) {
            ScopeUpdateRecord next = topMostInvalid(group);
            if (next == null) {
                return;
            }
            this.invalid.remove(next);
            recomposeScope(next);
        }
    }

    // ---------------------------------------------------------------- slots

    /** The next remembered slot of the current group, or {@link #Empty} when there is none yet. */
    public Object rememberedValue() {
        Group group = this.current;
        Object value;
        if (this.inserting || this.slotIndex >= group.slots.size()) {
            if (this.slotIndex >= group.slots.size()) {
                group.slots.add(Empty);
            }
            value = Empty;
        } else {
            value = group.slots.get(this.slotIndex);
        }
        this.slotIndex++;
        return value;
    }

    /** ComposerImpl.nextSlot: the same as rememberedValue. */
    public Object nextSlot() {
        return rememberedValue();
    }

    /** Replaces the slot that rememberedValue last returned. */
    public void updateRememberedValue(Object value) {
        Group group = this.current;
        int index = this.slotIndex - 1;
        if (index < 0) {
            group.slots.add(0, value);
            this.slotIndex = 1;
            index = 0;
        }
        Object old = group.slots.get(index);
        if (old == value) {
            return;
        }
        group.slots.set(index, value);
        if (old instanceof RememberObserver) {
            this.forgetting.add((RememberObserver) old);
        }
        if (value instanceof RememberObserver) {
            this.remembering.add((RememberObserver) value);
        }
    }

    /** ComposerImpl.updateValue: the same as updateRememberedValue. */
    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (!Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changed(int value) {
        return changed((Object) Integer.valueOf(value));
    }

    public boolean changed(long value) {
        return changed((Object) Long.valueOf(value));
    }

    public boolean changed(float value) {
        return changed((Object) Float.valueOf(value));
    }

    public boolean changed(double value) {
        return changed((Object) Double.valueOf(value));
    }

    public boolean changed(boolean value) {
        return changed((Object) Boolean.valueOf(value));
    }

    public boolean changed(char value) {
        return changed((Object) Character.valueOf(value));
    }

    public boolean changed(byte value) {
        return changed((Object) Byte.valueOf(value));
    }

    public boolean changed(short value) {
        return changed((Object) Short.valueOf(value));
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- nodes

    /** Opens the group of a node that createNode or useNode fills next. */
    public void startNode() {
        startGroup(NODE_KEY, null);
        this.current.isNode = true;
    }

    public void startReusableNode() {
        startNode();
    }

    /** Makes the node of the group just opened (only while inserting). */
    public void createNode(Function0 factory) {
        // Invokes the factory at once and inserts nothing, without ComposerImpl's check that it is
        // inserting; ComposerImpl defers creating and inserting the node until changes are
        // applied.
        this.current.node = factory.invoke();
        this.current.isNode = true;
    }

    /** Keeps the node the group made in an earlier pass. */
    public void useNode() {
        this.current.isNode = true;
    }

    public void endNode() {
        endGroupInternal();
    }

    /** The node of the innermost node group (applyChanges target of Updater.set). */
    public Object getCurrentNode() {
        for (Group g = this.current; g != null; g = g.parent) {
            if (g.isNode) {
                return g.node;
            }
        }
        return this.rootNode;
    }

    /** Applies an update block to the current node (Composer.apply). */
    public void apply(Object value, Function2 block) {
        // Runs the block on the node right away and skips it when there is no node; ComposerImpl
        // records the block and runs it when the changes are applied.
        Object node = getCurrentNode();
        if (node != null) {
            block.invoke(node, value);
        }
    }

    // ---------------------------------------------------------------- composition locals

    /** The value of a local at this place: the provided one, else its default. */
    public Object consume(CompositionLocal local) {
        return this.locals.read(local);
    }

    public LocalValueMap getCurrentCompositionLocalMap() {
        return this.locals;
    }

    /** Opens a provider group whose content sees the given values. */
    public void startProviders(ProvidedValue[] values) {
        LocalValueMap parentLocals = this.locals;
        startGroup(PROVIDER_KEY, null);
        Group group = this.current;
        LocalValueMap next = parentLocals.plus(values);
        LocalValueMap old = group.locals;
        group.locals = next;
        this.locals = next;
        // the content must compose again when the provided values changed
        if (old != null && !old.equals(next)) {
            this.providersInvalid = true;
        }
    }

    public void endProviders() {
        endGroupInternal();
    }

    public void startProvider(ProvidedValue value) {
        startProviders(new ProvidedValue[]{value});
    }

    public void endProvider() {
        endGroupInternal();
    }

    // ---------------------------------------------------------------- effects and reads

    /** Queues a block that runs after this pass is applied (SideEffect). */
    public void recordSideEffect(Function0 effect) {
        this.sideEffects.add(effect);
    }

    /** Ties a state read to the innermost restart scope composing on this thread. */
    static void recordRead(StateObject state) {
        Composer composer = CURRENT.get();
        if (composer != null && composer.composing) {
            ScopeUpdateRecord scope = composer.getCurrentRecomposeScope();
            if (scope != null) {
                state.addReader(scope);
            }
        }
    }

    /** Runs a block with this composer as the current one (for code outside a pass). */
    public Object runWith(Function0 block) {
        Composer previous = CURRENT.get();
        CURRENT.set(this);
        try {
            return block.invoke();
        } finally {
            CURRENT.set(previous);
        }
    }

    // ---------------------------------------------------------------- other names of the same members
    // The compiled code reaches these members under names the renamer gave them per file (and the
    // R8 one-letter names where a file kept them). They are the same members, kept here so the
    // call lines stay as they are. Fields can't be aliased: S is inserting, T is compoundKeyHash.

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public boolean shouldRun(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean shouldCompose(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean shouldRender(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public void skipCurrent() {
        skipToGroupEnd();
    }

    public void skipGroup() {
        skipToGroupEnd();
    }

    public void skipRemaining() {
        skipToGroupEnd();
    }

    public void skip() {
        skipToGroupEnd();
    }

    public void updateSlot(Object value) {
        updateRememberedValue(value);
    }

    public void updateRemembered(Object value) {
        updateRememberedValue(value);
    }

    public LocalValueMap currentLocals() {
        return getCurrentCompositionLocalMap();
    }

    public LocalValueMap currentLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    public LocalValueMap getCurrentCompositionLocals() {
        return getCurrentCompositionLocalMap();
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedObject(Object value) {
        return changed(value);
    }

    public boolean defaultsInvalid() {
        return getDefaultsInvalid();
    }

    public boolean isSkipping() {
        return getSkipping();
    }

    public void finishNode() {
        endNode();
    }

    public Composer startGroupKey(int key) {
        return startRestartGroup(key);
    }

    // R8's one-letter names (ds1 and ScreenContent)
    public void X(int key) {
        startReplaceGroup(key);
    }

    public void Y(int key) {
        startReplaceableGroup(key);
    }

    public Composer Z(int key) {
        return startRestartGroup(key);
    }

    public void U(int key, Object dataKey) {
        startMovableGroup(key, dataKey);
    }

    public void p(boolean isNode) {
        end(isNode);
    }

    public ScopeUpdateRecord r() {
        return endRestartGroup();
    }

    public boolean N(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public void Q() {
        skipToGroupEnd();
    }

    public boolean z() {
        return getSkipping();
    }

    public Object K() {
        return rememberedValue();
    }

    public void i0(Object value) {
        updateRememberedValue(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean d(int value) {
        return changed(value);
    }

    public boolean g(boolean value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public Object j(CompositionLocal local) {
        return consume(local);
    }

    public LocalValueMap l() {
        return getCurrentCompositionLocalMap();
    }

    public void V() {
        startNode();
    }

    public void b0() {
        startReusableNode();
    }

    public void k(Function0 factory) {
        createNode(factory);
    }

    public void l0() {
        useNode();
    }

    /**
     * The changed flags a restart passes on (updateChangedFlags): a parameter that was "different"
     * becomes "same", all other bits stay, so the body takes the same branches as before.
     */
    public static int updateChangedFlags(int flags) {
        int lowBits = flags & 0x12492492;
        int highBits = flags & 0x24924924;
        return flags & 0xc9249249 | (lowBits | highBits >> 1) | (lowBits << 1 & highBits);
    }

    /** Key of a call site in source-form code: the calling frame's place. */
    static int callSiteKey(int depth) {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length <= depth) {
            return 0;
        }
        StackTraceElement element = trace[depth];
        return (element.getClassName() + "." + element.getMethodName() + ":" + element.getLineNumber()).hashCode();
    }
}
