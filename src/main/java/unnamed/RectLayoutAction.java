/*
 * Places either the secondary placeables (mode 0) or the primary ones (any other mode) of a
 * BoxLayout, aligning each inside that set's width and height with the configured alignment,
 * always left-to-right.
 */
package unnamed;

public final class RectLayoutAction extends ArityFunction implements ValueFunction
{
    public final byte mode;
    public final BoxLayout layout;
    
    public RectLayoutAction(final BoxLayout layout, final byte mode) {
        super(1);
        this.mode = mode;
        this.layout = layout;
    }
    
    @Override
    public final Object invoke(final Object receiver) {
        switch (this.mode) {
            case 0: {
                final EventHolder placementScope = (EventHolder)receiver;
                final BoxLayout layout = this.layout;
                final int width = layout.secondaryWidth;
                final int height = layout.secondaryHeight;
                final PlaceableBox[] placeables = layout.secondaryPlaceables;
                // Null slots in the placeable array are skipped.
                for (int i = 0, length = placeables.length; i < length; ++i) {
                    final PlaceableBox placeable = placeables[i];
                    if (placeable != null) {
                        // Sizes and the returned offset pack width or x into the high 32 bits and
                        // height or y into the low 32. For example, a 10×20 placeable packs as
                        // (10L << 32) | 20. An offset holding x = 5, y = 3 unpacks through >> 32
                        // and the low mask to 5 and 3. Masking the low half keeps a negative
                        // height from setting the high bits.
                        final long offset = layout.config.alignment.align(((long)placeable.width << 32 | ((long)placeable.height & 4294967295L)), ((long)width << 32 | ((long)height & 4294967295L)), Direction.Ltr);
                        EventHolder.place(placementScope, placeable, (int)(offset >> 32), (int)(offset & 4294967295L));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final EventHolder placementScope = (EventHolder)receiver;
                final BoxLayout layout = this.layout;
                final int width = layout.primaryWidth;
                final int height = layout.primaryHeight;
                final PlaceableBox[] placeables = layout.primaryPlaceables;
                for (int j = 0, length = placeables.length; j < length; ++j) {
                    final PlaceableBox placeable = placeables[j];
                    if (placeable != null) {
                        final long offset = layout.config.alignment.align(((long)placeable.width << 32 | ((long)placeable.height & 4294967295L)), ((long)width << 32 | ((long)height & 4294967295L)), Direction.Ltr);
                        EventHolder.place(placementScope, placeable, (int)(offset >> 32), (int)(offset & 4294967295L));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
