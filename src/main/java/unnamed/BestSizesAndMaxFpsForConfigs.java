/*
 * Immutable value holder that pairs two lists of chosen output sizes with three frame-rate limits,
 * and bases equals, hashCode and toString on all five fields. equals and hashCode call bestSizes
 * directly, so it must not be null. bestSizesForStreamUseCase may be null.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BestSizesAndMaxFpsForConfigs {
   public final List bestSizes;
   /**
    * May be null: equals compares it with a null-safe check, and hashCode counts null as 0.
    */
   public final List bestSizesForStreamUseCase;
   public final int maxFpsForBestSizes;
   public final int maxFpsForStreamUseCase;
   public final int maxFpsForAllSizes;

   public BestSizesAndMaxFpsForConfigs(
      List bestSizes, List bestSizesForStreamUseCase, int maxFpsForBestSizes, int maxFpsForStreamUseCase, int maxFpsForAllSizes
   ) {
      this.bestSizes = bestSizes;
      this.bestSizesForStreamUseCase = bestSizesForStreamUseCase;
      this.maxFpsForBestSizes = maxFpsForBestSizes;
      this.maxFpsForStreamUseCase = maxFpsForStreamUseCase;
      this.maxFpsForAllSizes = maxFpsForAllSizes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof BestSizesAndMaxFpsForConfigs) {
         BestSizesAndMaxFpsForConfigs that = (BestSizesAndMaxFpsForConfigs) other;
         if (this.bestSizes.equals(that.bestSizes)
            && Intrinsics.areEqual(this.bestSizesForStreamUseCase, that.bestSizesForStreamUseCase)
            && this.maxFpsForBestSizes == that.maxFpsForBestSizes
            && this.maxFpsForStreamUseCase == that.maxFpsForStreamUseCase
            && this.maxFpsForAllSizes == that.maxFpsForAllSizes) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Multiplies the running hash by 31 before adding each list hash, then passes each of the
      // first two fps values to HashUtils.combine with the running hash and 31. The last fps hash
      // is added without a further multiply. With a bestSizes hash of 2 and a null stream list,
      // the first two steps give 2 * 31 = 62 and then (62 + 0) * 31 = 1922.
      int result = this.bestSizes.hashCode() * 31;
      List streamSizes = this.bestSizesForStreamUseCase;
      int withStreamSizes = (result + (streamSizes == null ? 0 : streamSizes.hashCode())) * 31;
      int withBestFps = HashUtils.combine(this.maxFpsForBestSizes, withStreamSizes, 31);
      int withStreamFps = HashUtils.combine(this.maxFpsForStreamUseCase, withBestFps, 31);
      return Integer.hashCode(this.maxFpsForAllSizes) + withStreamFps;
   }

   @Override
   public final String toString() {
      // appendIntAndClose receives the last fps value and ')' to finish the string.
      return HashUtils.appendIntAndClose(new StringBuilder("BestSizesAndMaxFpsForConfigs(bestSizes=").append(this.bestSizes)
         .append(", bestSizesForStreamUseCase=").append(this.bestSizesForStreamUseCase)
         .append(", maxFpsForBestSizes=").append(this.maxFpsForBestSizes)
         .append(", maxFpsForStreamUseCase=").append(this.maxFpsForStreamUseCase)
         .append(", maxFpsForAllSizes="), this.maxFpsForAllSizes, ')');
   }
}
