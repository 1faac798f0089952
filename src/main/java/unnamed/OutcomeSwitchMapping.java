/*
 * Builds a table from JobOutcome ordinals to switch labels 1, 2 and 3; any other outcome maps to
 * 0.
 */
package unnamed;

public abstract class OutcomeSwitchMapping {
   public static final int[] $SwitchMap$unnamed$c15;

   static {
      int[] mapping = new int[JobOutcome.values().length];
      // Each entry has its own try, so a NoSuchFieldError for one constant leaves only its slot at
      // 0.
      try {
         mapping[JobOutcome.NEVER.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[JobOutcome.SUCCEEDED.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[JobOutcome.FAILED.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$unnamed$c15 = mapping;
   }
}
