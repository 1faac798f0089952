/*
 * Holds one day's screen-time record: a daysAgo count and a list of app entries, together with a
 * kotlinx.serialization serializer for it. The list's serializer is created lazily in slot 1 of
 * $childSerializers. childSerializers, deserialize and serialize all read it from that same slot,
 * so they always share one instance. Decoding records the fields it found as bits of seen, and the
 * constructor rejects the result unless both fields were present. Encoding always writes both.
 */
package com.calvatec.lifedashboard;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.SerializerFactory;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;

public final class ScreenTimeDemo$Day {
    public static final Companion Companion = new Companion();
    // Serializers per field, created lazily; null where a built-in serializer is used
    public static final Lazy[] $childSerializers;
    public final long daysAgo;
    public final List apps;

    static {
        // Slot 0 for daysAgo stays null because LongSerializer is used directly, while slot 1
        // builds the apps serializer on first use. In PUBLICATION mode, concurrent first calls may
        // each run the factory, but every caller then sees the one value that was stored first.
        SerializerFactory factory = new SerializerFactory((byte) 7);
        $childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory)};
    }

    /**
     * seen uses bit 1 for daysAgo and bit 2 for apps. A payload with only apps gives seen 2, and 2
     * & 3 is 2, not 3, so the constructor throws a missing-field error.
     */
    public ScreenTimeDemo$Day(int seen, long daysAgo, List apps) {
        // Both fields are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Not reached; the call above always throws.
            throw null;
        }
        this.daysAgo = daysAgo;
        this.apps = apps;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScreenTimeDemo$Day)) return false;
        ScreenTimeDemo$Day day = (ScreenTimeDemo$Day) obj;
        if (daysAgo != day.daysAgo) return false;
        if (!Intrinsics.areEqual(apps, day.apps)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines daysAgo and apps with a factor of 31, using the same fields as equals so that
        // equal days hash alike. apps must not be null here.
        int result = Long.hashCode(daysAgo) * 31;
        return apps.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Day(daysAgo=" + daysAgo + ", apps=" + apps + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Both elements are required (false), which fixes index 0 for daysAgo and index 1 for
            // apps.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.ScreenTimeDemo.Day", INSTANCE, 2);
            generatedDescriptor.addElement("daysAgo", false);
            generatedDescriptor.addElement("apps", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ScreenTimeDemo$Day) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = ScreenTimeDemo$Day.$childSerializers;
            // Forces the lazy apps serializer, so the reported element types match the serializers
            // that deserialize and serialize actually use.
            return new KSerializer[]{LongSerializer.INSTANCE, (KSerializer) lazySerializers[1].getValue()};
        }

        @Override
        public final ScreenTimeDemo$Day deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = ScreenTimeDemo$Day.$childSerializers;
            long daysAgo = 0L;
            List apps = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                // An index of -1 ends the loop once the structure has no more elements. Any index
                // other than 0 or 1 raises UnknownFieldException.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        // The apps value read so far is passed as the previous value, in case the
                        // element occurs more than once in the input.
                        apps = (List) input.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), apps);
                        seen |= 2;
                        continue;
                    }
                    daysAgo = input.decodeLongElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }
            input.endStructure(serialDescriptor);
            return new ScreenTimeDemo$Day(seen, daysAgo, apps);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ScreenTimeDemo$Day value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = ScreenTimeDemo$Day.$childSerializers;
            output.encodeLongElement(serialDescriptor, 0, value.daysAgo);
            // Both elements are written every time, with apps going through the same lazy
            // serializer that deserialize reads it with.
            output.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), value.apps);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the single shared serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
