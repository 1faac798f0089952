package unnamed;

/**
 * Stand-in for CameraX's merged lambdas around ImageAnalysis. Kind 7 is the listener that
 * ImageAnalysis.setAnalyzer gives the analyzer core: it hands each frame to the app's analyzer.
 */
public final class ListenerBridge implements FrameAnalyzer {
    public final byte kind;
    public final Object target;

    public ListenerBridge(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void analyze(ImageFrame frame) {
        switch (this.kind) {
            case 7:
                ((FrameAnalyzer) this.target).analyze(frame);
                return;
            default:
                throw new IllegalStateException("ListenerBridge kind " + this.kind);
        }
    }
}
