/*
 * Operation that takes object 0 from the series context and stores it as a slot on the dimension;
 * Default is a shared instance.
 */
package unnamed;

public final class ForwardSlotHandler extends Operation {
    public static final ForwardSlotHandler Default = new ForwardSlotHandler(0, 1, 1);

    public ForwardSlotHandler(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(SeriesContext seriesContext, NodeApplier nodeApplier, Dimension dimension, Store store, Callback2 callback2) {
        dimension.putSlot(seriesContext.getObject(0));
    }
}
