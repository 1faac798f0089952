package unnamed;

/**
 * Stand-in for androidx.compose.foundation.BackgroundKt and BorderKt: a color behind the content,
 * or a stroke around it, in a shape.
 */
public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return modifier.then(new BackgroundElement(color, shape, 1.0f, 0.0f));
    }

    public static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        // A width of 0 fills the shape here, whereas Compose draws a zero-width (hairline) border
        // as a one-pixel stroke.
        return modifier.then(new BackgroundElement(color, shape, 1.0f, width));
    }
}
