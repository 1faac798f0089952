/*
 * Shared operation that, when launched, posts a deferred action carrying the store and dimension
 * onto the dimension's anchor.
 */
package unnamed;

public final class PanelAction extends ChangeOperation {
    public static final PanelAction DEFAULT = new PanelAction(0, 0, 3);

    @Override
    public final void launch(SeriesContext context, NodeApplier applier, Dimension dimension, Store store, Callback2 callback) {
        // The context, applier and callback play no part in this.
        dimension.post(dimension.anchor, new DeferredAction(store, dimension, (byte) 10));
    }

    public PanelAction(int first, int second, int third) {
        super(first, second, third);
    }
}
