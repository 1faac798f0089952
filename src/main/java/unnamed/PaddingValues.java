/*
 * Immutable four-sided padding in start, top, end, bottom order, checked to be non-negative at
 * construction. The left and right accessors map start and end by layout direction, and equality,
 * hashing and the text form cover all four sides.
 */
package unnamed;

public final class PaddingValues {
    public final float end;
    public final float start;
    public final float top;
    public final float bottom;

    public PaddingValues(float f, float f2, float f3, float f4) {
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
        // Each side must be at least zero; the flags are combined with bitwise AND, so one
        // negative side, say top -1, yields 0 and triggers the exception. NaN also fails the >=
        // test.
        boolean z = f >= 0.0f;
        boolean z2 = f2 >= 0.0f;
        boolean z3 = f3 >= 0.0f;
        boolean z4 = f4 >= 0.0f;
        int i = z ? 1 : 0;
        int i2 = z2 ? 1 : 0;
        int i3 = z3 ? 1 : 0;
        if ((i & i2 & i3 & (z4 ? 1 : 0)) == 0) {
            InlineClassHelper.throwIllegalArgumentException("Padding must be non-negative");
        }
    }

    public final float calculateLeftPadding(LayoutDirection layoutDirection) {
        // Only Ltr maps left to start; any other direction takes end, and calculateRightPadding
        // mirrors this.
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    public final float calculateRightPadding(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PaddingValues) {
            PaddingValues paddingValues = (PaddingValues) obj;
            if (FloatUtils.isEqual(this.start, paddingValues.start) && FloatUtils.isEqual(this.top, paddingValues.top) && FloatUtils.isEqual(this.end, paddingValues.end) && FloatUtils.isEqual(this.bottom, paddingValues.bottom)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the four sides with a multiplier of 31 in start, top, end, bottom order, so
        // equal paddings hash alike.
        return Float.hashCode(this.bottom) + ((Float.hashCode(this.end) + ((Float.hashCode(this.top) + (Float.hashCode(this.start) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String strC = FloatUtils.format(this.start);
        String strC2 = FloatUtils.format(this.top);
        String strC3 = FloatUtils.format(this.end);
        String strC4 = FloatUtils.format(this.bottom);
        StringBuilder sbS = StringBuilderUtils.startBuilder("PaddingValues(start=", strC, ", top=", strC2, ", end=");
        sbS.append(strC3);
        sbS.append(", bottom=");
        sbS.append(strC4);
        sbS.append(")");
        return sbS.toString();
    }
}
