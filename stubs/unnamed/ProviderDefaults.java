package unnamed;

/**
 * Stand-in for CameraX's default CameraXConfig provider, which getInstance reads before it
 * initialises (the stand-in camera has no configuration to give).
 */
public final class ProviderDefaults {
    public static final ProviderDefaults instance = new ProviderDefaults();

    private ProviderDefaults() {
    }
}
