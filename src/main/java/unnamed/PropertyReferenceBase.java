/*
 * Base for one-argument Kotlin property references with no bound receiver. Subclasses supply get,
 * invoke passes its argument to get, and the reflected KProperty1 comes from Kotlin's Reflection
 * factory.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class PropertyReferenceBase extends PropertyReference1 implements KProperty1 {
   public PropertyReferenceBase(String name, Class owner, String signature) {
      // NO_RECEIVER and flags 0 leave the receiver unbound, so it is given on each invoke.
      super(CallableReference.NO_RECEIVER, owner, name, signature, 0);
   }

   @Override
   public final KCallable computeReflected() {
      // Obtains the reflected form from the factory.
      return Reflection.property1(this);
   }

   @Override
   public final Object invoke(Object receiver) {
      return this.get(receiver);
   }
}
