package unnamed;

/**
 * Property reference with no bound receiver, so the receiver must be passed to invoke.
 */
public abstract class PropertyReferenceBase extends PropertyRef implements PropertyGetter {
   public PropertyReferenceBase(String name, Class owner, String signature) {
      super(CallableRef.NO_RECEIVER, owner, name, signature, 0);
   }

   @Override
   public final ReflectedCallable computeReflected() {
      // Touches the factory so a missing one fails here; the reference itself is returned as the
      // reflected form.
      ReflectionSupport.factory.getClass();
      return this;
   }

   @Override
   public final Object invoke(Object receiver) {
      return this.get(receiver);
   }
}
