/*
 * A singleton holding the app's stroke icons and the factories that build VectorIcon values. Icons
 * are wrapped in Lazy, so each is built on first access and then reused.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's icon set (as Material's Icons object): icons built lazily from SVG path data on a 24
 * unit viewport, and the factory the icon builders call.
 */
public final class IconSet {
   /**
    * The single instance, created when the class loads.
    */
   public static final IconSet INSTANCE = new IconSet();
   /** The outbound-link mark after a link row's label. */
   public static final Lazy linkIcon = LazyKt.lazy(() -> create("link", "M18 13v6a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2V8a2 2 0 0 1 2-2h6 M15 3h6v6 M10 14L21 3", 2.0F, 8));

   /**
    * Always builds a non-mirrored icon, so the icon keeps its orientation in right-to-left
    * layouts.
    */
   public static VectorIcon create(String name, String pathData, float strokeWidth, int flags) {
      return new VectorIcon(name, pathData, strokeWidth, false);
   }

   /**
    * Builds an icon that flips in right-to-left layouts when autoMirror is true, for marks such as
    * arrows.
    */
   public static VectorIcon createDirectional(String name, String pathData, float strokeWidth, boolean autoMirror) {
      return new VectorIcon(name, pathData, strokeWidth, autoMirror);
   }
}
