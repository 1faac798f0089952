package unnamed;

/**
 * Exposes the lifecycle of the implementing object.
 */
public interface LifecycleOwner {
   Lifecycle getLifecycle();
}
