package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageAnalysis use case. Its analyzer core exists from construction;
 * setAnalyzer (inlined in the caller) installs the listener under lock and, for the first analyzer,
 * sets activeState to 1 and calls notifyActive. The stand-in camera (CameraDeviceStandIn) sends
 * frames only to an active use case that is bound.
 */
public final class AnalysisUseCase {
    public final AnalysisSettings settings;
    public final Object lock = new Object();
    public final AnalyzerCore core = new AnalyzerCore();
    public FrameAnalyzer analyzer;
    public Executor executor;
    public int activeState;

    public AnalysisUseCase(AnalysisSettings settings) {
        this.settings = settings;
    }

    /* Once active, a bound use case gets the picture the camera shows. */
    public final void notifyActive() {
        CameraDeviceStandIn.deliver(this);
    }
}
