/*
 * Multipurpose no-argument function object. Each instance holds a kind code and up to three
 * captured objects, and invoke casts those objects according to kind and runs one action, ranging
 * from work-progress and backfill steps to scroll, layer and composition bookkeeping. The first
 * constructor stores its second argument in third and its MutableValue in second, while the second
 * constructor keeps the given order. The third constructor fixes kind 11. Kinds without their own
 * case fall to the default branch, and actions without a result of their own return the shared
 * UnitValue.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.WorkProgressUpdater;

import com.calvatec.lifedashboard.BackfillJob;
import com.calvatec.lifedashboard.BackfillWorker;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import java.security.SecureRandom;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class SwitchedLambda implements Invokable {
    /**
     * Selects the branch in invoke; the constructors accept any byte, so each caller must pair the
     * kind with matching captured types.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Note the swap: obj2 lands in third and value in second, which matches branches such as 3 and
     * 5 that read the mutable state from second.
     */
    public SwitchedLambda(Object obj, Object obj2, MutableValue value, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.third = obj2;
        this.second = value;
    }

    public SwitchedLambda(Object obj, Object obj2, Object obj3, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixed to kind 11; the fourth parameter only gives this constructor its own signature and is
     * not stored.
     */
    public SwitchedLambda(ComposeContext context, ChangeList changes, LocalMap locals, Disambiguator unused) {
        this.kind = (byte) 11;
        this.first = context;
        this.second = changes;
        this.third = locals;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        Object obj = this.first;
        Object obj2 = this.second;
        Object obj3 = this.third;
        switch (this.kind) {
            // Kind 0 (the About header's tap counter) moved to DebugTapCounter.
            case 1: {
                ((Releasable) obj).release();
                // Releases obj first, then updates the shared counter with a compare-and-set loop,
                // so a concurrent change forces a retry instead of losing an update.
                AtomicInteger counter = ((CounterOwner) obj2).counter;
                int tag = ((Token) obj3).tag;
                int current;
                // Decrement only while the 4-bit tag stored in bits 27..30 still matches
                do {
                    // Example: with tag 3 and current 0x18000005, bits 27..30 read 3, so the value
                    // becomes 0x18000004; with any other tag the same value is written back
                    // unchanged.
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == tag ? current - 1 : current));
                return unit;
            }
            case 2:
                return new BackfillStopAction((SettingsStore) obj, (com.calvatec.lifedashboard.ui.ld.LDNavigator) obj2, (String) obj3).invoke();
            case 3:
                // The argument order differs from the captured order: the job comes from third and
                // the state from second.
                return new BackfillContinueAction((SettingsStore) obj, (BackfillJob) obj3, (androidx.compose.runtime.MutableState) obj2).invoke();
            case 4: {
                ((BooleanRef) obj).value = true;
                // Sets the captured BooleanRef, resets the progress pair to zero done while
                // keeping its total, then publishes that reset progress through the worker.
                ObjectRef ref = (ObjectRef) obj2;
                // Example: a pair (40, 120) becomes (0, 120), and the worker reports 0 of 120.
                Object total = ((ValuePair) ref.value).second;
                ref.value = new ValuePair(0, total);
                ((BackfillWorker) obj3).setProgressAsync(com.calvatec.lifedashboard.BackfillProgress.create(0, ((Number) total).intValue(), false, true));
                return unit;
            }
            case 5:
                // Kind 5 (the backup password dialog's dismiss request) moved to PasswordDismissLambda.
                return new PasswordDismissLambda((kotlin.jvm.functions.Function0) obj, (androidx.compose.runtime.MutableState) obj3, (androidx.compose.runtime.MutableState) obj2).invoke();
            case 6: {
                BringIntoViewNode node = (BringIntoViewNode) obj;
                Object result = null;
                // Returns null when no local rectangle is found; otherwise it returns the
                // rectangle shifted by the negated scroll offset the container computes for it.
                FloatRect rect = BringIntoViewNode.localRect(node, (LayerCoordinator) obj2, (RectSource) obj3);
                if (rect != null) {
                    ContentInViewNode container = node.container;
                    // A viewport size of -1 is treated as not yet placed and is reported before
                    // any offset is computed.
                    if (PackedLongs.equal(container.viewportSize, -1L)) {
                        ErrorReporter.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // XOR with both sign bits negates the two packed float coordinates
                    result = rect.translate(container.scrollOffsetFor(rect, container.containerSize(), 0L) ^ 0x8000000080000000L);
                }
                return result;
            }
            case 7: {
                SelectionOwner owner = (SelectionOwner) obj;
                ListSource listSource = (ListSource) obj2;
                Descriptor descriptor = (Descriptor) obj3;
                // The owner's helpers choose from the list source's current items using the
                // descriptor's value, and that selection is the returned result.
                Helpers helpers = owner.helpers;
                List items = listSource.items();
                return helpers.select(descriptor.info.value, items);
            }
            case 8: {
                ContentInViewNode node = (ContentInViewNode) obj;
                ResultHolder holder = (ResultHolder) obj2;
                ScrollContext scrollContext = (ScrollContext) obj3;
                // Settles queued scroll requests before computing the next scroll amount; requests
                // sit in a vector with the newest last.
                RequestQueue requests = node.requests;
                // Resume pending requests from the newest one while their bounds are fully visible
                while (true) {
                    ObjectVector items = requests.items;
                    int size = items.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        ViewTask.failEmpty("MutableVector is empty.");
                        return null;
                    }
                    size--;
                    FloatRect bounds = (FloatRect) ((ScrollRequest) items.content[size]).bounds.invoke();
                    // A request whose bounds are null counts as visible and is resumed. The loop
                    // stops at the first request that is not fully visible, so older requests
                    // behind it stay queued.
                    if (bounds == null ? false : !ContentInViewNode.isFullyVisible(node, bounds, 0L, 0L, 3)) {
                        break;
                    }
                    // Re-reads the vector before removing its last entry, then resumes that
                    // request's continuation with Unit.
                    ObjectVector current = requests.items;
                    ((ScrollRequest) current.removeAt(current.size - 1)).continuation.resumeWith(unit);
                }
                // Focus tracking is turned off once the focused rectangle is fully in view.
                if (node.trackingFocused) {
                    FloatRect focused = (FloatRect) node.focusedBounds.invoke();
                    if (focused != null && ContentInViewNode.isFullyVisible(node, focused, 0L, 0L, 3)) {
                        node.trackingFocused = false;
                    }
                }
                // The scroll amount goes to the holder rather than to the return value, which is
                // Unit here.
                holder.result = node.scrollAmount(scrollContext, 0L);
                return unit;
            }
            // Kind 9 (a resolution chip's click) moved to IntervalSelect.
            case 10:
                // Returns whether the chosen section's state already has a summary: the health
                // model when obj is the Health section, otherwise the screen-time model.
                return Boolean.valueOf((obj == LDSection.Health ? ((HealthState) ((HealthModel) obj2).store.state.getValue()).summary != null : ((ScreenTimeState) ((ScreenTimeModel) obj3).store.state.getValue()).summary != null) != false);
            case 11: {
                ComposeContext composeContext = (ComposeContext) obj;
                ChangeList changeList = (ChangeList) obj2;
                LocalMap localMap = (LocalMap) obj3;
                // Runs a composition pass against the given change list and local map. Each
                // replaced field is restored by nested finally blocks in reverse order, even if
                // compose throws.
                ChangeRecorder recorder = composeContext.changeRecorder;
                ChangeList previousChanges = recorder.changeList;
                try {
                    recorder.changeList = changeList;
                    LocalMap previousLocals = composeContext.locals;
                    int[] previousKeys = composeContext.groupKeys;
                    IntValueMap previousValues = composeContext.pendingValues;
                    // Group keys and pending values are cleared for the pass, so the inner compose
                    // starts without the outer ones.
                    composeContext.groupKeys = null;
                    composeContext.pendingValues = null;
                    try {
                        composeContext.locals = localMap;
                        boolean previousImplicitRoot = recorder.implicitRoot;
                        try {
                            // implicitRoot is forced off only for the duration of compose and is
                            // then put back.
                            recorder.implicitRoot = false;
                            composeContext.compose(null, null);
                        } finally {
                            recorder.implicitRoot = previousImplicitRoot;
                        }
                    } finally {
                        composeContext.locals = previousLocals;
                        composeContext.groupKeys = previousKeys;
                        composeContext.pendingValues = previousValues;
                    }
                } finally {
                    recorder.changeList = previousChanges;
                }
                return unit;
            }
            case 12: {
                LazyValue lazyValue = (LazyValue) obj;
                ItemProvider itemProvider = (ItemProvider) obj2;
                ItemScope itemScope = (ItemScope) obj3;
                // Reads the lazy content and the current key index from the provider's state and
                // pairs them. It wraps both, with the provider and scope, in a new
                // ItemProviderImpl, so each call creates a new instance.
                ItemContent content = (ItemContent) lazyValue.getValue();
                KeyIndex keyIndex = (KeyIndex) ((StateValue) itemProvider.holder.keys).getValue();
                KeyedContent keyedContent = new KeyedContent(keyIndex, content);
                return new ItemProviderImpl(itemProvider, content, itemScope, keyedContent);
            }
            case 13: {
                Invokable2 block = (Invokable2) obj;
                ObjectRef ref = (ObjectRef) obj2;
                LayoutKey key = (LayoutKey) obj3;
                // Gets or creates the scope owner's entry for this key, creating the map on first
                // use. It then marks the entry inactive and passes it with the key to block.
                ScopeOwner scopeOwner = (ScopeOwner) ref.value;
                ObjectMap entries = scopeOwner.entries;
                if (entries == null) {
                    long[] emptyGroup = ScatterDefaults.emptyGroup;
                    entries = new ObjectMap();
                    scopeOwner.entries = entries;
                }
                // A repeated key reuses the stored entry, so block can receive an entry created by
                // an earlier call.
                Object entry = entries.get(key);
                if (entry == null) {
                    entry = new ScopeEntry(scopeOwner);
                    entries.set(key, entry);
                }
                ScopeEntry scopeEntry = (ScopeEntry) entry;
                scopeEntry.active = false;
                block.invoke(scopeEntry, key);
                return unit;
            }
            case 14: {
                Invokable1 block = (Invokable1) obj;
                LayerCoordinator coordinator = (LayerCoordinator) obj2;
                BooleanRef boundsChanged = (BooleanRef) obj3;
                // All coordinators share one scope. Block fills it with shape, clip, size and
                // layout values, and this branch compares the result with the coordinator's last
                // stored values.
                LayerScope scope = LayerCoordinator.SHARED_SCOPE;
                block.invoke(scope);
                boolean sameShape = Values.areEqual(coordinator.lastShape, scope.shape);
                boolean clipChanged = coordinator.lastClip != scope.clip;
                Outline outline = scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
                boolean sameBounds = Values.areEqual(coordinator.lastBounds, outline.bounds());
                // Tells the caller whether the outline bounds differ from the last ones,
                // regardless of shape or clip changes.
                boundsChanged.value = !sameBounds;
                if (!sameShape || clipChanged || !sameBounds) {
                    coordinator.lastShape = scope.shape;
                    coordinator.lastClip = scope.clip;
                    Outline currentOutline = scope.outline;
                    // rounded starts as ZERO and doubles as the fallback bounds when there is no
                    // outline or no outline bounds.
                    FloatRect rounded = FloatRect.ZERO;
                    FloatRect bounds;
                    if (currentOutline == null || (bounds = currentOutline.bounds()) == null) {
                        bounds = rounded;
                    }
                    coordinator.lastBounds = bounds;
                    Outline latestOutline = scope.outline;
                    if (latestOutline != null) {
                        FloatRect latestBounds = latestOutline.bounds();
                        if (latestBounds != null) {
                            IntBounds pixels = RectMath.roundOut(latestBounds);
                            rounded = new FloatRect(pixels.left, pixels.top, pixels.right, pixels.bottom);
                        }
                    }
                    coordinator.lastRoundedBounds = rounded;
                    // The layer is invalidated only after the first run, and only when clipping
                    // toggled or clipping stays on while the shape changed.
                    if (coordinator.initialized && (clipChanged || (coordinator.lastClip && !sameShape))) {
                        coordinator.layoutNode.invalidateLayer();
                    }
                }
                // Set on every run, so the first invocation never invalidates the layer.
                coordinator.initialized = true;
                return unit;
            }
            // Kind 15 (the onboarding wizard's start step) moved to StepFromIntent.
            case 16: {
                Marker marker = (Marker) obj;
                Cursor cursor = (Cursor) obj2;
                EntryStore entryStore = (EntryStore) obj3;
                // When a marker is given, moves the cursor to it by advancing by the difference
                // between the marker's position and the current one.
                if (marker != null) {
                    cursor.advance(cursor.positionOf(marker) - cursor.position);
                }
                // Parses entries from the current cursor position, takes the parent id of the last
                // parsed entry, and appends that parent's stored children.
                List entries = EntryParser.parse(cursor, null, cursor.position, null);
                ListEntry last = (ListEntry) ListOps.lastOrNull(entries);
                Integer parentId;
                if (last != null) {
                    parentId = last.parentId;
                } else {
                    parentId = null;
                }
                // With no parsed entries the lookup uses a null parent id, and the children are
                // appended unchanged.
                List children = entryStore.childrenOf(parentId);
                if (parentId != null && !children.isEmpty()) {
                    ListEntry head = (ListEntry) ListOps.first(children);
                    List rest = ListOps.withoutFirst(children);
                    int index = head.index;
                    // Replace the first child with a copy that carries the parent id
                    children = ListOps.concat(Values.listOf(new ListEntry(index, null, parentId)), rest);
                }
                ArrayList combined = ListOps.concat(entries, children);
                // The page carries, besides the combined list, whether the store reports more
                // entries.
                boolean hasMore = entryStore.hasMore();
                return new EntryPage(hasMore, combined);
            }
            // Kind 17 (the day start hour's Save of the screen time day screen) moved to DayBoundarySave.
            // Kind 18 (a fixed time of when to send, added or removed) moved to TimeToggle.
            case 19: {
                LayoutHandle handle = (LayoutHandle) obj;
                DensityScale density = (DensityScale) obj2;
                ValueHolder bounds = (MutableValue) obj3;
                // Example: if the position packs x=10f in the high 32 bits and y=20f in the low
                // bits, and scale doubles values, the rectangle is offset by (20, 40). The y bits
                // are masked so that sign extension cannot overwrite x.
                long position = UiKit.positionOf(handle);
                float x = density.scale(Float.intBitsToFloat((int) (position >> 32)));
                float y = density.scale(Float.intBitsToFloat((int) (position & 0xffffffffL)));
                // Pack the scaled coordinates back into one long
                long offset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                return ((FloatRect) bounds.getValue()).offset(offset);
            }
            case 20: {
                CameraConfigState configState = (CameraConfigState) obj;
                SessionFactory sessionFactory = (SessionFactory) obj2;
                SessionCallback callback = (SessionCallback) obj3;
                SessionConfig config;
                // A config is used only when the session state reports enabled; otherwise a null
                // config and mode 0 are passed.
                if (((SessionFlags) configState.sessionState.getValue()).isEnabled()) {
                    config = (SessionConfig) configState.config.getValue();
                } else {
                    config = null;
                }
                int mode;
                // Operating modes 0 and 1 keep their value, and any other mode is passed on as
                // read.
                if (config != null) {
                    mode = config.operatingMode;
                    if (mode == 1) {
                        mode = 1;
                    } else if (mode != 0) {
                        if (mode == 0 || mode == 1) {
                            Log.e("CXCP", "Custom operating mode " + mode + " conflicts with standard modes");
                            Errors.illegalArgument("kotlin.Unit");
                            return null;
                        }
                    } else {
                        mode = 0;
                    }
                } else {
                    mode = 0;
                }
                // The parameter and extra maps are read from state at call time, so each
                // invocation sees their current values.
                return sessionFactory.create(mode, config, false, callback, null, (Map) configState.parameters.getValue(), (Map) configState.extras.getValue());
            }
            // Removes the attach listener from the host view, then removes the task from the
            // listener list kept for that same view; obj serves as both.
            case 21:
                ((ComposeHostView) obj).removeOnAttachStateChangeListener((AttachListener) obj2);
                ComposeSupport.listenersOf((View) obj).listeners.remove((ViewTask) obj3);
                return unit;
            case 22:
            case 23:
            case 24:
                // Kinds 22 to 24 (the webhook secret: generate, copy, set) moved to SecretActions.
                return new SecretActions(obj, obj2, obj3, this.kind).invoke();
            case 25: {
                Invokable1 callback = (Invokable1) obj;
                SecretSettings secretSettings = (SecretSettings) obj2;
                String id = ((SecretEntry) obj3).id;
                // Finds the first entry whose id equals the captured entry's id. If one exists,
                // the entries are updated for the selected id with a kind-1 update wrapping it;
                // otherwise they pass through unchanged, and the callback receives settings
                // carrying the resulting list.
                EntryList entries = secretSettings.entries;
                String selectedId = secretSettings.selectedId;
                SecretEntry match = null;
                Iterator iterator = entries.items.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Values.areEqual(((SecretEntry) next).id, id)) {
                        match = (SecretEntry) next;
                        break;
                    }
                }
                callback.invoke(SecretSettings.withEntries(secretSettings, match != null ? entries.update(selectedId, new EntryUpdate(match, (byte) 1)) : entries));
                return unit;
            }
            case 26:
                // Resolves the two captured strings through the lookup's source and returns
                // whatever that yields.
                return ((StringLookup) obj).source.resolve((String) obj2, (String) obj3);
            case 27:
                // Delegates to WorkProgressUpdater.a with the captured id and data and returns its
                // result.
                return WorkProgressUpdater.a((WorkProgressUpdater) obj, (UUID) obj2, (WorkData) obj3);
            default:
                // Any kind without its own case lands here and forwards to WorkerUpdater.d, with
                // the arguments in a different order from the capture order.
                return WorkerUpdater.d((UpdateRequest) obj3, (WorkManagerImpl) obj, (String) obj2);
        }
    }
}
