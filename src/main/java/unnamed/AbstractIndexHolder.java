package unnamed;

/**
 * Abstract FeatureBase subclass that exposes a constant default index of zero.
 */
public abstract class AbstractIndexHolder extends FeatureBase {
   public static final int DEFAULT_INDEX;

   static {
      DEFAULT_INDEX = 0;
   }
}
