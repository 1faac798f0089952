/*
 * Helpers that always throw, either IllegalArgumentException or IllegalStateException, with the
 * given message.
 */
package unnamed;

public abstract class PreconditionsKt {
   public static final void requireArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static final void requireState(String message) {
      throw new IllegalStateException(message);
   }
}
