/*
 * Handles 2D offsets packed into one long, with x's float bits in the high 32 bits and y's in the
 * low 32. Each static method unpacks both halves, works on each axis separately and repacks the
 * result, so callers can pass raw longs. The Offset class only wraps such a long for equality,
 * hashing and printing.
 */
package unnamed;

public final class Offset {
   public final long packedValue;

   public Offset(long packedValue) {
      this.packedValue = packedValue;
   }

   // Bit 1 of the mask keeps the packed x (otherwise 0), bit 2 keeps the packed y (otherwise the given y)
   public static long copy(long packed, float y, int mask) {
      float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packed >> 32)) : 0.0F;
      float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packed & 0xffffffffL)) : y;
      // The y bits are masked to 32 bits so that sign extension of a negative float cannot
      // overwrite the x half. Example: x = 1f (0x3F800000) and y = -1f (0xBF800000) pack to
      // 0x3F800000BF800000.
      return (long) Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 0xffffffffL;
   }

   /**
    * Compares raw bits, so 0f and -0f differ, and a NaN equals another NaN only with the same bit
    * pattern.
    */
   public static final boolean equalsImpl(long first, long second) {
      return first == second;
   }

   public static final float getDistance(long packed) {
      float x = Float.intBitsToFloat((int) (packed >> 32));
      float y = Float.intBitsToFloat((int) (packed & 0xffffffffL));
      // Euclidean length of the packed offset: (3, 4) gives 5.
      return (float) Math.sqrt(y * y + x * x);
   }

   public static final long minus(long packed, long other) {
      float x = Float.intBitsToFloat((int) (packed >> 32)) - Float.intBitsToFloat((int) (other >> 32));
      float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) - Float.intBitsToFloat((int) (other & 0xffffffffL));
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   public static final long plus(long packed, long other) {
      float packedX = Float.intBitsToFloat((int) (packed >> 32));
      float x = Float.intBitsToFloat((int) (other >> 32)) + packedX;
      float packedY = Float.intBitsToFloat((int) (packed & 0xffffffffL));
      float y = Float.intBitsToFloat((int) (other & 0xffffffffL)) + packedY;
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   public static final long times(float factor, long packed) {
      float x = Float.intBitsToFloat((int) (packed >> 32)) * factor;
      float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) * factor;
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   public static String toStringImpl(long packed) {
      // Clearing both sign bits makes the check ignore signs. A value that matches the constant
      // prints as Offset.Unspecified; any other value formats each axis with formatDecimal(1,
      // ...).
      if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
         return HashUtils.concat("Offset(", HomeAssistantUtils.formatDecimal(1, Float.intBitsToFloat((int) (packed >> 32))), ", ",
               HomeAssistantUtils.formatDecimal(1, Float.intBitsToFloat((int) (packed & 0xffffffffL))), ")");
      }
      return "Offset.Unspecified";
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Offset) {
         long otherValue = ((Offset) other).packedValue;
         // Compares the packed bits directly, the same way equalsImpl does.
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
      return toStringImpl(this.packedValue);
   }
}
