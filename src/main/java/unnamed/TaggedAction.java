/*
 * Adapts a single target object to many callback interfaces. Each interface method casts target to
 * the type it expects, and the tag chooses the behaviour inside methods that switch. The camera
 * paths cover frame dispatch, filtering settled frames into a bounded queue, and shutdown. In
 * shutdown, the default ErrorHandler branch releases each camera and builds the repository's
 * deinit future with a tag-2 instance of this class, which stores that future's completer.
 * refreshState registers a callback or a function in GlobalObservers under its shared lock.
 */
package unnamed;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import com.hivemq.client.rx.FlowableWithSingle;

import java.util.ArrayDeque;
import java.util.Collection;

public final class TaggedAction implements FutureResolver, ActionCallback, ResultSink, ValueMapper, ResultCallback2, ResultMapper, FunctionAdapter, ValueListener, HelperFactory {
    public final byte tag;
    /**
     * The runtime type that target must have depends on which method is called and on the tag; a
     * mismatch fails with ClassCastException.
     */
    public final Object target;

    @Override
    public final CompletableFuture2 apply(Object obj) {
        return (CompletableFuture2) ((FutureFunction) target).invoke(obj);
    }

    public TaggedAction(Object target, byte b) {
        this.tag = b;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((ValueFunction) ((ObservedValue) target).getValue()).invoke(obj);
    }

    @Override
    public final Object applyValue(Object obj) {
        // Tag 4 stores the integer in the IntHolder and returns it, tag 6 delegates to
        // FlowableWithSingle.d, and every other tag treats target as a CaptureRequestFrame.
        switch (tag) {
            case 4:
                IntHolder holder = (IntHolder) target;
                holder.value = (Integer) obj;
                return holder.value;
            case 6:
                return FlowableWithSingle.d((ValueConverter) target, obj);
            default:
                return (Void) ((CaptureRequestFrame) target).invoke(obj);
        }
    }

    @Override
    public final void onResult(TaskResult taskResult) {
        ((ResultForwarder) target).onComplete(taskResult);
    }

    @Override
    public final SqliteDatabaseHelper openWorkDatabase(DatabaseConfig config) {
        Context context = (Context) target;
        return ((WorkDatabase.Companion) null).a(context, config);
    }

    @Override
    public final void notifyListener(IInterface iInterface, TaskCompleter completer) throws RemoteException {
        ((BinderAdapter) target).getClass();
        completer.setResult(BinderAdapter.wrap(iInterface));
    }

    @Override
    public final void onResult(ImageSource reader) {
        switch (tag) {
            case 10:
                ImageDispatcher dispatcher = (ImageDispatcher) target;
                synchronized (dispatcher.lock) {
                    // The pending count is raised under the dispatcher lock before dispatch runs.
                    dispatcher.pendingCount++;
                }
                dispatcher.dispatch(reader);
                return;
            default:
                ImageCollector collector = (ImageCollector) target;
                try {
                    // acquireLatestImage may throw IllegalStateException, which is handled below
                    // by logging and returning.
                    ImageFrame frame = reader.acquireLatestImage();
                    if (frame != null) {
                        ImageQueue queue = collector.queue;
                        queue.getClass();
                        FrameInfo info = frame.getInfo();
                        // Frames without camera capture info have no source and are closed in the
                        // same way as unsettled frames.
                        CaptureResultState source = info instanceof CameraFrameInfo ? ((CameraFrameInfo) info).source : null;
                        Object evicted = null;
                        // keep only frames whose focus, exposure and balance have settled; at most three are queued
                        if (source != null && ((source.focusState() == FocusState.LOCKED_FOCUSED || source.focusState() == FocusState.PASSIVE_FOCUSED) && source.exposureState() == ExposureState.CONVERGED && source.balanceState() == BalanceState.CONVERGED)) {
                            synchronized (queue.lock) {
                                // When three frames are already held, the oldest is dequeued
                                // before the new frame goes to the front, keeping the queue at
                                // three.
                                if (((ArrayDeque) queue.frames).size() >= 3) {
                                    evicted = queue.dequeueOldest();
                                }
                                ((ArrayDeque) queue.frames).addFirst(frame);
                            }
                            // The evicted frame is closed only after the queue lock is released.
                            if (evicted != null) {
                                ((ImageFrame) evicted).close();
                            }
                        } else {
                            // Each frame that is not queued is closed here so it is not left open.
                            frame.close();
                        }
                    }
                    return;
                } catch (IllegalStateException unused) {
                    // Level 6 is Log's error level; the failure is logged only when the CXCP tag
                    // allows it, and either way the image is dropped.
                    if (LogUtils.isLoggable(6, "CXCP")) {
                        Log.e("CXCP", "Failed to acquire latest image");
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final Object onResult(ErrorHandler errorConverter) {
        switch (tag) {
            case 0:
                ((CaptureSessionImpl) target).onCompletion(new TaggedCallback(errorConverter, (byte) 18));
                // Each branch returns a string label naming the future it completes.
                return "Job.asListenableFuture";
            case 2:
                CameraRepository repository = (CameraRepository) target;
                synchronized (repository.lock) {
                    // The completer is stored under the repository lock; this branch runs when the
                    // default branch below builds the deinit future with a tag-2 instance.
                    repository.deinitCompleter = errorConverter;
                }
                return "CameraRepository-deinit";
            default:
                CameraRuntime runtime = (CameraRuntime) target;
                // The worker is shut down first, and the rotation tracker is reset only if its
                // lazy value was already created, so shutdown does not create it.
                runtime.worker.shutdown();
                if (runtime.rotationTracker.isInitialized()) {
                    RotationTracker tracker = (RotationTracker) runtime.rotationTracker.getValue();
                    synchronized (tracker.lock) {
                        tracker.listener.disable();
                        tracker.listeners.clear();
                        tracker.lastRotation = -1;
                    }
                }
                CameraRepository cameraRepository = runtime.repository;
                CompletableFuture2 deinitFuture;
                synchronized (cameraRepository.lock) {
                    if (cameraRepository.cameras.isEmpty()) {
                        deinitFuture = cameraRepository.deinitFuture;
                        // With no cameras, an existing deinit future is reused; otherwise an
                        // already-completed null future is used.
                        if (deinitFuture == null) {
                            deinitFuture = CompletedFutures.NULL_FUTURE;
                        }
                    } else {
                        deinitFuture = cameraRepository.deinitFuture;
                        if (deinitFuture == null) {
                            // The deinit future is created only while deinitFuture is unset; later
                            // calls reuse the stored one.
                            deinitFuture = CommonUtils.futureOf(new TaggedAction(cameraRepository, (byte) 2));
                            cameraRepository.deinitFuture = deinitFuture;
                        }
                        // Cameras are copied to releasingCameras before their releases start, and
                        // the live map is then cleared, all while the repository lock is held.
                        cameraRepository.releasingCameras.addAll(cameraRepository.cameras.values());
                        for (final CameraHandle camera : (Collection<CameraHandle>) cameraRepository.cameras.values()) {
                            camera.release().addListener(new PipelineTask(cameraRepository, camera, (byte) 7), ExecutorUtils.direct());
                        }
                        cameraRepository.cameras.clear();
                    }
                }
                // When deinit finishes, a tag-9 PipelineTask carrying the error handler runs on
                // the runtime executor.
                deinitFuture.addListener(new PipelineTask(runtime, errorConverter, (byte) 9), runtime.executor);
                return "CameraX shutdownInternal";
        }
    }

    public final void refreshState() {
        switch (tag) {
            case 12:
                DataStoreCallback callback = (DataStoreCallback) target;
                synchronized (GlobalObservers.LOCK) {
                    // Tag 12 adds the callback to the shared callback list under
                    // GlobalObservers.LOCK and then calls refresh outside the lock.
                    GlobalObservers.callbacks = CollectionUtils.plus(callback, GlobalObservers.callbacks);
                }
                GlobalObservers.refresh();
                return;
            default:
                ArgsFunction function = (ArgsFunction) target;
                synchronized (GlobalObservers.LOCK) {
                    // Other tags add the function to the shared function list without a refresh.
                    GlobalObservers.functions = CollectionUtils.plus(function, GlobalObservers.functions);
                }
                return;
        }
    }
}
