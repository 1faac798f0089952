/*
 * Wraps the inputs of one sync request in a suspendable no-argument function. Calling it runs
 * exactly one HealthDataReader method and returns that method's result as Any?. All properties are
 * vals fixed at construction, and nothing is read until invoke runs. On each call, the selector
 * picks a HealthRecordType. The window bounds then go through HealthDataReader's time helpers
 * together with the origin and time-preference maps, and the default unit for that same type is
 * looked up. Two argument shapes occur: in one the second bound also passes through
 * resolveStartTime, and in the other syncStart is passed unchanged.
 */
package unnamed

import java.time.Instant

// Reads one kind of health record; metricType selects which reader call runs.
class MetricSyncCoroutine(
   val reader: HealthDataReader,
   val metricType: Byte,
   val syncStart: Instant,
   val syncEnd: Instant,
   val defaultUnits: LinkedHashMap<HealthRecordType, DefaultUnits>,
   val dataOrigins: Map<HealthRecordType, Set<String>>,
   val timePreferences: Map<HealthRecordType, TimePreference>
) : suspend () -> Any? {

   /**
    * Can be called more than once, and each call issues a fresh reader call with the same
    * constructor inputs.
    */
   override suspend fun invoke(): Any? {
      // The Byte is widened to Int so it can match the branches 0 to 28. Any other value, such as
      // -1 or 29, falls to the else branch and reads speed samples, so an unknown selector never
      // raises an error here.
      return when (metricType.toInt()) {
         // First shape: resolveEndTime is given syncStart plus timePreferences, and
         // resolveStartTime is given syncEnd without timePreferences. Branches 10, 12, 14, 23, 24,
         // 27 and the else branch use the same shape, so a change to either helper's signature
         // touches all of them.
         0 -> reader.readActiveCalories(HealthDataReader.resolveEndTime(dataOrigins, syncStart, timePreferences, HealthRecordType.ACTIVE_CALORIES), HealthDataReader.resolveStartTime(dataOrigins, syncEnd, HealthRecordType.ACTIVE_CALORIES), defaultUnits.get(HealthRecordType.ACTIVE_CALORIES))
         // Second shape: only the first argument goes through resolveEndTime, here given syncEnd,
         // while syncStart reaches the reader unchanged as the second argument. It is used by
         // branches 1 to 9, 11, 13, 15 to 22, 25, 26 and 28.
         1 -> reader.readBasalBodyTemperature(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.BASAL_BODY_TEMPERATURE), syncStart, defaultUnits.get(HealthRecordType.BASAL_BODY_TEMPERATURE))
         2 -> reader.readBasalMetabolicRate(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.BASAL_METABOLIC_RATE), syncStart, defaultUnits.get(HealthRecordType.BASAL_METABOLIC_RATE))
         // defaultUnits.get yields null when the map has no entry for the type, and that null is
         // passed on to the reader as the unit argument.
         3 -> reader.readBloodGlucose(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.BLOOD_GLUCOSE), syncStart, defaultUnits.get(HealthRecordType.BLOOD_GLUCOSE))
         4 -> reader.readBloodPressure(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.BLOOD_PRESSURE), syncStart, defaultUnits.get(HealthRecordType.BLOOD_PRESSURE))
         5 -> reader.readBodyFat(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.BODY_FAT), syncStart, defaultUnits.get(HealthRecordType.BODY_FAT))
         6 -> reader.readBodyTemperature(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.BODY_TEMPERATURE), syncStart, defaultUnits.get(HealthRecordType.BODY_TEMPERATURE))
         7 -> reader.readBodyWaterMass(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.BODY_WATER_MASS), syncStart, defaultUnits.get(HealthRecordType.BODY_WATER_MASS))
         8 -> reader.readBoneMass(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.BONE_MASS), syncStart, defaultUnits.get(HealthRecordType.BONE_MASS))
         9 -> reader.readCervicalMucus(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.CERVICAL_MUCUS), syncStart, defaultUnits.get(HealthRecordType.CERVICAL_MUCUS))
         // Same shape as branch 0. The HealthRecordType must match across the helper calls and the
         // unit lookup, or the read would use another type's window inputs or unit.
         10 -> reader.readDistances(HealthDataReader.resolveEndTime(dataOrigins, syncStart, timePreferences, HealthRecordType.DISTANCE), HealthDataReader.resolveStartTime(dataOrigins, syncEnd, HealthRecordType.DISTANCE), defaultUnits.get(HealthRecordType.DISTANCE))
         11 -> reader.readExercises(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.EXERCISE), syncStart, defaultUnits.get(HealthRecordType.EXERCISE))
         // This branch and branches 13 to 19 call load-prefixed reader methods. The prefix does
         // not decide the argument shape: this branch uses the first shape, and 13 uses the
         // second.
         12 -> reader.loadHeartRate(HealthDataReader.resolveEndTime(dataOrigins, syncStart, timePreferences, HealthRecordType.HEART_RATE), HealthDataReader.resolveStartTime(dataOrigins, syncEnd, HealthRecordType.HEART_RATE), defaultUnits.get(HealthRecordType.HEART_RATE))
         13 -> reader.loadHeight(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.HEIGHT), syncStart, defaultUnits.get(HealthRecordType.HEIGHT))
         14 -> reader.loadHeartRateVariability(HealthDataReader.resolveEndTime(dataOrigins, syncStart, timePreferences, HealthRecordType.HEART_RATE_VARIABILITY), HealthDataReader.resolveStartTime(dataOrigins, syncEnd, HealthRecordType.HEART_RATE_VARIABILITY), defaultUnits.get(HealthRecordType.HEART_RATE_VARIABILITY))
         15 -> reader.loadHydration(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.HYDRATION), syncStart, defaultUnits.get(HealthRecordType.HYDRATION))
         16 -> reader.loadIntermenstrualBleeding(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.INTERMENSTRUAL_BLEEDING), syncStart, defaultUnits.get(HealthRecordType.INTERMENSTRUAL_BLEEDING))
         17 -> reader.loadLeanBodyMass(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.LEAN_BODY_MASS), syncStart, defaultUnits.get(HealthRecordType.LEAN_BODY_MASS))
         18 -> reader.loadMenstruationFlow(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.MENSTRUATION_FLOW), syncStart, defaultUnits.get(HealthRecordType.MENSTRUATION_FLOW))
         19 -> reader.loadMenstruationPeriod(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.MENSTRUATION_PERIOD), syncStart, defaultUnits.get(HealthRecordType.MENSTRUATION_PERIOD))
         20 -> reader.readMindfulness(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.MINDFULNESS), syncStart, defaultUnits.get(HealthRecordType.MINDFULNESS))
         21 -> reader.readNutrition(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.NUTRITION), syncStart, defaultUnits.get(HealthRecordType.NUTRITION))
         22 -> reader.readOvulationTests(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.OVULATION_TEST), syncStart, defaultUnits.get(HealthRecordType.OVULATION_TEST))
         23 -> reader.readOxygenSaturation(HealthDataReader.resolveEndTime(dataOrigins, syncStart, timePreferences, HealthRecordType.OXYGEN_SATURATION), HealthDataReader.resolveStartTime(dataOrigins, syncEnd, HealthRecordType.OXYGEN_SATURATION), defaultUnits.get(HealthRecordType.OXYGEN_SATURATION))
         24 -> reader.readRespiratoryRate(HealthDataReader.resolveEndTime(dataOrigins, syncStart, timePreferences, HealthRecordType.RESPIRATORY_RATE), HealthDataReader.resolveStartTime(dataOrigins, syncEnd, HealthRecordType.RESPIRATORY_RATE), defaultUnits.get(HealthRecordType.RESPIRATORY_RATE))
         25 -> reader.readRestingHeartRate(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.RESTING_HEART_RATE), syncStart, defaultUnits.get(HealthRecordType.RESTING_HEART_RATE))
         26 -> reader.readSexualActivity(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.SEXUAL_ACTIVITY), syncStart, defaultUnits.get(HealthRecordType.SEXUAL_ACTIVITY))
         27 -> reader.readSkinTemperature(HealthDataReader.resolveEndTime(dataOrigins, syncStart, timePreferences, HealthRecordType.SKIN_TEMPERATURE), HealthDataReader.resolveStartTime(dataOrigins, syncEnd, HealthRecordType.SKIN_TEMPERATURE), defaultUnits.get(HealthRecordType.SKIN_TEMPERATURE))
         // This is the last explicit selector. A new record type needs its own number before the
         // else branch, because the else branch also absorbs every out-of-range value.
         28 -> reader.readSleepSessions(HealthDataReader.resolveEndTime(dataOrigins, syncEnd, timePreferences, HealthRecordType.SLEEP), syncStart, defaultUnits.get(HealthRecordType.SLEEP))
         else -> reader.readSpeedSamples(HealthDataReader.resolveEndTime(dataOrigins, syncStart, timePreferences, HealthRecordType.SPEED), HealthDataReader.resolveStartTime(dataOrigins, syncEnd, HealthRecordType.SPEED), defaultUnits.get(HealthRecordType.SPEED))
      }
   }
}
