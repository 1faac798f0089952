package unnamed;

/**
 * Stand-in for CameraX's OptionsBundle.from: a copy of a builder's options, so later changes to the
 * builder do not reach the built config.
 */
public final class OptionBundles {
    public static OptionBundle copyOf(OptionBundle options) {
        OptionBundle copy = new OptionBundle();
        copy.values.putAll(options.values);
        return copy;
    }
}
