/*
 * Returns a value from the inherited receiver each time get or invoke runs. Mode 1 gives the
 * receiver's simple class name; every other mode casts the receiver to du4 and returns its
 * getValue().
 */
package unnamed;

public final class ValueGetter extends yw3 implements gh2 {
   public final byte mode;

   public ValueGetter(Object boundReceiver, Class owner, String name, String signature, int flags, byte mode) {
      super(boundReceiver, owner, name, signature, flags);
      this.mode = mode;
   }

   @Override
   public final Object get() {
      switch (mode) {
         case 0:
            return ((du4) receiver).getValue();
         case 1:
            return receiver.getClass().getSimpleName();
         case 2:
            return ((du4) receiver).getValue();
         default:
            return ((du4) receiver).getValue();
      }
   }

   @Override
   public final Object invoke() {
      return this.get();
   }
}
