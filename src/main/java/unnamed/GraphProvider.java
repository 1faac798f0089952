/*
 * Builds one camera graph object per instance, with the $dispatch value fixed in the constructor
 * selecting the branch of get() that runs. Each branch resolves what it needs from the camera and
 * session components, and in some branches the app settings, by calling Provider.get(), while
 * passing other providers through unresolved. Camera quirks decide which flash controller and
 * session policy are used. Unknown dispatch values throw an AssertionError carrying the value.
 */
package unnamed;

import android.util.Log;

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;

public final class GraphProvider implements Provider {
    public final byte $dispatch;
    public final AppComponent appComponent;
    public final CameraComponent cameraComponent;
    public final SessionComponent sessionComponent;

    public GraphProvider(AppComponent appComponent, SessionComponent sessionComponent, CameraComponent cameraComponent, int i) {
        // Narrowed to a byte, so 128 wraps to -128 and reaches the AssertionError branch.
        this.$dispatch = (byte) i;
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
        this.cameraComponent = cameraComponent;
    }

    @Override
    public final Object get() {
        int i = this.$dispatch;
        AppComponent appComponent = this.appComponent;
        CameraComponent cameraComponent = this.cameraComponent;
        SessionComponent sessionComponent = this.sessionComponent;
        switch (i) {
            case 0: {
                // The use-case graph and graph config are resolved before the optional check, so
                // their providers run even when the binding is rejected.
                UseCaseGraph useCaseGraph = (UseCaseGraph) cameraComponent.useCaseGraphProvider.get();
                GraphConfig graphConfig = (GraphConfig) sessionComponent.graphConfigProvider.get();
                // The binding is built only when the optional provider yields null; otherwise
                // KeyFallbackHandler.reject() runs and, if it returns, get() yields null.
                if (cameraComponent.optionalProvider.get() == null) {
                    CaptureCondition captureCondition = (CaptureCondition) cameraComponent.captureConditionProvider.get();
                    // These three are handed over as providers; only the capture condition is
                    // resolved here.
                    Provider factory2 = cameraComponent.listenerProvider;
                    Provider factory3 = cameraComponent.mirrorFilterProvider;
                    Provider factory4 = cameraComponent.processorProvider;
                    return new UseCaseGraphBinding(useCaseGraph, graphConfig, captureCondition, factory2, factory3, factory4);
                }
                KeyFallbackHandler.reject();
                return null;
            }
            case 1: {
                UseCaseSource useCaseSource = cameraComponent.useCaseSource;
                SessionTracker sessionTracker = (SessionTracker) sessionComponent.sessionTrackerProvider.get();
                // getClass() throws NullPointerException on a null source or tracker before any
                // logging or construction.
                useCaseSource.getClass();
                sessionTracker.getClass();
                // Logs the debug message only when HealthSourceProvider.isLoggable accepts level 3
                // for the CXCP tag.
                if (HealthSourceProvider.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "Prepared UseCaseGraphContext (Deferred)");
                }
                // Two scopes over the same source, told apart only by the byte 0 or 1.
                UseCaseScope useCaseScope = new UseCaseScope(useCaseSource, (byte) 0);
                UseCaseScope useCaseScope2 = new UseCaseScope(useCaseSource, (byte) 1);
                return new UseCaseGraph(useCaseScope, sessionTracker, useCaseSource.scope, useCaseScope2);
            }
            case 2:
                // Only null-checks the use-case source; this branch returns null whenever the
                // source is non-null.
                cameraComponent.useCaseSource.getClass();
                return null;
            case 3: {
                Provider factory5 = cameraComponent.repositorySourceProvider;
                // The repository source stays a provider; only the graph config is resolved now.
                return new Repository(factory5, (GraphConfig) sessionComponent.graphConfigProvider.get());
            }
            case 4: {
                Object obj = SessionCoordinator.lock;
                Provider factory6 = cameraComponent.processorProvider;
                Provider factory7 = cameraComponent.sessionProvider;
                UseCaseGraph useCaseGraph2 = (UseCaseGraph) cameraComponent.useCaseGraphProvider.get();
                Provider factory8 = cameraComponent.listenerProvider;
                GraphConfig graphConfig2 = (GraphConfig) sessionComponent.graphConfigProvider.get();
                PlatformTextStyle textStyle = (PlatformTextStyle) appComponent.settings.textStyle;
                ResultUtils.checkNotNull(textStyle);
                return new SessionCoordinator(factory6, factory7, useCaseGraph2, factory8, graphConfig2, textStyle);
            }
            case 5: {
                DeferredProvider deferredProvider = cameraComponent.primarySessionProvider;
                DeferredProvider deferredProvider2 = cameraComponent.alternateSessionProvider;
                deferredProvider.getClass();
                deferredProvider2.getClass();
                // When DynamicGraph.enabled is set the alternate provider is used, otherwise the
                // primary; only the chosen one is resolved, and a null result throws from
                // getClass() before the cast.
                if (DynamicGraph.enabled) {
                    Object objA2 = deferredProvider2.get();
                    objA2.getClass();
                    return (CaptureSession) objA2;
                }
                Object objA3 = deferredProvider.get();
                objA3.getClass();
                return (CaptureSession) objA3;
            }
            case 6: {
                CameraDeviceHolder cameraDeviceHolder = (CameraDeviceHolder) cameraComponent.deviceHolderProvider.get();
                SurfaceConfig surfaceConfig = (SurfaceConfig) sessionComponent.surfaceConfigProvider.get();
                ExposureConfig exposureConfig = (ExposureConfig) sessionComponent.exposureConfigProvider.get();
                TorchConfig torchConfig = (TorchConfig) sessionComponent.torchConfigProvider.get();
                GraphConfig graphConfig3 = (GraphConfig) sessionComponent.graphConfigProvider.get();
                ZoomState zoomState = (ZoomState) sessionComponent.zoomStateProvider.get();
                CameraInfo cameraInfo = (CameraInfo) sessionComponent.cameraInfoProvider.get();
                CameraProperties cameraProperties = sessionComponent.cameraProperties.provide();
                EdgeDetectorFactory edgeDetectorFactory = (EdgeDetectorFactory) sessionComponent.edgeDetectorProvider.get();
                // A null camera info or edge detector factory throws here, before the quirk check
                // below.
                cameraInfo.getClass();
                edgeDetectorFactory.getClass();
                // Devices with this quirk fire the torch in place of the flash
                FlashController flashControllerL0 = cameraInfo.quirks().contains(UseTorchAsFlashQuirk.class) ? new TorchAsFlash(cameraInfo, cameraProperties, edgeDetectorFactory) : NoOps.defaultFlash;
                CaptureContext captureContext = (CaptureContext) sessionComponent.captureContextProvider.get();
                Provider factory9 = cameraComponent.sessionProvider;
                UseCaseGraph useCaseGraph4 = (UseCaseGraph) cameraComponent.useCaseGraphProvider.get();
                // The session provider is passed unresolved; every other argument was resolved
                // above.
                return new GraphController(cameraDeviceHolder, surfaceConfig, exposureConfig, torchConfig, graphConfig3, zoomState, flashControllerL0, captureContext, factory9, useCaseGraph4);
            }
            case 7: {
                CaptureContext captureContext = (CaptureContext) sessionComponent.captureContextProvider.get();
                UseCaseGraph useCaseGraph3 = (UseCaseGraph) cameraComponent.useCaseGraphProvider.get();
                DeviceSession deviceSession = (DeviceSession) sessionComponent.deviceSessionProvider.get();
                GraphConfig graphConfig4 = (GraphConfig) sessionComponent.graphConfigProvider.get();
                // The lifecycle source result is discarded; the getClass() calls then throw on any
                // null dependency.
                sessionComponent.lifecycleSource();
                captureContext.getClass();
                useCaseGraph3.getClass();
                deviceSession.getClass();
                graphConfig4.getClass();
                // Each call returns a new holder, created before CameraStateCompanion.verify is
                // given the capture context's current state.
                CameraDeviceHolder cameraDeviceHolder = new CameraDeviceHolder();
                CameraStateCompanion companion = CameraState.Companion;
                CameraState cameraState = captureContext.state;
                companion.getClass();
                CameraStateCompanion.verify(cameraState);
                return cameraDeviceHolder;
            }
            case 8:
                // Pairs the resolved use-case graph with the session's lifecycle source.
                return new LifecycleBinder((UseCaseGraph) cameraComponent.useCaseGraphProvider.get(), sessionComponent.lifecycleSource());
            case 9:
                // The primary session provider is passed unresolved, unlike the other three
                // arguments.
                return new DynamicGraph((CaptureContext) sessionComponent.captureContextProvider.get(), cameraComponent.primarySessionProvider, (GraphConfig) sessionComponent.graphConfigProvider.get(), (ExposureConfig) sessionComponent.exposureConfigProvider.get());
            case 10: {
                GraphConfig graphConfig5 = (GraphConfig) sessionComponent.graphConfigProvider.get();
                PreviewConfig previewConfig = (PreviewConfig) appComponent.settings.previewConfig;
                ResultUtils.checkNotNull(previewConfig);
                CameraInfo cameraInfo = (CameraInfo) sessionComponent.cameraInfoProvider.get();
                cameraInfo.getClass();
                QuirkSet quirks = cameraInfo.quirks();
                // The default policy applies only when none of the three quirks is present; any
                // one of them selects a PolicyFunction with dispatch 5.
                SessionPolicy sessionPolicy = !quirks.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class)
                        && !quirks.contains(PreviewOrientationIncorrectQuirk.class) && !quirks.contains(TextureViewIsClosedQuirk.class)
                        ? NoOps.defaultSessionPolicy : new PolicyFunction((byte) 5);
                MirrorFilter mirrorFilter = (MirrorFilter) cameraComponent.mirrorFilterProvider.get();
                return new RepeatingScheduler(graphConfig5, previewConfig, sessionPolicy, mirrorFilter);
            }
            case 11:
                // Returns the source's settings object directly, with no provider lookup.
                return cameraComponent.useCaseSource.settings;
            default:
                // The raw dispatch value becomes the error message, e.g. 12 for the first value
                // past the last case.
                throw new AssertionError(i);
        }
    }
}
