/*
 * Chooses one support implementation when the class loads and shares it through the static field.
 */
package unnamed;

public abstract class PlatformSupport {
    public static final SupportImpl implementation;

    public PlatformSupport() {
    }

    public PlatformSupport(int i) {
    }

    static {
        Integer sdkVersion = VersionInfo.sdkVersion;
        // An unknown SDK version counts as 34 or newer.
        implementation = (sdkVersion == null || sdkVersion.intValue() >= 34) ? new ModernSupport() : new LegacySupport();
    }
}
