/*
 * Restart callback that stores a button call's arguments and, when the composer invokes it, calls
 * ButtonComposables.button again with them.
 */
package unnamed;

public final class RenderCallback implements TwoArgFunction {
   public final Action source;
   public final Modifier modifier;
   public final boolean enabled;
   public final ColorSpec colors;
   public final ElevationSpec elevation;
   public final ShapeSpec shapes;
   public final ContentLambda content;
   public final int changed;
   public final short defaultsFlag;

   public RenderCallback(Action source, Modifier modifier, boolean enabled, ColorSpec colors, ElevationSpec elevation, ShapeSpec shapes, ContentLambda content, int changed, int defaultsFlag) {
      this.source = source;
      this.modifier = modifier;
      this.enabled = enabled;
      this.colors = colors;
      this.elevation = elevation;
      this.shapes = shapes;
      this.content = content;
      this.changed = changed;
      // Stored as a short, so only the low 16 bits of the given int are kept.
      this.defaultsFlag = (short)defaultsFlag;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Bit 0 is ORed into the captured changed flags before HashUtils.updateChangedFlags; the
      // second argument from the composer is not read.
      int updatedFlags = HashUtils.updateChangedFlags(this.changed | 1);
      ButtonComposables.button(this.source, this.modifier, this.enabled, this.colors, this.elevation, this.shapes, this.content, composer, updatedFlags, this.defaultsFlag);
      return Unit.INSTANCE;
   }
}
