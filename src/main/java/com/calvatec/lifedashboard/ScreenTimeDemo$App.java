/*
 * Holds one app's screen-time entry as an immutable value: a package name, a display name and a
 * minute count. It also provides a kotlinx.serialization serializer for that value. Decoding runs
 * through $serializer.deserialize, which reads elements in whatever order the decoder yields them,
 * records each one found as a bit in a mask, and passes the mask to the constructor. The
 * constructor rejects the object unless all three bits are set. Encoding writes the three elements
 * in descriptor order. The descriptor is built once in the static block and is shared by both
 * directions and by the constructor's error report.
 */
package com.calvatec.lifedashboard;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.HashUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.StringBuilderUtils;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class ScreenTimeDemo$App {
    public static final Companion Companion = new Companion();
    public final String packageName;
    public final String name;
    public final long minutes;

    /**
     * Used by deserialize, where seen carries bit 1 for packageName, bit 2 for name and bit 4 for
     * minutes. For example, a payload with only packageName and minutes gives seen 5, and 5 & 7 is
     * 5, not 7, so construction fails with a missing-field error built from the descriptor.
     */
    public ScreenTimeDemo$App(int seen, long minutes, String packageName, String name) {
        // All three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // Not reached, since throwMissingFieldException always throws.
            throw null;
        }
        this.packageName = packageName;
        this.name = name;
        this.minutes = minutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScreenTimeDemo$App)) return false;
        ScreenTimeDemo$App app = (ScreenTimeDemo$App) obj;
        if (!Intrinsics.areEqual(packageName, app.packageName)) return false;
        if (!Intrinsics.areEqual(name, app.name)) return false;
        return minutes == app.minutes;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields that equals compares, so equal entries hash alike.
        // packageName is dereferenced directly and must not be null here.
        int result = HashUtils.mixString(packageName.hashCode() * 31, 31, name);
        return Long.hashCode(minutes) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.startBuilder("App(packageName=", packageName, ", name=", name, ", minutes=");
        return HashUtils.appendLongAndBuild(minutes, ")", sb);
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Each element is marked required (false). The order in which elements are added fixes
            // the indexes 0, 1 and 2 that deserialize and serialize use.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.ScreenTimeDemo.App", INSTANCE, 3);
            generatedDescriptor.addElement("packageName", false);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("minutes", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ScreenTimeDemo$App) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Element types by index: two strings, then a long, matching the descriptor order.
            KSerializer[] serializers = new KSerializer[3];
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            serializers[2] = LongSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final ScreenTimeDemo$App deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            int seen = 0;
            String packageName = null;
            String name = null;
            long minutes = 0L;
            boolean reading = true;
            while (reading) {
                // An index of -1 means no elements remain and ends the loop. Any index outside 0
                // to 2 is rejected with UnknownFieldException rather than skipped.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            minutes = input.decodeLongElement(serialDescriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        name = input.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    packageName = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }
            input.endStructure(serialDescriptor);
            // Absent fields still hold their placeholder null or 0 at this point. The
            // constructor's mask check throws before those placeholders could be stored.
            return new ScreenTimeDemo$App(seen, minutes, packageName, name);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes every field unconditionally, because none of them is optional in the descriptor.
         */
        public final void serialize(Encoder encoder, ScreenTimeDemo$App value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeStringElement(serialDescriptor, 0, value.packageName);
            output.encodeStringElement(serialDescriptor, 1, value.name);
            output.encodeLongElement(serialDescriptor, 2, value.minutes);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the single shared serializer, which is what a format needs to encode or decode
         * this type.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
