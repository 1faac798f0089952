package unnamed;

/**
 * Stand-in for androidx.glance.BackgroundModifier with an image: the drawable behind an element.
 */
public final class ImageBackground implements ElementModifier {
    public final ImageSource source;

    public ImageBackground(ImageSource source) {
        this.source = source;
    }
}
