/*
 * Static holder whose initializer runs once, when the class is first loaded.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class WeakCacheHolder {
   public static final Object placeholder = null;

   static {
      new WeakHashMap<>(0);
   }
}
