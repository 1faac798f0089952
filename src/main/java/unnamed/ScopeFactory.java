/*
 * Creates a new IndexSetHolder around OnEmptyHolder.EMPTY on each call.
 */
package unnamed;

public abstract class ScopeFactory {
   public static IndexSetHolder createScope() {
      return new IndexSetHolder(OnEmptyHolder.EMPTY);
   }
}
