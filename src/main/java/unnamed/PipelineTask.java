/*
 * Runnable that holds a kind byte and two untyped slots, target and argument. When run, it casts
 * the slots to the types that kind expects and performs one deferred action. The actions include
 * camera pipeline shutdown and camera bookkeeping, GL surface setup and release, WorkManager
 * cancellation, listener callbacks, a binder call carrying a permission token and an MQTT
 * auth-handler hook. The creator must pair each kind with matching object types, because a
 * mismatch surfaces only as a ClassCastException inside run. Kinds 0 to 28 have their own cases,
 * and every other value goes to the default.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.hivemq.client.internal.mqtt.handler.auth.MqttConnectAuthHandler;
import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PipelineTask implements Runnable {
    /**
     * Selects the case in run; it never changes after construction.
     */
    public final byte kind;
    /**
     * Receiver or first operand of the chosen action; its runtime type must be the one that kind
     * casts it to.
     */
    public final Object target;
    public final Object argument;

    public PipelineTask(Object target, Object argument, byte b) {
        this.kind = b;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Tears down a CameraPipeline and reports to its ErrorHandler. Controller teardown runs at
     * most once, guarded by the stopped flag. Executor shutdown, quitting the handler thread and
     * the finish call happen on every invocation.
     */
    private final void shutdownPipeline() {
        CameraPipeline pipeline = (CameraPipeline) this.target;
        ErrorHandler errorHandler = (ErrorHandler) this.argument;
        CameraController controller = pipeline.controller;
        // getAndSet lets only the first caller run the teardown; later calls skip straight to
        // thread shutdown.
        if (!((AtomicBoolean) controller.stopped).getAndSet(true)) {
            PresenceTracker presenceTracker = (PresenceTracker) controller.presenceTracker;
            // Calling getClass here only forces a NullPointerException if the tracker is null.
            presenceTracker.getClass();
            // active is cleared outside the lock; current, ready and the listeners are then reset
            // under it.
            presenceTracker.active = false;
            synchronized (presenceTracker.lock) {
                presenceTracker.current = null;
                presenceTracker.ready = false;
                presenceTracker.listeners.clear();
            }
            CameraIdSource cameraIdSource = (CameraIdSource) controller.cameraIdSource;
            cameraIdSource.getClass();
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet lets only one caller stop an active collection; the job is cancelled
            // if present and then dropped.
            if (cameraIdSource.collecting.compareAndSet(true, false)) {
                CaptureSessionImpl captureSessionImpl = cameraIdSource.collectJob;
                if (captureSessionImpl != null) {
                    captureSessionImpl.cancel(null);
                }
                cameraIdSource.collectJob = null;
            }
            // The coordinator is touched only if its lazy value already exists, so shutdown never
            // creates one just to close it.
            if (((LazyValue) controller.coordinator).isInitialized()) {
                CameraCoordinator coordinator = (CameraCoordinator) ((LazyValue) controller.coordinator).getValue();
                synchronized (coordinator.lock) {
                    // An already-closed coordinator throws IllegalStateException here instead of
                    // closing the session a second time.
                    if (!coordinator.closed) {
                        ((CameraSession) coordinator.config.sessionRef.get()).close();
                        coordinator.closed = true;
                    } else {
                        throw new IllegalStateException("Check failed.");
                    }
                }
            }
        }
        if (pipeline.handlerThread != null) {
            Executor executor = pipeline.executor;
            // Only a SerialExecutor has its delegate shut down, under its lock and only if it is
            // not already shut down; other executor types are left as they are.
            if (executor instanceof SerialExecutor) {
                SerialExecutor serialExecutor = (SerialExecutor) executor;
                synchronized (serialExecutor.lock) {
                    if (!serialExecutor.delegate.isShutdown()) {
                        serialExecutor.delegate.shutdown();
                    }
                }
            }
            pipeline.handlerThread.quit();
        }
        // finish is called with null even when the controller teardown was skipped.
        errorHandler.finish(null);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ValueFunction) this.target).invoke((String) this.argument);
                return;
            case 1:
                BatchDispatcher.dispatch((EventBatch) this.target, (LongSparseArray) this.argument);
                return;
            case 2:
                // The queue itself is passed to the listener as the result.
                RequestQueue requestQueue = (RequestQueue) this.target;
                ((ValueListener) this.argument).onResult(requestQueue);
                return;
            case 3:
                CaptureCallbackAdapter callbackAdapter = (CaptureCallbackAdapter) this.target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.argument;
                callbackAdapter.callback.onCaptureSequenceAborted(cameraCaptureSession, -1);
                return;
            case 4:
                CameraRemovalHandler removalHandler = (CameraRemovalHandler) this.target;
                Set set = (Set) this.argument;
                ScheduledWorker scheduledWorker = removalHandler.worker;
                ThreadChecks.checkMainThread();
                synchronized (scheduledWorker.lock) {
                    // For each identifier in the set, every map key whose cameraIds equal its
                    // cameraIds is removed, not only an equal key. Matches are collected first,
                    // because removing entries while iterating the HashMap key set would throw
                    // ConcurrentModificationException.
                    for (CameraIdentifier cameraIdentifier : (Set<CameraIdentifier>) set) {
                        Iterable keys = (Iterable) ((HashMap) scheduledWorker.cameraEntries).keySet();
                        ArrayList matches = new ArrayList<>();
                        for (Object key : keys) {
                            if (((CameraIdentifier) key).cameraIds.equals(cameraIdentifier.cameraIds)) {
                                matches.add(key);
                            }
                        }
                        int size = matches.size();
                        int index = 0;
                        while (index < size) {
                            Object match = matches.get(index);
                            index++;
                            ((HashMap) scheduledWorker.cameraEntries).remove((CameraIdentifier) match);
                        }
                    }
                }
                return;
            case 5:
                CameraHandle cameraHandle = (CameraHandle) this.target;
                CaptureRequestSpec requestSpec = (CaptureRequestSpec) this.argument;
                cameraHandle.control().core().submit(requestSpec);
                return;
            case 6:
                CameraStateHolder stateHolder = (CameraStateHolder) this.target;
                CameraStateEvent stateEvent = (CameraStateEvent) this.argument;
                stateHolder.state().update(stateEvent);
                return;
            case 7:
                CameraRepository repository = (CameraRepository) this.target;
                CameraHandle releasedCamera = (CameraHandle) this.argument;
                // Under the repository lock, the released camera leaves the releasing set. Once
                // the set is empty, the completer is resolved with null and both it and the future
                // are cleared. The getClass call requires the completer to be non-null at that
                // point.
                synchronized (repository.lock) {
                    repository.releasingCameras.remove(releasedCamera);
                    if (repository.releasingCameras.isEmpty()) {
                        repository.releaseCompleter.getClass();
                        repository.releaseCompleter.set(null);
                        repository.releaseCompleter = null;
                        repository.releaseFuture = null;
                    }
                }
                return;
            case 8:
                ((ValueConsumer) this.target).accept((StatusEvent) this.argument);
                return;
            case 9:
                shutdownPipeline();
                return;
            case 10:
                CancelWorkRunnable.b((WorkManagerImpl) this.target, (UUID) this.argument);
                return;
            case 11:
                CancelWorkRunnable.h((WorkDatabase) this.target, (WorkManagerImpl) this.argument);
                return;
            case 12:
                ((StateMachine) this.target).handle((StateEvent) this.argument);
                return;
            case 13:
                WorkDispatcher workDispatcher = (WorkDispatcher) this.target;
                WorkItem workItem = (WorkItem) this.argument;
                // The item is not run here; it is wrapped and posted to the dispatcher's executor.
                workDispatcher.executor.post(new WorkItemRunnable(workItem, workDispatcher));
                return;
            case 14:
                ConstraintTracker.a((List) this.target, (ConstraintTracker) this.argument);
                return;
            case 15:
                Output output = (Output) this.target;
                PendingRequest pendingRequest = (PendingRequest) this.argument;
                // Removal synchronizes on the pending set itself, so any other code touching that
                // set must lock the same monitor.
                synchronized ((HashSet) output.pending) {
                    ((HashSet) output.pending).remove(pendingRequest);
                }
                return;
            case 16:
                SurfaceProcessor surfaceProcessor = (SurfaceProcessor) this.target;
                SurfaceOutput surfaceOutput = (SurfaceOutput) this.argument;
                // The output's Surface is obtained with a release callback on the GL executor,
                // registered with the renderer and recorded under its SurfaceOutput.
                Surface outputSurface = surfaceOutput.getSurface(surfaceProcessor.glExecutor, new SurfaceReleaseCallback(surfaceProcessor, surfaceOutput, (byte) 1));
                surfaceProcessor.renderer.registerOutputSurface(outputSurface);
                surfaceProcessor.outputSurfaces.put(surfaceOutput, outputSurface);
                return;
            case 17:
                SurfaceProcessor surfaceProcessor2 = (SurfaceProcessor) this.target;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
                // inputCount is raised before the renderer checks, so it is counted even if
                // checkInitialized or checkGlThread throws.
                surfaceProcessor2.inputCount++;
                GlRenderer glRenderer = surfaceProcessor2.renderer;
                GlUtils.checkInitialized(glRenderer.initialized, true);
                GlUtils.checkGlThread(glRenderer.glThread);
                // The input texture wraps the renderer's texture id and is sized to the requested
                // resolution, for example 1920x1080, before being given to the request as a
                // Surface.
                SurfaceTexture surfaceTexture = new SurfaceTexture(glRenderer.textureId);
                Size size = surfaceRequest.resolution;
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                GlExecutor glExecutor = surfaceProcessor2.glExecutor;
                surfaceRequest.setTransformationListener(glExecutor, new ResultDispatcher(surfaceProcessor2, surfaceRequest, (byte) 1));
                surfaceRequest.provideSurface(surface, glExecutor, new SurfaceReleaseHandler(surfaceProcessor2, surfaceRequest, surfaceTexture, surface));
                // Frame callbacks reach the processor on glHandler, registered only after the
                // surface has been provided.
                surfaceTexture.setOnFrameAvailableListener(surfaceProcessor2, surfaceProcessor2.glHandler);
                return;
            case 18:
                SurfaceHandle surfaceHandle = (SurfaceHandle) this.target;
                String stackTrace = (String) this.argument;
                try {
                    // Blocks until termination finishes; on success the active count drops by one
                    // and is logged with the total.
                    surfaceHandle.terminationFuture.get();
                    surfaceHandle.logCounts(SurfaceHandle.activeCount.decrementAndGet(), SurfaceHandle.totalCount.get(), "Surface terminated");
                    return;
                } catch (Exception e) {
                    HealthSourceProvider.warn("DeferrableSurface", "Unexpected surface termination for " + surfaceHandle + "\nStack Trace:\n" + stackTrace);
                    synchronized (surfaceHandle.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", new Object[]{surfaceHandle, surfaceHandle.closed, Integer.valueOf(surfaceHandle.useCount)}), e);
                    }
                }
            case 19:
                DualSurfaceProcessor dualProcessor = (DualSurfaceProcessor) this.target;
                SurfaceRequest surfaceRequest2 = (SurfaceRequest) this.argument;
                dualProcessor.inputCount++;
                DualGlRenderer dualRenderer = dualProcessor.renderer;
                boolean primary = surfaceRequest2.primary;
                Size size2 = surfaceRequest2.resolution;
                GlUtils.checkInitialized(dualRenderer.initialized, true);
                GlUtils.checkGlThread(dualRenderer.glThread);
                // A primary request uses the primary texture id and is stored as primaryTexture. A
                // secondary request uses the secondary id, is stored as secondaryTexture, and is
                // the only one that registers the frame listener.
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(primary ? dualRenderer.primaryTextureId : dualRenderer.secondaryTextureId);
                surfaceTexture2.setDefaultBufferSize(size2.getWidth(), size2.getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                surfaceRequest2.provideSurface(surface2, dualProcessor.glExecutor, new DualSurfaceReleaseHandler(dualProcessor, surfaceTexture2, surface2));
                if (primary) {
                    dualProcessor.primaryTexture = surfaceTexture2;
                    return;
                } else {
                    dualProcessor.secondaryTexture = surfaceTexture2;
                    surfaceTexture2.setOnFrameAvailableListener(dualProcessor, dualProcessor.glHandler);
                    return;
                }
            case 20:
                DualSurfaceProcessor dualProcessor2 = (DualSurfaceProcessor) this.target;
                SurfaceOutput surfaceOutput2 = (SurfaceOutput) this.argument;
                // Same registration as case 16, but on the dual processor and with callback
                // selector 2.
                Surface outputSurface2 = surfaceOutput2.getSurface(dualProcessor2.glExecutor, new SurfaceReleaseCallback(dualProcessor2, surfaceOutput2, (byte) 2));
                dualProcessor2.renderer.registerOutputSurface(outputSurface2);
                dualProcessor2.outputSurfaces.put(surfaceOutput2, outputSurface2);
                return;
            case 21:
                ((ConnectionManager) this.target).onConnected((ConnectionEvent) this.argument);
                return;
            case 22:
                HealthDataService healthDataService = (HealthDataService) this.target;
                PermissionTokenCallbackProxy callbackProxy = (PermissionTokenCallbackProxy) this.argument;
                try {
                    // Reads the saved token from a private preferences file (mode 0); a missing
                    // token is sent as an empty string.
                    String token = healthDataService.context.getSharedPreferences("PermissionTokenManager.healthdata", 0).getString("token", null);
                    if (token == null) {
                        token = "";
                    }
                    callbackProxy.getClass();
                    // The binder call is built by hand: the interface token, then the token
                    // string, sent with code 1, no reply parcel and flag 1, which is
                    // IBinder.FLAG_ONEWAY. The parcel is recycled in finally even if transact
                    // throws.
                    Parcel parcel = Parcel.obtain();
                    try {
                        parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback");
                        parcel.writeString(token);
                        callbackProxy.remote.transact(1, parcel, null, 1);
                    } finally {
                        parcel.recycle();
                    }
                    return;
                } catch (RemoteException e2) {
                    Log.e("g12", "HealthDataSdkService#getPermissionToken failed: " + e2.getMessage());
                    return;
                }
            case 23:
                ((Releasable) this.target).release();
                Releasable releasable = (Releasable) this.argument;
                if (releasable != null) {
                    releasable.release();
                    return;
                }
                return;
            case 24:
                FeatureGroup featureGroup = (FeatureGroup) this.target;
                SessionConfig sessionConfig = (SessionConfig) this.argument;
                HashSet hashSet = new HashSet();
                if (featureGroup != null) {
                    hashSet.addAll(featureGroup.features);
                }
                ((OptionSet) sessionConfig.options).getClass();
                return;
            case 25:
                ValueSource valueSource = (ValueSource) this.target;
                Listener listener = (Listener) this.argument;
                // The current value is read once; a null availability means the listener is not
                // called.
                Availability availability = (Availability) ((ObjectWrapper) valueSource.current).value();
                if (availability != null) {
                    listener.onChanged(availability.state);
                }
                return;
            case 26:
                Map.Entry entry = (Map.Entry) this.target;
                ((Availability) this.argument).getClass();
                ((Listener) entry.getKey()).onChanged(((Availability) this.argument).state);
                return;
            case 27:
                StatusSnapshot statusSnapshot = (StatusSnapshot) this.target;
                ((ValueListener) this.argument).onResult(statusSnapshot);
                return;
            case 28:
                ((Surface) this.target).release();
                ((SurfaceTexture) this.argument).release();
                return;
            default:
                MqttConnectAuthHandler.y((MqttConnectAuthHandler) this.target, (MqttDisconnectEvent) this.argument);
                return;
        }
    }
}
