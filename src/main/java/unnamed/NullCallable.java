/*
 * Shared stateless instance whose call always returns null.
 */
package unnamed;

public final class NullCallable extends r03 implements cc4 {
   public static final NullCallable INSTANCE = new NullCallable();

   @Override
   public Object call() {
      return null;
   }
}
