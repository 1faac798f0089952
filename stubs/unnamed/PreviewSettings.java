package unnamed;

/**
 * Stand-in for CameraX's PreviewConfig: the options a Preview is built with.
 */
public final class PreviewSettings {
    public final OptionBundle options;

    public PreviewSettings(OptionBundle options) {
        this.options = options;
    }
}
