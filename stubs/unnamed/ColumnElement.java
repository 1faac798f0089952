package unnamed;

/**
 * Stand-in for androidx.glance.layout.EmittableColumn: children one under another.
 * The alignments are Gravity values (horizontal and vertical parts).
 */
public final class ColumnElement extends WidgetElement {
    public int horizontalAlignment;
    public int verticalAlignment;
}
