/*
 * Maps a size mode to EXPAND when it is an ExpandMode, and to WRAP for anything else, null
 * included.
 */
package unnamed;

public final class SizeModeResolver {
    public static final SizeModeResolver INSTANCE = new SizeModeResolver();

    public final SizeModeValue resolveSizeMode(SizeMode sizeMode) {
        return sizeMode instanceof ExpandMode ? SizeModeValue.EXPAND : SizeModeValue.WRAP;
    }
}
