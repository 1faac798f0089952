package unnamed;

/**
 * Stand-in for androidx.compose.foundation.layout.SizeKt: size modifiers in dp (NaN for "not set").
 */
public final class SizeModifiers {
    /** Modifier.fillMaxSize() as a shared element (FillWholeMaxSize). */
    public static final SizeElement FILL_SIZE = new SizeElement(Float.NaN, Float.NaN, Float.NaN, Float.NaN, true, 1.0f, 1.0f);
    /** Modifier.fillMaxWidth() as a shared element (FillWholeMaxWidth). */
    public static final SizeElement FILL_WIDTH = new SizeElement(Float.NaN, Float.NaN, Float.NaN, Float.NaN, true, 1.0f, Float.NaN);
    /** Modifier.fillMaxHeight() as a shared element (FillWholeMaxHeight). */
    public static final SizeElement FILL_HEIGHT = new SizeElement(Float.NaN, Float.NaN, Float.NaN, Float.NaN, true, Float.NaN, 1.0f);

    private SizeModifiers() {
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        // A fill is a SizeElement with NaN bounds and a fraction here, where Compose builds a
        // separate FillElement.
        return modifier.then(fraction == 1.0f ? FILL_WIDTH : new SizeElement(Float.NaN, Float.NaN, Float.NaN, Float.NaN, true, fraction, Float.NaN));
    }

    public static Modifier fillMaxHeight(Modifier modifier, float fraction) {
        return modifier.then(fraction == 1.0f ? FILL_HEIGHT : new SizeElement(Float.NaN, Float.NaN, Float.NaN, Float.NaN, true, Float.NaN, fraction));
    }

    public static Modifier fillMaxSize(Modifier modifier, float fraction) {
        return modifier.then(fraction == 1.0f ? FILL_SIZE : new SizeElement(Float.NaN, Float.NaN, Float.NaN, Float.NaN, true, fraction, fraction));
    }

    public static Modifier size(Modifier modifier, float size) {
        return modifier.then(new SizeElement(size, size, size, size, true, Float.NaN, Float.NaN));
    }

    public static Modifier size(Modifier modifier, float width, float height) {
        return modifier.then(new SizeElement(width, height, width, height, true, Float.NaN, Float.NaN));
    }

    public static Modifier width(Modifier modifier, float width) {
        return modifier.then(new SizeElement(width, Float.NaN, width, Float.NaN, true, Float.NaN, Float.NaN));
    }

    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(new SizeElement(Float.NaN, height, Float.NaN, height, true, Float.NaN, Float.NaN));
    }

    public static Modifier widthIn(Modifier modifier, float min, float max) {
        return modifier.then(new SizeElement(min, Float.NaN, max, Float.NaN, true, Float.NaN, Float.NaN));
    }

    public static Modifier heightIn(Modifier modifier, float min, float max) {
        return modifier.then(new SizeElement(Float.NaN, min, Float.NaN, max, true, Float.NaN, Float.NaN));
    }

    public static Modifier sizeIn(Modifier modifier, float minWidth, float minHeight, float maxWidth, float maxHeight) {
        return modifier.then(new SizeElement(minWidth, minHeight, maxWidth, maxHeight, true, Float.NaN, Float.NaN));
    }

    public static Modifier requiredSize(Modifier modifier, float width, float height) {
        return modifier.then(new SizeElement(width, height, width, height, false, Float.NaN, Float.NaN));
    }

    public static Modifier requiredHeight(Modifier modifier, float height) {
        return modifier.then(new SizeElement(Float.NaN, height, Float.NaN, height, false, Float.NaN, Float.NaN));
    }

    public static Modifier requiredWidth(Modifier modifier, float width) {
        return modifier.then(new SizeElement(width, Float.NaN, width, Float.NaN, false, Float.NaN, Float.NaN));
    }
}
