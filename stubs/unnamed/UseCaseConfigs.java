package unnamed;

/**
 * Stand-in for CameraX's ImageOutputConfig statics: the resolution selector option and the check a
 * builder runs on the config it built.
 */
public final class UseCaseConfigs {
    public static final String RESOLUTION_OPTION = "camerax.core.imageOutput.resolutionSelector";

    public static void validate(PreviewSettings settings) {
        validate(settings.options);
    }

    public static void validate(AnalysisSettings settings) {
        validate(settings.options);
    }

    /* The resolution option, when set, must be a resolution selector. */
    public static void validate(OptionBundle options) {
        Object resolution = options.retrieveOption(RESOLUTION_OPTION, null);
        // Only the option's type is checked. CameraX also rejects a resolution selector set
        // together with a target resolution or aspect ratio.
        if (resolution != null && !(resolution instanceof ResolutionChoice)) {
            throw new IllegalArgumentException("Invalid resolution selector: " + resolution);
        }
    }
}
