package unnamed;

/**
 * Stand-in for CameraX's ImageAnalysisConfig: the options an ImageAnalysis is built with.
 * BACKPRESSURE_OPTION holds the strategy (0 = keep only the latest frame, 1 = block the producer).
 */
public final class AnalysisSettings {
    public static final String BACKPRESSURE_OPTION = "camerax.core.imageAnalysis.backpressureStrategy";

    public final OptionBundle options;

    public AnalysisSettings(OptionBundle options) {
        this.options = options;
    }
}
