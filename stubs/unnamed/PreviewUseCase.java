package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's Preview use case. The stand-in camera draws nothing: the preview keeps the
 * surface provider (the preview view) it was given, with the executor it is used on.
 */
public final class PreviewUseCase {
    public static final Executor DEFAULT_SURFACE_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);

    public final PreviewSettings settings;
    public Executor surfaceExecutor;
    public CameraPreviewView surfaceProvider;

    public PreviewUseCase(PreviewSettings settings) {
        this.settings = settings;
    }

    public final void setSurfaceProvider(CameraPreviewView surfaceProvider) {
        // surfaceExecutor stays as it was, whereas CameraX pairs this one-argument overload with
        // the main-thread executor.
        this.surfaceProvider = surfaceProvider;
    }
}
