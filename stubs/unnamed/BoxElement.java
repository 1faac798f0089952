package unnamed;

/**
 * Stand-in for androidx.glance.layout.EmittableBox: children placed by the box's alignment.
 */
public final class BoxElement extends WidgetElement {
    public ContentAlignment alignment = ContentAlignment.TopStart;
}
