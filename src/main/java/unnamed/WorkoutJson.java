/*
 * Serializes a workout session into a caller-supplied JSON object builder. writeSession writes the
 * raw type code, a readable name when the code parses as an integer found in workoutTypeNames, the
 * start and end times, duration, optional title, uuid and metadata, and the source. Segments and
 * laps become arrays of objects. Optional values are left out rather than written as null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public abstract class WorkoutJson {

    public static final List sessionKeys = CollectionsKt.listOf(new String[]{"type", "start_time", "end_time", "repetitions"});

    public static final List lapKeys = CollectionsKt.listOf(new String[]{"start_time", "end_time", "meters"});

    /**
     * Codes are sparse, so any code missing from this map gets no name.
     */
    public static final Map workoutTypeNames = MapsKt.mapOf(new Pair[]{new Pair(0, "other_workout"), new Pair(2, "badminton"), new Pair(4, "baseball"), new Pair(5, "basketball"), new Pair(8, "biking"), new Pair(9, "biking_stationary"), new Pair(10, "boot_camp"), new Pair(11, "boxing"), new Pair(13, "calisthenics"), new Pair(14, "cricket"), new Pair(16, "dancing"), new Pair(25, "elliptical"), new Pair(26, "exercise_class"), new Pair(27, "fencing"), new Pair(28, "football_american"), new Pair(29, "football_australian"), new Pair(31, "frisbee_disc"), new Pair(32, ""), new Pair(33, "guided_breathing"), new Pair(34, "gymnastics"), new Pair(35, "handball"), new Pair(36, "high_intensity_interval_training"), new Pair(37, "hiking"), new Pair(38, "ice_hockey"), new Pair(39, "ice_skating"), new Pair(44, "martial_arts"), new Pair(46, "paddling"), new Pair(47, "paragliding"), new Pair(48, "pilates"), new Pair(50, "racquetball"), new Pair(51, "rock_climbing"), new Pair(52, "roller_hockey"), new Pair(53, "rowing"), new Pair(54, "rowing_machine"), new Pair(55, "rugby"), new Pair(56, "running"), new Pair(57, "running_treadmill"), new Pair(58, "sailing"), new Pair(59, "scuba_diving"), new Pair(60, "skating"), new Pair(61, "skiing"), new Pair(62, "snowboarding"), new Pair(63, "snowshoeing"), new Pair(64, "soccer"), new Pair(65, "softball"), new Pair(66, "squash"), new Pair(68, "stair_climbing"), new Pair(69, "stair_climbing_machine"), new Pair(70, "strength_training"), new Pair(71, "stretching"), new Pair(72, "surfing"), new Pair(73, "swimming_open_water"), new Pair(74, "swimming_pool"), new Pair(75, "table_tennis"), new Pair(76, "tennis"), new Pair(78, "volleyball"), new Pair(79, "walking"), new Pair(80, "water_polo"), new Pair(81, "weightlifting"), new Pair(82, "wheelchair"), new Pair(83, "")});


    public static void writeSession(JsonObjectBuilder json, WorkoutSession session, kotlinx.serialization.json.JsonObject metadata) {
        // Both lists are dereferenced below without a null check, so the session must supply
        // non-null lists, empty when there are none.
        List laps = session.laps;
        List segments = session.segments;

        String typeCode = session.type;
        json.put("type", JsonElementKt.JsonPrimitive(typeCode));
        // Adds a name only when the type string parses as an integer that is a key here: "56"
        // gives running, while "3" or "abc" give no name field; the int is boxed to Integer,
        // matching the map's keys.
        Number parsedCode = StringsKt.toIntOrNull(typeCode);
        if (parsedCode != null) {
            int code = parsedCode.intValue();
            String nameForCode = (String) workoutTypeNames.get(code);
            if (nameForCode != null) {
                json.put("name", JsonElementKt.JsonPrimitive(nameForCode));
            }
        }
        String title = session.title;
        if (title != null) {
            json.put("title", JsonElementKt.JsonPrimitive(title));
        }
        json.put("start_time", JsonElementKt.JsonPrimitive(session.startTime.toString()));
        json.put("end_time", JsonElementKt.JsonPrimitive(session.endTime.toString()));
        // duration_seconds holds the value of getSeconds from session.duration, written as a
        // number rather than a string.
        JsonElementBuildersKt.put(json, "duration_seconds", session.duration.getSeconds());
        String uuid = session.uuid;
        if (uuid != null) {
            json.put("uuid", JsonElementKt.JsonPrimitive(uuid));
        }
        // metadata is an optional parameter; null leaves the key out.
        if (metadata != null) {
            json.put("metadata", metadata);
        }
        json.put("source", JsonElementKt.JsonPrimitive(session.source));

        // Empty segment or lap lists produce no key at all rather than an empty array.
        if (!segments.isEmpty()) {
            ArrayList segmentJsons = new ArrayList();
            Iterator iterator = segments.iterator();
            while (iterator.hasNext()) {
                ExerciseSegmentData segment = (ExerciseSegmentData) iterator.next();
                JsonObjectBuilder segJson = new JsonObjectBuilder();
                // The segment type is stored as the string of its number, like the session's type
                // field, and repetitions only when positive, so zero or negative counts are left
                // out.
                segJson.put("type", JsonElementKt.JsonPrimitive(String.valueOf(segment.type)));
                segJson.put("start_time", JsonElementKt.JsonPrimitive(segment.startTime.toString()));
                segJson.put("end_time", JsonElementKt.JsonPrimitive(segment.endTime.toString()));
                int reps = segment.repetitions;
                if (reps > 0) {
                    JsonElementBuildersKt.put(segJson, "repetitions", reps);
                }
                segmentJsons.add(segJson.build());
            }
            json.put("segments", new JsonArray(segmentJsons));
        }

        if (!laps.isEmpty()) {
            ArrayList lapJsons = new ArrayList();
            Iterator lapIterator = laps.iterator();
            while (lapIterator.hasNext()) {
                WorkoutLap lap = (WorkoutLap) lapIterator.next();
                // A LinkedHashMap keeps start_time, end_time and meters in insertion order in the
                // resulting JsonObject.
                LinkedHashMap lapMap = new LinkedHashMap();
                lapMap.put("start_time", JsonElementKt.JsonPrimitive(lap.startTime.toString()));
                lapMap.put("end_time", JsonElementKt.JsonPrimitive(lap.endTime.toString()));
                Number meters = lap.meters;
                // meters is nullable; when present it is written as a double, so an integer
                // distance of 400 appears as 400.0.
                if (meters != null) {
                    lapMap.put("meters", JsonElementKt.JsonPrimitive(meters.doubleValue()));
                }
                lapJsons.add(new kotlinx.serialization.json.JsonObject(lapMap));
            }
            json.put("laps", new JsonArray(lapJsons));
        }
    }
}
