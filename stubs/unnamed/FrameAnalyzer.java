package unnamed;

/**
 * Stand-in for CameraX's ImageAnalysis.Analyzer: receives the frames of an analysis use case, one at
 * a time, and closes each one when done with it.
 */
public interface FrameAnalyzer {
    void analyze(ImageFrame frame);
}
