/*
 * Value type describing one camera surface by config type, resolution and stream use case, plus
 * the integer hardware format that matches the config type. Two static tables link config types
 * and hardware formats in both directions. The reverse table is built once, in the static block,
 * from the forward one.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SurfaceConfig {
    public final SurfaceConfigType imageFormat;
    public final int hardwareFormat;
    public static final StreamUseCase defaultStreamUseCase = StreamUseCase.DEFAULT;
    public static final Resolution[] supportedSizes = {Resolution.S720P_16_9, Resolution.S1080P_4_3, Resolution.S1080P_16_9, Resolution.S1440P_16_9, Resolution.UHD, Resolution.X_VGA};
    public static final Map formatMap = MapUtils.toMap(new KeyValuePair[]{new KeyValuePair(SurfaceConfigType.YUV, 35), new KeyValuePair(SurfaceConfigType.JPEG, 256), new KeyValuePair(SurfaceConfigType.JPEG_R, 4101), new KeyValuePair(SurfaceConfigType.RAW, 32), new KeyValuePair(SurfaceConfigType.PRIV, 34)});
    public static final LinkedHashMap hardwareFormatMap;
    public final Resolution size;
    public final StreamUseCase streamUseCase;

    static {
        Map map = formatMap;
        // The capacity comes from the entry count and is never below 16.
        int capacity = MapUtils.mapCapacity(ListUtils.collectionSizeOrDefault((Iterable) map.entrySet(), 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        // Reverse lookup: hardware format to config type.
        for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
            // If two types shared a format, the type iterated later would win; the five pairs here
            // have distinct values.
            linkedHashMap.put(((Number) entry.getValue()).intValue(), (SurfaceConfigType) entry.getKey());
        }
        hardwareFormatMap = linkedHashMap;
    }

    public SurfaceConfig(SurfaceConfigType imageFormat, Resolution resolution, StreamUseCase streamUseCase) {
        // Resolution and use case must be non-null; the config type is not checked here.
        if (resolution == null) {
            throw new NullPointerException("configSize is null");
        }
        if (streamUseCase == null) {
            throw new NullPointerException("streamUseCase is null");
        }
        this.imageFormat = imageFormat;
        this.size = resolution;
        this.streamUseCase = streamUseCase;
        Integer format = (Integer) formatMap.get(imageFormat);
        // A type absent from formatMap gets hardware format 0. For example, JPEG maps to 256.
        this.hardwareFormat = format != null ? format.intValue() : 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurfaceConfig)) {
            return false;
        }
        SurfaceConfig surfaceConfig = (SurfaceConfig) obj;
        // Fields are compared by reference, and hardwareFormat is left out because the constructor
        // derives it from the config type.
        return this.imageFormat == surfaceConfig.imageFormat && this.size == surfaceConfig.size && this.streamUseCase == surfaceConfig.streamUseCase;
    }

    public final int hashCode() {
        // The hash combines type, size and use case with factor 31, the same fields that equals
        // uses.
        return this.streamUseCase.hashCode() + ((this.size.hashCode() + (this.imageFormat.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "SurfaceConfig(configType=" + this.imageFormat + ", configSize=" + this.size + ", streamUseCase=" + this.streamUseCase + ")";
    }
}
