/*
 * Runs when the scanner's effect enters composition and starts the camera from there. The first
 * call builds the shared initialization chain under the wrapper's lock and caches it in the
 * wrapper, and later calls reuse it. Each call points the wrapper at the current device's state,
 * derives the provider future, and queues the start task on the main executor. The returned
 * session uses that same future to release the camera when the effect leaves.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The kind 2 form of ImageLoaderLambda, moved here as the rest of that class does not build: the
 * scanner's camera effect (a DisposableEffect). It gets the camera provider (CameraX's
 * ProcessCameraProvider.getInstance, inlined) and, once the provider is ready, starts the camera
 * on the main thread (CameraStartTask); leaving the effect unbinds it (CameraSession).
 */
public final class CameraEffect implements Function1 {
    /**
     * The only constructor fixes this at 2, and invoke never reads it.
     */
    public final byte kind;

    /**
     * The constructor's arguments are kept untyped and cast back in invoke. The order is context,
     * lifecycle owner, preview view, camera executor, scan state and callback.
     */
    public final Object context;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    public CameraEffect(Context context, LifecycleOwner lifecycleOwner, CameraPreviewView previewView, ExecutorService cameraExecutor, MutableState scanState, Function0 callback) {
        this.context = context;
        this.primary = lifecycleOwner;
        this.secondary = previewView;
        this.tertiary = cameraExecutor;
        this.quaternary = scanState;
        this.quinary = callback;
        this.kind = 2;
    }

    @Override
    public final Object invoke(Object param) {
                EffectScope view = (EffectScope) param;
                // getClass() works as a null check: a null scope or context throws
                // NullPointerException before any camera work starts.
                view.getClass();

                CameraProviderHandle cameraHelper = CameraProviderHandle.INSTANCE;
                Context context = (Context) this.context;
                context.getClass();
                CameraManagerWrapper cameraManagerWrapper = cameraHelper.repository;

                ListenableFuture infoFuture;
                DeviceState deviceState;
                // The lock covers both the device-state update and the check-then-create of
                // pending. Concurrent effects therefore share one initialization instead of
                // starting two.
                synchronized (cameraManagerWrapper.lock) {
                    Object defaults = ProviderDefaults.instance;
                    // Before API 34 every context maps to device 0. On 34 and later, the context's
                    // own device id keys the registry.
                    int deviceId = Build.VERSION.SDK_INT >= 34 ? ContextApis.deviceId(context) : 0;
                    LinkedHashMap linkedHashMap = DeviceRegistry.byDevice;
                    synchronized (linkedHashMap) {
                        Integer valueOf = Integer.valueOf(deviceId);
                        Object obj2 = linkedHashMap.get(valueOf);
                        // Get-or-create keyed by device id, so repeated calls for one device reuse
                        // a single DeviceState.
                        if (obj2 == null) {
                            obj2 = new DeviceState();
                            linkedHashMap.put(valueOf, obj2);
                        }
                        deviceState = (DeviceState) obj2;
                    }
                    // The wrapper is repointed on every call, even when initialization already
                    // ran.
                    cameraManagerWrapper.deviceState = deviceState;
                    infoFuture = (DelegatingFuture) cameraManagerWrapper.pending;
                    // Only the first call builds the chain. Later calls take the stored initFuture
                    // as is.
                    if (infoFuture == null) {
                        CameraInitializer cameraProvider = new CameraInitializer(context, null);
                        ListenableFuture obtaining = (ListenableFuture) cameraManagerWrapper.source;
                        // A source that is already a DelegatingFuture is used directly; any other
                        // future is wrapped first.
                        DelegatingFuture wrappedSource = obtaining instanceof DelegatingFuture ? (DelegatingFuture) obtaining : new DelegatingFuture(obtaining);
                        CameraLambda cameraLambda = new CameraLambda(cameraProvider, (byte) 5);
                        // The chain runs the source, then CameraLambda kind 5 on the initializer,
                        // then the CaptureRequestFrame step. Every step is given DirectExecutor.
                        ChainedFuture fCFuture = FutureUtils.transform(wrappedSource, new FutureStep(cameraLambda), DirectExecutor.getInstance());
                        CaptureRequestFrame cRFunction = new CaptureRequestFrame(cameraManagerWrapper, cameraProvider, context, (byte) 12);
                        VoidStep taggedAction = new VoidStep(cRFunction);
                        DirectExecutor hTExecutor = DirectExecutor.getInstance();
                        DelegatingFuture initFuture = FutureUtils.transform(fCFuture, new ValueStep(taggedAction), hTExecutor);
                        // This is stored under the lock before returning, so a second call made
                        // while initialization runs finds it.
                        cameraManagerWrapper.pending = initFuture;
                        ProviderInitCallback completionListener = new ProviderInitCallback(cameraManagerWrapper);
                        DirectExecutor cTExecutor = DirectExecutor.getInstance();
                        // ProviderInitCallback learns the outcome of initFuture through this
                        // listener.
                        initFuture.addListener(new FutureListener(initFuture, completionListener, (byte) 0), cTExecutor);
                        // Only this first call receives the nonCancelling form; later calls read
                        // pending, which holds the unwrapped initFuture.
                        infoFuture = FutureUtils.nonCancelling(initFuture);
                    }
                }

                new DefaultSource((byte) 19);
                ProviderStep providerStep = new ProviderStep();
                DirectExecutor cTExecutor2 = DirectExecutor.getInstance();
                // The result of this future is what CameraSession later casts to
                // CameraProviderHandle and unbinds.
                ChainedFuture fCFuture2 = FutureUtils.transform(infoFuture, new ValueStep(providerStep), cTExecutor2);
                CameraStartTask cameraStartTask = new CameraStartTask(view, fCFuture2, (LifecycleOwner) this.primary, (CameraPreviewView) this.secondary, (ExecutorService) this.tertiary, (MutableState) this.quaternary, (Function0) this.quinary);
                // A listener gets no value, so the start task receives fCFuture2 and reads the
                // outcome itself. It runs on the main executor whether the future succeeded,
                // failed or was cancelled.
                fCFuture2.addListener(cameraStartTask, PermissionUtils.mainExecutor(context));
                // The session gets the same future and the same camera executor. It unbinds or
                // cancels through the future and shuts the executor down on dispose.
                return new CameraSession(view, (ExecutorService) this.tertiary, fCFuture2);
    }
}
