/*
 * Immutable offset holding two floats packed into one long, the first in the high 32 bits and the
 * second in the low 32.
 */
package unnamed;

public final class DpOffset {
   public final long packedValue;

   public DpOffset(long packedValue) {
      this.packedValue = packedValue;
   }

   public static String format(long packed) {
      // packed unspecified offset
      if (packed != 9205357640488583168L) {
         // Each half is reinterpreted as float bits and printed as "(first, second)".
         return HashUtils.concat("(", FloatUtils.format(Float.intBitsToFloat((int)(packed >> 32))), ", ",
               FloatUtils.format(Float.intBitsToFloat((int)(packed & 0xffffffffL))), ")");
      }
      return "DpOffset.Unspecified";
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof DpOffset) {
         long otherValue = ((DpOffset)other).packedValue;
         // Equality compares raw bits, so 0.0 and -0.0 differ, while NaNs with identical bits
         // match.
         if (this.packedValue == otherValue) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return format(this.packedValue);
   }
}
