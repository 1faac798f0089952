package unnamed;

/**
 * Stand-in for androidx.glance.EmittableImage: a drawable, scaled by a ContentScale value
 * (0 fit, 1 crop, 2 fill bounds) and tinted with a colour when one is set.
 */
public final class ImageElement extends WidgetElement {
    public ImageSource source;
    public String contentDescription;
    public int scale;
    public ColorTint tint;
}
