package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class WorkoutJson {

    public static final List sessionKeys = Equality.listOf(new String[]{"type", "start_time", "end_time", "repetitions"});

    public static final List lapKeys = Equality.listOf(new String[]{"start_time", "end_time", "meters"});

    public static final Map workoutTypeNames = MapUtils.mapOf(new Pair[]{new Pair(0, "other_workout"), new Pair(2, "badminton"), new Pair(4, "baseball"), new Pair(5, "basketball"), new Pair(8, "biking"), new Pair(9, "biking_stationary"), new Pair(10, "boot_camp"), new Pair(11, "boxing"), new Pair(13, "calisthenics"), new Pair(14, "cricket"), new Pair(16, "dancing"), new Pair(25, "elliptical"), new Pair(26, "exercise_class"), new Pair(27, "fencing"), new Pair(28, "football_american"), new Pair(29, "football_australian"), new Pair(31, "frisbee_disc"), new Pair(32, ""), new Pair(33, "guided_breathing"), new Pair(34, "gymnastics"), new Pair(35, "handball"), new Pair(36, "high_intensity_interval_training"), new Pair(37, "hiking"), new Pair(38, "ice_hockey"), new Pair(39, "ice_skating"), new Pair(44, "martial_arts"), new Pair(46, "paddling"), new Pair(47, "paragliding"), new Pair(48, "pilates"), new Pair(50, "racquetball"), new Pair(51, "rock_climbing"), new Pair(52, "roller_hockey"), new Pair(53, "rowing"), new Pair(54, "rowing_machine"), new Pair(55, "rugby"), new Pair(56, "running"), new Pair(57, "running_treadmill"), new Pair(58, "sailing"), new Pair(59, "scuba_diving"), new Pair(60, "skating"), new Pair(61, "skiing"), new Pair(62, "snowboarding"), new Pair(63, "snowshoeing"), new Pair(64, "soccer"), new Pair(65, "softball"), new Pair(66, "squash"), new Pair(68, "stair_climbing"), new Pair(69, "stair_climbing_machine"), new Pair(70, "strength_training"), new Pair(71, "stretching"), new Pair(72, "surfing"), new Pair(73, "swimming_open_water"), new Pair(74, "swimming_pool"), new Pair(75, "table_tennis"), new Pair(76, "tennis"), new Pair(78, "volleyball"), new Pair(79, "walking"), new Pair(80, "water_polo"), new Pair(81, "weightlifting"), new Pair(82, "wheelchair"), new Pair(83, "")});


    public static void writeSession(JsonWriter json, WorkoutSession session, kotlinx.serialization.json.JsonObject metadata) {
        List laps = session.laps;
        List segments = session.segments;

        String typeCode = session.type;
        json.put("type", JsonPrimitives.of(typeCode));
        Number parsedCode = NumberParser.toIntOrNull(typeCode);
        if (parsedCode != null) {
            int code = parsedCode.intValue();
            String nameForCode = (String) workoutTypeNames.get(code);
            if (nameForCode != null) {
                json.put("name", JsonPrimitives.of(nameForCode));
            }
        }
        String title = session.title;
        if (title != null) {
            json.put("title", JsonPrimitives.of(title));
        }
        json.put("start_time", JsonPrimitives.of(session.startTime.toString()));
        json.put("end_time", JsonPrimitives.of(session.endTime.toString()));
        JsonWriterUtils.putNumber(json, "duration_seconds", session.duration.getSeconds());
        String uuid = session.uuid;
        if (uuid != null) {
            json.put("uuid", JsonPrimitives.of(uuid));
        }
        if (metadata != null) {
            json.put("metadata", metadata);
        }
        json.put("source", JsonPrimitives.of(session.source));

        if (!segments.isEmpty()) {
            ArrayList segmentJsons = new ArrayList();
            Iterator iterator = segments.iterator();
            while (iterator.hasNext()) {
                WorkoutSegment segment = (WorkoutSegment) iterator.next();
                JsonWriter segJson = new JsonWriter((byte) 3);
                segJson.put("type", JsonPrimitives.of(String.valueOf(segment.type)));
                segJson.put("start_time", JsonPrimitives.of(segment.startTime.toString()));
                segJson.put("end_time", JsonPrimitives.of(segment.endTime.toString()));
                int reps = segment.repetitions;
                if (reps > 0) {
                    JsonWriterUtils.putNumber(segJson, "repetitions", reps);
                }
                segmentJsons.add(segJson.build());
            }
            JsonArrayWriter.putJsonArray(segmentJsons, json, "segments");
        }

        if (!laps.isEmpty()) {
            ArrayList lapJsons = new ArrayList();
            Iterator lapIterator = laps.iterator();
            while (lapIterator.hasNext()) {
                WorkoutLap lap = (WorkoutLap) lapIterator.next();
                LinkedHashMap lapMap = new LinkedHashMap();
                lapMap.put("start_time", JsonPrimitives.of(lap.startTime.toString()));
                lapMap.put("end_time", JsonPrimitives.of(lap.endTime.toString()));
                Number meters = lap.meters;
                if (meters != null) {
                    lapMap.put("meters", new JsonNumberLiteral(meters.doubleValue(), false));
                }
                lapJsons.add(new kotlinx.serialization.json.JsonObject(lapMap));
            }
            JsonArrayWriter.putJsonArray(lapJsons, json, "laps");
        }
    }
}
