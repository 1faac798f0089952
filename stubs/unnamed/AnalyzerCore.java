package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageAnalysisAbstractAnalyzer: holds the listener and the executor that
 * ImageAnalysis.setAnalyzer installs, and runs the listener on that executor for each frame. A frame
 * that arrives while no listener is installed is closed unseen.
 */
public final class AnalyzerCore {
    public final Object lock = new Object();
    public FrameAnalyzer listener;
    public Executor listenerExecutor;

    public final void onFrame(final ImageFrame frame) {
        final FrameAnalyzer current;
        Executor executor;
        synchronized (this.lock) {
            current = this.listener;
            executor = this.listenerExecutor;
        }
        if (current == null || executor == null) {
            frame.close();
            return;
        }
        executor.execute(() -> current.analyze(frame));
    }
}
