package unnamed;

/**
 * Stand-in for androidx.glance.layout.EmittableBox: children stacked in one frame.
 */
public final class BoxElement extends WidgetElement {
    public ContentAlignment alignment = ContentAlignment.TopStart;
}
