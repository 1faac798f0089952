/*
 * Measure step for a layout modifier. It measures the child with the given constraints and reports
 * a layout of exactly the child's width and height with no alignment lines. Placement is left to a
 * PlacementBlock built from the measured child and the offset state, direction flag, start and end
 * values and effect held here.
 */
package unnamed;

public final class LayoutMeasureBlock implements ThreeArgFunction {
   public final OffsetState state;
   public final boolean reversed;
   public final float startValue;
   public final float endValue;
   public final EffectSource effect;

   public LayoutMeasureBlock(OffsetState state, boolean reversed, float startValue, float endValue, EffectSource effect) {
      this.state = state;
      this.reversed = reversed;
      this.startValue = startValue;
      this.endValue = endValue;
      this.effect = effect;
   }

   @Override
   public final Object invoke(Object scope, Object measurable, Object constraints) {
      MeasuringScope measureScope = (MeasuringScope) scope;
      PlacedItem placeable = ((MeasurableNode) measurable).measure(((PackedConstraints) constraints).value);
      int width = placeable.width;
      int height = placeable.height;
      PlacementBlock placement = new PlacementBlock(placeable, this.state, this.reversed, this.startValue, this.endValue, this.effect);
      return measureScope.layout(width, height, EmptyMaps.EMPTY, placement);
   }
}
