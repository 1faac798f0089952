package unnamed;

/**
 * Stand-in for CameraX's use case builders, merged as R8 merged them: kind 5 is Preview.Builder,
 * kind 3 is ImageAnalysis.Builder. Both collect options into one bundle.
 */
public final class ConfigBuilder {
    public final byte kind;
    public final OptionBundle options = new OptionBundle();

    public ConfigBuilder(byte kind) {
        this.kind = kind;
    }
}
