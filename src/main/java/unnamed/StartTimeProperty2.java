/*
 * Implements a property reference that reads an ActivitySession's startTime field directly. One
 * shared instance carries the name, owner class and getter signature.
 */
package unnamed;

public final class StartTimeProperty2 extends PropertyReferenceBase {
   public static final StartTimeProperty2 START_TIME = new StartTimeProperty2("startTime", ActivitySession.class, "getStartTime()Ljava/time/Instant;");

   @Override
   public Object get(Object receiver) {
      // The receiver must be an ActivitySession, or the cast throws ClassCastException.
      return ((ActivitySession)receiver).startTime;
   }

   public StartTimeProperty2(String name, Class owner, String signature) {
      super(name, owner, signature);
   }
}
