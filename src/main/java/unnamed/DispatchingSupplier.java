/*
 * Implements Callback once, with a byte kind choosing which branch invoke runs. Each branch casts
 * target to its own type and returns that branch's result. The branches cover reading packed
 * state, invalidating text nodes, delivering state-change notifications, forcing subcompositions
 * to recompose, creating camera handler threads, firing actions, and reading stored values or
 * camera metadata. The second constructor fixes kind 11, so invoke builds a handler thread
 * registered with the given registry; the cameraConfig argument is not kept. Every kind other than
 * 0 to 21 goes to the default branch, which reads the stream configuration map.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.inputmethod.BaseInputConnection;

import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.utils.PreferenceUtils;

import java.io.File;
import java.util.concurrent.Executor;

public final class DispatchingSupplier implements Callback {
    /**
     * Target must have the type that the chosen branch casts to, or invoke throws
     * ClassCastException.
     */
    public final byte kind;
    public final Object target;

    public DispatchingSupplier(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    public DispatchingSupplier(CameraConfig cameraConfig, CloseableRegistry closeableRegistry) {
        this.kind = (byte) 11;
        this.target = closeableRegistry;
    }

    @Override // unnamed.Callback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PackedValue value = (PackedValue) ((Merger) this.target).getValue();
                long packed = value.packed;
                return value;
            case 1:
                return this.target;
            case 2:
                TransformState transformState = (TransformState) this.target;
                // Applies DashboardUi2.transform to the state and its own input.
                return DashboardUi2.transform(transformState, transformState.input);
            case 3:
                SizedContentNode contentNode = (SizedContentNode) this.target;
                // The cached draw value is returned only when the stored size is neither this
                // packed constant nor empty; otherwise the result is null.
                if (((PackedSize) contentNode.sizeState.getValue()).packed != 9205357640488583168L && !PackedSize.isEmpty(((PackedSize) contentNode.sizeState.getValue()).packed)) {
                    DrawCache drawCache = contentNode.cache;
                    long packedSize = ((PackedSize) contentNode.sizeState.getValue()).packed;
                    return drawCache.cachedValue;
                }
                return null;
            case 4:
                StateObserver observer = (StateObserver) this.target;
                // Delivers every invalidated element to its scope's onChanged under observer.lock,
                // and repeats for as long as drainChanges returns true.
                do {
                    // The sending flag stops re-entry: a nested invoke on the same thread gets the
                    // reentrant lock but finds sending set and skips delivery.
                    synchronized (observer.lock) {
                        if (!observer.sending) {
                            observer.sending = true;
                            try {
                                Output2 scopeMaps = observer.scopeMaps;
                                Object[] items = scopeMaps.items;
                                int scopeCount = scopeMaps.size;
                                for (int index = 0; index < scopeCount; index++) {
                                    ScopeMap scopeMap = (ScopeMap) items[index];
                                    FlatHashSet invalidated = scopeMap.invalidated;
                                    ValueCallback onChanged = scopeMap.onChanged;
                                    Object[] elements = invalidated.elements;
                                    long[] metadata = invalidated.metadata;
                                    // The scan runs over groups 0 to metadata.length - 2, and a
                                    // table with fewer than two words is skipped.
                                    int lastGroup = metadata.length - 2;
                                    // Visit every occupied slot of the open-addressing table
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long word = metadata[group];
                                            // A word that fails this mask test has no slot to
                                            // visit and is passed over whole.
                                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                                // Gives 8 slots before lastGroup and 7 at it.
                                                // Example with lastGroup 3: group 1 gives ~(-2) = 1,
                                                // which shifts to 0, so 8 slots; group 3 gives ~0 =
                                                // -1, which shifts to 1, so 7 slots.
                                                int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                                for (int slot = 0; slot < slots; slot++) {
                                                    // A control byte below 128 selects a slot to visit,
                                                    // and its element sits at group * 8 + slot.
                                                    if ((word & 255) < 128) {
                                                        onChanged.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    word >>= 8;
                                                }
                                                // Only lastGroup has fewer than 8 slots, so the scan
                                                // ends there.
                                                if (slots != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    // Each scope's set is emptied after delivery so the same
                                    // elements are not reported again.
                                    invalidated.clear();
                                }
                            } finally {
                                observer.sending = false;
                            }
                        }
                    }
                } while (observer.drainChanges());
                return Unit.INSTANCE;
            case 5:
                SubcompositionState subcompositionState = ((SubcompositionHandle) this.target).getState();
                TreeNode root = subcompositionState.root;
                // Runs only when the recorded child count differs from the root's actual number of
                // children.
                if (subcompositionState.childCount != ((Output2) ((TrackedVector) root.children()).vector).size) {
                    FlatHashMap nodeStates = subcompositionState.nodeStates;
                    Object[] mapValues = nodeStates.values;
                    long[] mapMetadata = nodeStates.metadata;
                    // Same slot scan as the state-observer branch, but each visited NodeState is
                    // marked forceRecompose.
                    int lastGroup = mapMetadata.length - 2;
                    // Visit every occupied slot of the open-addressing table
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = mapMetadata[group];
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((word & 255) < 128) {
                                        ((NodeState) mapValues[(group << 3) + slot]).forceRecompose = true;
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // A root with a lookahead root asks for a lookahead remeasure unless one is
                    // pending; any other root asks for a plain remeasure unless measure is
                    // pending.
                    if (root.lookaheadRoot != null) {
                        if (!root.layoutDelegate.lookaheadPending) {
                            TreeNode.requestLookaheadRemeasure(root, false, 7);
                        }
                    } else if (!root.isMeasurePending()) {
                        TreeNode.requestRemeasure(root, false, 7);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                TextLayoutNode textLayoutNode = (TextLayoutNode) this.target;
                // Drops the cached layout, then invalidates draw, measurement and semantics, and
                // returns TRUE; the AnnotatedTextNode branch does the same.
                textLayoutNode.cachedLayout = null;
                ResultUtils.invalidateDraw(textLayoutNode);
                WidgetRefresh.invalidateMeasurement(textLayoutNode);
                SemanticsInvalidator.invalidateSemantics(textLayoutNode);
                return Boolean.TRUE;
            case 7:
                RemoteAction remoteAction = (RemoteAction) this.target;
                // Fires the RemoteAction's PendingIntent through PendingIntentSender.
                PendingIntentSender.send(remoteAction.getActionIntent());
                return Unit.INSTANCE;
            case 8:
                AttachableNode attachableNode = (AttachableNode) this.target;
                // A detached node gets Result.EMPTY instead of being resolved.
                if (attachableNode.isAttached) {
                    return NodeResolver.resolve(attachableNode);
                }
                return Result.EMPTY;
            case 9:
                InputHost inputHost = (InputHost) this.target;
                // A new BaseInputConnection on the host view is built on every call, and false
                // means it is not a full editor.
                return new BaseInputConnection(inputHost.view, false);
            case 10:
                AnnotatedTextNode annotatedTextNode = (AnnotatedTextNode) this.target;
                annotatedTextNode.cachedLayout = null;
                ResultUtils.invalidateDraw(annotatedTextNode);
                WidgetRefresh.invalidateMeasurement(annotatedTextNode);
                SemanticsInvalidator.invalidateSemantics(annotatedTextNode);
                return Boolean.TRUE;
            case 11:
                CloseableRegistry registry = (CloseableRegistry) this.target;
                // Every invoke creates a new thread at priority -3 and registers it under
                // ResourceKind.THREAD before returning a Handler on its looper.
                HandlerThread handlerThread = new HandlerThread("CXCP-Camera-H", -3);
                // The thread must be started before getLooper is called, which otherwise returns
                // null.
                handlerThread.start();
                registry.register(ResourceKind.THREAD, new DispatchingAction(handlerThread, (byte) 6));
                return new Handler(handlerThread.getLooper());
            case 12:
                // Delegates to the wrapped DispatchingSupplier and casts its result to Handler.
                return (Handler) ((DispatchingSupplier) this.target).invoke();
            case 13:
                return (Executor) ((LazyExecutor) this.target).invoke();
            case 14:
                ToggleSwitchNode toggleSwitchNode = (ToggleSwitchNode) this.target;
                // Asks the callback for the opposite of checked instead of flipping checked here.
                toggleSwitchNode.onCheckedChange.invoke(Boolean.valueOf(!toggleSwitchNode.checked));
                return Unit.INSTANCE;
            case 15:
                // Looks up UltraWideFlashCaptureUnderexposureQuirk among the provider's quirks.
                return ((QuirksProvider) ((QuirkHolder) this.target).provider).getQuirks().get(UltraWideFlashCaptureUnderexposureQuirk.class);
            case 16:
                RefreshTrigger refreshTrigger = (RefreshTrigger) this.target;
                Unit unit = Unit.INSTANCE;
                refreshTrigger.signal.setValue(unit);
                return unit;
            case 17:
                IntCounterState counterState = (IntCounterState) this.target;
                // Adds one, and at Integer.MAX_VALUE the int wraps to Integer.MIN_VALUE.
                counterState.setIntValue(counterState.getIntValue() + 1);
                return Unit.INSTANCE;
            case 18:
                com.calvatec.lifedashboard.WebhookStore webhookStore = (com.calvatec.lifedashboard.WebhookStore) this.target;
                // mkdirs does nothing when the directory already exists, and the File is returned
                // either way.
                File file = new File(webhookStore.context.getFilesDir(), "webhook_payloads");
                file.mkdirs();
                return file;
            case 19:
                Context context = ((WidgetContextHolder) this.target).context;
                // A null context or a null read both return EmptyMap.INSTANCE.
                Object storedValues = context != null ? new com.calvatec.lifedashboard.MqttSession(context).readValues() : null;
                return storedValues == null ? EmptyMap.INSTANCE : storedValues;
            case 20:
                return WorkContinuationImpl.a((WorkContinuationImpl) this.target);
            case 21:
                return ((PreferenceUtils) this.target).getLastCancelAllTimeMillis();
            default:
                MetadataSource metadataSource = ((CameraInfoHolder) this.target).metadata;
                CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                // getClass() on key acts as a null check.
                key.getClass();
                Object streamMap = ((MetadataSourceImpl) metadataSource).get(key);
                if (streamMap != null) {
                    return (StreamConfigurationMap) streamMap;
                }
                // A missing map goes to Logger2.fail, after which null is returned.
                Logger2.fail("Required value was null.");
                return null;
        }
    }
}
