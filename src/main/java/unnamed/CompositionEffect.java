/*
 * Captures every argument of one ComposableHost.compose call and, when invoked with a composer,
 * repeats that call with the same values; the second invoke argument is ignored and Unit is
 * returned.
 */
package unnamed;

/**
 * Recomposition callback: calls the host's content again with the captured arguments.
 */
public final class CompositionEffect implements BiValueFunction {
    public final ComposableHost host;
    public final ContentSlot slot;
    public final boolean enabled;
    public final ContentPadding padding;
    public final float elevation;
    public final ShapeStyle shape;
    public final long color;
    public final float borderWidth;
    public final ComposableContent content;
    public final int changed;

    public CompositionEffect(ComposableHost host, ContentSlot slot, boolean enabled, ContentPadding padding, float elevation,
            ShapeStyle shape, long color, float borderWidth, ComposableContent content, int changed) {
        this.host = host;
        this.slot = slot;
        this.enabled = enabled;
        this.padding = padding;
        this.elevation = elevation;
        this.shape = shape;
        this.color = color;
        this.borderWidth = borderWidth;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposerScope composer = (ComposerScope) o;
        // The low bit is forced on before ChangedFlags.update, so the repeated call always gets
        // that bit whatever was captured; a captured 6 becomes 7 before the update.
        int updatedChanged = ChangedFlags.update(changed | 1);
        host.compose(slot, enabled, padding, elevation, shape, color, borderWidth, content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
