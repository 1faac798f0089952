/*
 * Holds the int zero and the constraints value packed from four zero arguments, both set once at
 * class load.
 */
package unnamed;

public abstract class Constraints2 {
   public static final int zeroValue;
   public static final long zeroPacked;

   static {
      zeroValue = 0;
      zeroPacked = Constraints.create(0, 0, 0, 0);
   }

}
