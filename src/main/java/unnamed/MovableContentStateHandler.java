/*
 * Operation that reads four objects from the series context: the content, the parent context and
 * two content references. It records the first reference with the parent context, then reports an
 * error through RuntimeChecks.
 */
package unnamed;

public final class MovableContentStateHandler extends Operation {
    public static final MovableContentStateHandler Default = new MovableContentStateHandler(0, 4, 1);

    public MovableContentStateHandler(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(SeriesContext seriesContext, NodeApplier nodeApplier, Dimension dimension, Store store, Callback2 callback2) {
        ContentReference fromReference = (ContentReference) seriesContext.getObject(2);
        ContentReference toReference = (ContentReference) seriesContext.getObject(3);
        CompositionContextRef parentContext = (CompositionContextRef) seriesContext.getObject(1);
        MovableContent content = (MovableContent) seriesContext.getObject(0);
        parentContext.recordContent(fromReference);
        RuntimeChecks.reportError("Could not resolve state for movable content");
        Logger2.unreachable();
    }
}
