package unnamed;

/**
 * Stand-in for androidx.compose.ui.draw.ClipKt.
 */
public final class ClipModifiers {
    private ClipModifiers() {
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return modifier.then(new ClipElement(shape));
    }
}
