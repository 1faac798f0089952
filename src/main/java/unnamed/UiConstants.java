package unnamed;

/**
 * Holds the shared tint color and the kindTag logger, built once in the static block.
 */
public abstract class UiConstants {
    public static final FloatColor tintColor = new FloatColor(0.4f, 0.0f, 0.2f, 1.0f);
    public static final Logger2 kindTag;

    static {
        // created and discarded, not kept in any field
        new FloatColor(0.0f, 0.0f, 0.2f, 1.0f);
        new FloatColor(0.4f, 0.0f, 1.0f, 1.0f);
        // kindTag is assigned only after both unkept colors are constructed.
        kindTag = new Logger2((byte) 28);
    }
}
