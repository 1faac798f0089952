/*
 * Records whether any delivered event carried a given token as its value.
 */
package unnamed;

public final class TargetMatchListener implements ScopeBuilder {

   public final Token target;
   public boolean matched;

   public TargetMatchListener(Token target) {
      this.target = target;
   }

   @Override
   public final void onEvent(final PropertyKey key, final Object value) {
      // Compares by reference and ignores the key, so an equal but distinct object does not set
      // matched.
      if (value == target) {
         this.matched = true;
      }

   }
}
