/*
 * Contract for objects that expose an androidx Lifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleOwner {
   Lifecycle getLifecycle();
}
