/*
 * Camera option holder that wraps a ConfigHolder and declares the option key for stream-sharing
 * capture types, a List with no default.
 */
package unnamed;

import java.util.List;

public final class StreamSharingConfig implements CameraOption, CameraConfigType, OptionHolder {
   public static final CameraOptionKey STREAM_SHARING_CAPTURE_TYPES = new CameraOptionKey("camerax.core.streamSharing.captureTypes", List.class, null);
   public final ConfigHolder config;

   public StreamSharingConfig(ConfigHolder config) {
      this.config = config;
   }

   @Override
   public final ConfigSource getConfig() {
      return this.config;
   }
}
