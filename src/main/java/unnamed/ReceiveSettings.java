/*
 * Holds the settings for receiving measurements as an immutable value: an enabled flag, a set of
 * types, an older-measurements flag and an optional source URL. equals, hashCode and toString all
 * use these four fields, so two instances with equal fields compare equal and hash alike.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiveSettings {
   public final boolean enabled;
   public final Set types;
   public final boolean olderMeasurements;
   public final String sourceUrl;

   public ReceiveSettings(boolean enabled, Set types, boolean olderMeasurements, String sourceUrl) {
      this.enabled = enabled;
      this.types = types;
      this.olderMeasurements = olderMeasurements;
      this.sourceUrl = sourceUrl;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof ReceiveSettings) {
            ReceiveSettings other = (ReceiveSettings)o;
            // types is compared with its own equals, while sourceUrl is compared in a null-safe
            // way, so two null URLs count as equal.
            return this.enabled == other.enabled && ((Object)this.types).equals(other.types) && this.olderMeasurements == other.olderMeasurements && Intrinsics.areEqual(this.sourceUrl, other.sourceUrl);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int hash = Boolean.hashCode(this.enabled) * 31;
      // The hash is built field by field with a multiplier of 31: enabled, then types, then
      // olderMeasurements through HashUtils.combineBoolean.
      int combined = HashUtils.combineBoolean((this.types.hashCode() + hash) * 31, 31, this.olderMeasurements);
      String sourceUrl = this.sourceUrl;
      // A null sourceUrl adds 0, which matches equals treating two null URLs as equal.
      return combined + (sourceUrl == null ? 0 : sourceUrl.hashCode());
   }

   @Override
   public final String toString() {
      boolean enabled = this.enabled;
      Set types = this.types;
      boolean olderMeasurements = this.olderMeasurements;
      String sourceUrl = this.sourceUrl;
      return "ReceiveSettings(enabled=" + enabled + ", types=" + types + ", olderMeasurements=" + olderMeasurements + ", sourceUrl=" + sourceUrl + ")";
   }
}
