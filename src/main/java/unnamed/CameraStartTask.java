/*
 * Once the camera provider is available, builds a preview use case and an image analysis use case
 * and binds both to a lifecycle. run reads the provider, points the preview at the preview view's
 * surface provider, and gives the analysis use case a resolution bound near 1280x960. The analyzer
 * wraps a ScannedText built on scanState and runs on the given executor. After binding it starts a
 * focus action and zooms in when the camera allows it. Any throwable along the way is caught,
 * logged under the ScanScreen tag and reported through onFailure, so it never escapes run.
 */
package unnamed;

import android.util.Log;
import android.util.Size;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ExecutorService;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Runnable for two jobs chosen by kind: 0 applies a slot pair update (moved to
 * CameraStartTask2), any other value starts the camera. The six fields are reused for the arguments
 * of whichever job it is.
 */
public final class CameraStartTask implements Runnable {
   public final byte kind;
   public final Object owner;
   public final Object selector;
   public final Object subject;
   public final Object dependency;
   public final Object state;
   public final Object extra;

   /**
    * This constructor always sets kind 1. The generic fields hold, in order, the provider future,
    * lifecycle owner, preview view, analyzer executor, scan state and failure callback, and run
    * casts them back in that same order.
    */
   public CameraStartTask(EffectScope host, ChainedFuture providerFuture, LifecycleOwner lifecycle, CameraPreviewView previewView, ExecutorService executor, MutableState scanState, Function0 onFailure) {
      this.kind = 1;
      this.owner = providerFuture;
      this.selector = lifecycle;
      this.subject = previewView;
      this.dependency = executor;
      this.state = scanState;
      this.extra = onFailure;
   }

   @Override
   public final void run() {
      // Only the default branch is present, so every kind value, 0 included, runs the camera
      // start.
      switch (this.kind) {
         default:
            {
               ChainedFuture providerFuture = (ChainedFuture)this.owner;
               LifecycleOwner lifecycle = (LifecycleOwner)this.selector;
               CameraPreviewView previewView = (CameraPreviewView)this.subject;
               ExecutorService executor = (ExecutorService)this.dependency;
               MutableState scanState = (MutableState)this.state;
               Function0 onFailure = (Function0)this.extra;

               Object result;
               try {
                  // The provider is read inside the try, so a failure to obtain it is handled like
                  // a bind failure.
                  CameraProviderHandle provider = (CameraProviderHandle)providerFuture.get();
                  ConfigBuilder previewBuilder = new ConfigBuilder((byte)5);
                  // Settings are built from the builder's options and validated before the use
                  // case is created from them.
                  PreviewSettings previewSettings = new PreviewSettings(OptionBundles.copyOf(previewBuilder.options));
                  UseCaseConfigs.validate(previewSettings);
                  PreviewUseCase preview = new PreviewUseCase(previewSettings);
                  preview.surfaceExecutor = PreviewUseCase.DEFAULT_SURFACE_EXECUTOR;
                  preview.setSurfaceProvider(previewView.getSurfaceProvider());
                  ConfigBuilder analysisBuilder = new ConfigBuilder((byte)3);
                  // The backpressure and resolution options must go into the builder before
                  // AnalysisSettings is built from its options, or they would not reach the use
                  // case.
                  analysisBuilder.options.insertOption(AnalysisSettings.BACKPRESSURE_OPTION, 0);
                  AspectRatioStrategy ratio = AspectRatioStrategy.DEFAULT_RATIO;
                  // The bound is 1280x960 under the default aspect ratio strategy.
                  ResolutionBound bound = new ResolutionBound(new Size(1280, 960));
                  ResolutionChoice resolution = new ResolutionChoice(ratio, bound);
                  analysisBuilder.options.insertOption(UseCaseConfigs.RESOLUTION_OPTION, resolution);
                  AnalysisSettings analysisSettings = new AnalysisSettings(OptionBundles.copyOf(analysisBuilder.options));
                  UseCaseConfigs.validate(analysisSettings);
                  AnalysisUseCase analysis = new AnalysisUseCase(analysisSettings);
                  AnalyzerAdapter analyzer = new AnalyzerAdapter(new ScannedText(scanState));
                  // Listener, listener executor and analyzer are set under the use case lock, with
                  // the core's own lock nested inside. This way the core never holds a listener
                  // without its executor.
                  synchronized (analysis.lock) {
                     AnalyzerCore core = analysis.core;
                     if (core != null) {
                        ListenerBridge bridge = new ListenerBridge(analyzer, (byte)7);
                        synchronized (core.lock) {
                           core.listener = bridge;
                           core.listenerExecutor = executor;
                        }
                     }

                     // The active state is set and notified only when no analyzer was set before.
                     // Replacing an existing analyzer skips it.
                     if (analysis.analyzer == null) {
                        analysis.activeState = 1;
                        analysis.notifyActive();
                     }

                     analysis.executor = executor;
                     analysis.analyzer = analyzer;
                  }

                  // The repository readiness check runs before binding. Anything it throws lands
                  // in the catch below.
                  provider.repository.checkReady();
                  LensSelector lens = LensSelector.DEFAULT_LENS;
                  // getClass serves only as a null check on the default lens selector.
                  lens.getClass();
                  BoundCamera camera = provider.bindToLifecycle(lifecycle, lens, preview, analysis);
                  FocusPoint point = previewView.getMeteringPointFactory().createPoint();
                  CameraControlHandle control = camera.adapter.control.cameraControl;
                  FocusActionBuilder focus = new FocusActionBuilder(point);
                  // The focus action cancels itself after 3000 ms. A second builder is made from
                  // the first, and that one is what startFocus receives.
                  focus.autoCancelMillis = 3000L;
                  control.startFocus(new FocusActionBuilder(focus));
                  // If the zoom state has no value yet, maxZoom falls back to 1.0, which skips the
                  // zoom step below.
                  ZoomSnapshot zoom = (ZoomSnapshot)((CameraInfoHandle)camera.getInfo()).info.zoomState().getValue();
                  float maxZoom;
                  if (zoom != null) {
                     maxZoom = zoom.maxZoom;
                  } else {
                     maxZoom = 1.0F;
                  }

                  // Zoom in slightly when the camera supports it
                  if (maxZoom > 1.0F) {
                     // Zoom is capped at 1.5. A maxZoom of 4.0 gives 1.5, and a maxZoom of 1.2
                     // gives 1.2.
                     camera.adapter.control.cameraControl.setZoom(Math.min(1.5F, maxZoom));
                  }

                  result = Unit.INSTANCE;
               } catch (Throwable e) {
                  result = kotlin.ResultKt.createFailure(e);
               }

               // onFailure runs only when the result carries an exception. The success value Unit
               // yields none.
               Throwable error = OperationResult.exceptionOrNull(result);
               if (error != null) {
                  Log.w("ScanScreen", "Could not start the camera", error);
                  onFailure.invoke();
               }

               return;
            }
      }
   }
}
