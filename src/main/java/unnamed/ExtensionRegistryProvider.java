/*
 * Resolves one shared registry lazily with double-checked locking. getEmptyRegistry first tries a
 * reflective getEmptyRegistry on an optional factory class, falls back to the EMPTY instance, and
 * caches the result in the volatile field.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryProvider {
   public static volatile ExtensionRegistryProvider instance;
   public static final ExtensionRegistryProvider EMPTY = new ExtensionRegistryProvider();
   public final Map emptyMap = Collections.EMPTY_MAP;

   public static ExtensionRegistryProvider getEmptyRegistry() {
      ProtoRuntime runtime = ProtoRuntime.DEFAULT;
      ExtensionRegistryProvider current = instance;
      if (current == null) {
         ExtensionRegistryProvider created;
         synchronized(ExtensionRegistryProvider.class) {
            // Re-read under the lock so that two racing threads create and publish only one
            // registry.
            created = instance;
            if (created == null) {
               Class factory = RegistryFactoryLookup.factoryClass;
               created = null;
               if (factory != null) {
                  // the factory's registry is used when that class is available
                  try {
                     // Any exception, including a return value of the wrong type, leaves created
                     // null and so selects EMPTY.
                     created = (ExtensionRegistryProvider)factory.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
                  } catch (Exception e) {
                  }
               }

               if (created == null) {
                  created = EMPTY;
               }

               instance = created;
            }
         }

         return created;
      }

      return current;
   }
}
