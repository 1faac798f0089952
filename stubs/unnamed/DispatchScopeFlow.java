/*
 * Equality here is identity, unlike Compose's LimitInsets, whose equals and hashCode compare the
 * wrapped insets and the sides.
 */
package unnamed;

/**
 * Stand-in for androidx.compose.foundation.layout.LimitInsets (WindowInsets.only(sides)): the
 * insets of the given sides only (InsetSides bits), the others zero.
 */
public final class DispatchScopeFlow implements InsetsValue {
    public final InsetsValue insets;
    public final int sides;

    public DispatchScopeFlow(InsetsValue insets, int sides) {
        this.insets = insets;
        this.sides = sides;
    }

    @Override
    public int getLeft(DensityScope density, LayoutDirection layoutDirection) {
        int allow = layoutDirection == LayoutDirection.Ltr ? InsetSides.ALLOW_LEFT_IN_LTR : InsetSides.ALLOW_LEFT_IN_RTL;
        return (this.sides & allow) != 0 ? this.insets.getLeft(density, layoutDirection) : 0;
    }

    @Override
    public int getTop(DensityScope density) {
        return (this.sides & InsetSides.TOP) != 0 ? this.insets.getTop(density) : 0;
    }

    @Override
    public int getRight(DensityScope density, LayoutDirection layoutDirection) {
        int allow = layoutDirection == LayoutDirection.Ltr ? InsetSides.ALLOW_RIGHT_IN_LTR : InsetSides.ALLOW_RIGHT_IN_RTL;
        return (this.sides & allow) != 0 ? this.insets.getRight(density, layoutDirection) : 0;
    }

    @Override
    public int getBottom(DensityScope density) {
        return (this.sides & InsetSides.BOTTOM) != 0 ? this.insets.getBottom(density) : 0;
    }
}
