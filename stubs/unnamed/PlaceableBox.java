package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.compose.ui.layout.Placeable (the code also calls it PlaceableItem): the
 * result of measuring a child. width and height are the measured size kept within the
 * constraints; a measured size beyond them is centred in that space when placed.
 */
public abstract class PlaceableBox {
    public int width;
    public int height;
    public int measuredWidth;
    public int measuredHeight;
    public long measurementConstraints = Constraints.create(0, Constraints.Infinity, 0, Constraints.Infinity);

    /** Sets the measured size; width and height follow, kept within the constraints. */
    protected final void setMeasuredSize(int measuredWidth, int measuredHeight) {
        this.measuredWidth = measuredWidth;
        this.measuredHeight = measuredHeight;
        this.width = Constraints.constrainWidth(this.measurementConstraints, measuredWidth);
        this.height = Constraints.constrainHeight(this.measurementConstraints, measuredHeight);
    }

    protected final void setMeasurementConstraints(long constraints) {
        this.measurementConstraints = constraints;
        this.width = Constraints.constrainWidth(constraints, this.measuredWidth);
        this.height = Constraints.constrainHeight(constraints, this.measuredHeight);
    }

    /** Horizontal shift that centres a measured size beyond the constraints. */
    protected final int apparentOffsetX() {
        return (this.width - this.measuredWidth) / 2;
    }

    protected final int apparentOffsetY() {
        return (this.height - this.measuredHeight) / 2;
    }

    /** Places this at a position (an IntOffset: x in the high 32 bits, y in the low) of the parent's content. */
    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);

    /** Packs x and y as an IntOffset. */
    public static long offset(int x, int y) {
        return (long) x << 32 | y & 0xffffffffL;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getMeasuredWidth() {
        return this.measuredWidth;
    }

    public int getMeasuredHeight() {
        return this.measuredHeight;
    }

    /** A placeable of a fixed size that places nothing (intrinsic measurement, empty layouts). */
    public static PlaceableBox fixed(int width, int height) {
        PlaceableBox box = new PlaceableBox() {
            @Override
            public void placeAt(long position, float zIndex, Function1 layerBlock) {
            }
        };
        box.setMeasuredSize(width, height);
        return box;
    }
}
