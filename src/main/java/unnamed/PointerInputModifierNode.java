/*
 * Turns incoming pointer events into resumptions of suspended awaiters. onEvent records the event,
 * launches the handler coroutine on demand, and resumes awaiters registered for the current pass;
 * awaitPointerEvent registers those awaiters under a lock. tick builds a follow-up event from the
 * last kept event when one of its changes is still down and delivers it through three passes.
 * Invalidation, detach and expiry all cancel the handler job, so the next event launches a new
 * one.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputModifierNode extends ModifierNode implements PointerInputNode, DensityScope, TickListener {
    public Job job;
    /**
     * Last event that still had an unlifted change; null once every change was lifted or after
     * tick has delivered its copy.
     */
    public PointerEvent pendingChanges;
    public Object initialKey;
    public Object initialData;
    public PointerInputEventHandler pointerInputHandler;
    /**
     * Latest event seen on the Initial pass, or the copy tick built; starts as
     * PointerInputs.defaultKey.
     */
    public PointerEvent currentChanges;
    public final Output2 awaiters;
    /**
     * Same object as awaiters, so the synchronized blocks lock the awaiter list itself.
     */
    public final Output2 awaitersLock;
    /**
     * Filled from awaiters under the lock and cleared after each resumePointerAwaiters call, so
     * continuations resume outside the lock.
     */
    public final Output2 pendingAwaiters;
    public long lastUptime;

    public PointerInputModifierNode(Object initialKey, Object initialData, PointerInputEventHandler pointerInputHandler) {
        this.initialKey = initialKey;
        this.initialData = initialData;
        this.pointerInputHandler = pointerInputHandler;
        currentChanges = PointerInputs.defaultKey;
        awaiters = new Output2(new CoroutineScopeLike[16]);
        awaitersLock = awaiters;
        pendingAwaiters = new Output2(new CoroutineScopeLike[16]);
        lastUptime = 0L;
    }

    @Override // unnamed.PointerInputNode
    public final void onInvalidated() {
        resetPointerInput();
    }

    @Override // unnamed.ModifierNode
    public final void onDetach() {
        resetPointerInput();
    }

    @Override // unnamed.TickListener
    public final void onExpired() {
        resetPointerInput();
    }

    @Override // unnamed.DensityScope
    public final float getDensity() {
        return HealthSourceProvider.requireNode(this).density.getDensity();
    }

    @Override // unnamed.DensityScope
    public final float getFontScale() {
        return HealthSourceProvider.requireNode(this).density.getFontScale();
    }

    @Override // unnamed.PointerInputNode
    public final void onEvent(PointerEvent event, CoroutineStartMode pass, long uptime) {
        this.lastUptime = uptime;
        // Only the Initial pass replaces currentChanges; the other passes of the same event leave
        // it unchanged.
        if (pass == CoroutineStartMode.Initial) {
            this.currentChanges = event;
        }
        // The handler job is launched on the first event after construction or after
        // resetPointerInput has cleared it.
        if (job == null) {
            CoroutineScope scope = getCoroutineScope();
            PipelineCoroutine block = new PipelineCoroutine(this, null, (byte) 5);
            job = CoroutineHelper.launch(scope, null, StartMode.UNDISPATCHED, block, 1);
        }
        resumePointerAwaiters(event, pass);
        List changes = event.changes;
        int size = changes.size();
        int i = 0;
        // The event is kept only while at least one change is not lifted
        while (true) {
            // Example: with two changes, the first lifted and the second not, the loop stops at i
            // = 1 and the event is kept; if both are lifted, i reaches 2 and pendingChanges
            // becomes null.
            if (i >= size) {
                event = null;
                break;
            }
            if (!PointerUtils.isLifted((Config) changes.get(i))) {
                break;
            }
            i++;
        }
        pendingChanges = event;
    }

    public final void resetPointerInput() {
        // Cancelling and clearing the field lets the next onEvent launch a fresh job; with no job
        // this does nothing.
        Cancellable job = this.job;
        if (job != null) {
            job.cancel(new DefaultEnumEntry("Pointer input was reset", (byte) 2));
            this.job = null;
        }
    }

    public final void resumePointerAwaiters(PointerEvent pointerEvent, CoroutineStartMode coroutineStartMode) {
        synchronized (this.awaitersLock) {
            Output2 pending = this.pendingAwaiters;
            Output2 awaiting = this.awaiters;
            // Copying under the lock keeps concurrent awaitPointerEvent calls from changing the
            // list that is about to be resumed.
            pending.addAll(pending.size, awaiting);
        }
        try {
            // Ordinals 0 and 2 resume matching awaiters first to last; ordinal 1 resumes them last
            // to first, so awaiters A, B, C resume as C, B, A; any other ordinal throws
            // IllegalStateError.
            int ordinal = coroutineStartMode.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    Output2 pending = this.pendingAwaiters;
                    int i = pending.size - 1;
                    Object[] content = pending.content;
                    if (i < content.length) {
                        for (; i >= 0; i--) {
                            CoroutineScopeLike awaiter = (CoroutineScopeLike) content[i];
                            if (coroutineStartMode == awaiter.pass) {
                                AwaitContinuation continuation = awaiter.continuation;
                                if (continuation != null) {
                                    // Clearing the continuation before resuming it means each
                                    // registration is resumed at most once, even if a later pass
                                    // matches it again.
                                    awaiter.continuation = null;
                                    continuation.resumeWith(pointerEvent);
                                }
                            }
                        }
                    }
                    return;
                }
                if (ordinal != 2) {
                    throw new IllegalStateError((byte) 4);
                }
            }
            Output2 pending = this.pendingAwaiters;
            Object[] content = pending.content;
            int size = pending.size;
            for (int i = 0; i < size; i++) {
                CoroutineScopeLike awaiter = (CoroutineScopeLike) content[i];
                if (coroutineStartMode == awaiter.pass) {
                    AwaitContinuation continuation = awaiter.continuation;
                    if (continuation != null) {
                        awaiter.continuation = null;
                        continuation.resumeWith(pointerEvent);
                    }
                }
            }
        } finally {
            // The finally block empties the scratch list even if a resume or the bad-ordinal throw
            // fails, so stale awaiters are not carried into the next call.
            this.pendingAwaiters.clear();
        }
    }

    @Override // unnamed.TickListener
    public final void tick() {
        // If no change in the kept event is down, nothing is delivered and pendingChanges stays
        // set for a later tick.
        PointerEvent pointerEvent = this.pendingChanges;
        if (pointerEvent != null) {
            List changes = pointerEvent.changes;
            int size = changes.size();
            int i = 0;
            for (int i1 = 0; i1 < size; i1++) {
                if (((Config) changes.get(i1)).down) {
                    ArrayList list = new ArrayList<>(changes.size());
                    int size2 = changes.size();
                    for (; i < size2; i++) {
                        Config config = (Config) changes.get(i);
                        // Each copy carries over the original id, positions, pressure, down flag
                        // and type; the remaining arguments are fixed values.
                        list.add(
                                new Config(
                                        config.id,
                                        config.positionY,
                                        config.positionX,
                                        false,
                                        config.pressure,
                                        config.positionY,
                                        config.positionX,
                                        config.down,
                                        config.down,
                                        config.type,
                                        0L,
                                        1.0F,
                                        0L));
                    }
                    PointerEvent pointerEvent2 = new PointerEvent(list, null);
                    this.currentChanges = pointerEvent2;
                    resumePointerAwaiters(pointerEvent2, CoroutineStartMode.Initial);
                    resumePointerAwaiters(pointerEvent2, CoroutineStartMode.Main);
                    resumePointerAwaiters(pointerEvent2, CoroutineStartMode.Final);
                    // Clearing the kept event means one down event yields at most one synthetic
                    // delivery.
                    this.pendingChanges = null;
                    return;
                }
            }
        }
    }

    public final Object awaitPointerEvent(ArgsFunction block, Continuation completion) {
        // The continuation is made cancellable before it is shared, so the cancel handler
        // registered below can act on it.
        AwaitContinuation continuation = new AwaitContinuation(1, LogFilters.intercepted(completion));
        continuation.initCancellability();
        CoroutineScopeLike awaiter = new CoroutineScopeLike(this, continuation);
        synchronized (this.awaitersLock) {
            this.awaiters.add(awaiter);
            // The block is started as a coroutine whose receiver and completion are the awaiter,
            // inside the lock, just after the awaiter joins the list.
            new CancellationFlag(LogFilters.intercepted(LogFilters.createCoroutine(awaiter, awaiter, block)))
                    .resumeWith(Unit.INSTANCE);
        }
        continuation.invokeOnCancellation(new CancelHandler(awaiter, (byte) 8));
        // getResult returns the coroutine suspension marker until a pass resumes this awaiter, or
        // the event if it is already available.
        return continuation.getResult();
    }
}
