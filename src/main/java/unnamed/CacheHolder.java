/*
 * Pairs a Breaker source with two volatile cache slots, a CachedEntry and a CameraHolder, both
 * null until assigned.
 */
package unnamed;

public final class CacheHolder {
   public final Breaker source;
   public volatile CachedEntry cachedValue;
   public volatile CameraHolder cachedService;

   public CacheHolder(Breaker source) {
      this.source = source;
   }
}
