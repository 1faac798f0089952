/*
 * Builds, once when the class loads, a lookup from HealthMetric ordinals to the case numbers 1 to
 * 7 that switches over these seven metrics use.
 */
package unnamed;

public abstract class BodyMetricSwitchMap {
   /**
    * Maps a HealthMetric ordinal to a case number from 1 to 7; 0 means the constant is not mapped.
    */
   public static final int[] $SwitchMap$unnamed$BodyMetric;

   static {
      // Sized to every constant, so unlisted ones keep 0, the no-match value.
      int[] map = new int[HealthMetric.values().length];
      // Each entry is guarded on its own: if a listed constant is missing from the loaded enum,
      // its NoSuchFieldError is swallowed and the other entries are still filled.
      try {
         map[HealthMetric.WEIGHT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[HealthMetric.LEAN_BODY_MASS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[HealthMetric.BONE_MASS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[HealthMetric.BODY_WATER_MASS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[HealthMetric.HEIGHT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[HealthMetric.BODY_FAT.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[HealthMetric.BLOOD_PRESSURE.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$BodyMetric = map;
   }
}
