/*
 * Holds the number of changes that fall outside the window, with their earliest and latest
 * epoch-millisecond times, and combines two such summaries. A kotlinx.serialization serializer,
 * reached through Companion.serializer(), writes the three fields as count, earliest and latest.
 * It reads them back in any order and rejects unknown or missing fields. Equality and hashing
 * cover all three fields.
 */
package com.calvatec.lifedashboard;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import unnamed.HashUtils;

/**
 * Changes of one key that fall outside the window: how many, and the earliest and latest time
 * (epoch milliseconds) among them.
 */
public final class OutsideWindow {
    public static final Companion Companion = new Companion();
    public final int count;
    public final long earliest;
    public final long latest;

    public OutsideWindow(int count, long earliest, long latest) {
        this.count = count;
        this.earliest = earliest;
        this.latest = latest;
    }

    // Used by the serializer: all three fields are required.
    public OutsideWindow(int mask, int count, long earliest, long latest) {
        // mask has one bit for each field the decoder saw: 1 for count, 2 for earliest, 4 for
        // latest. Example: mask 3 means latest was missing; 3 & 7 is 3, not 7, so a missing-field
        // exception is thrown that names it.
        if (7 != (mask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.count = count;
        this.earliest = earliest;
        this.latest = latest;
    }

    /**
     * Counts add up and the time span widens to cover both.
     */
    public final OutsideWindow merge(OutsideWindow other) {
        // Example: (2, 100, 500) merged with (3, 50, 400) gives (5, 50, 500). Neither operand is
        // changed.
        return new OutsideWindow(this.count + other.count, Math.min(this.earliest, other.earliest), Math.max(this.latest, other.latest));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutsideWindow)) {
            return false;
        }
        OutsideWindow window = (OutsideWindow) other;
        return this.count == window.count && this.earliest == window.earliest && this.latest == window.latest;
    }

    @Override
    public final int hashCode() {
        // Mixes all three fields, as equals compares them, so equal windows hash alike.
        return Long.hashCode(this.latest) + HashUtils.hashWithLong(Integer.hashCode(this.count) * 31, 31, this.earliest);
    }

    @Override
    public final String toString() {
        return "OutsideWindow(count=" + this.count + ", earliest=" + this.earliest + ", latest=" + this.latest + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element names and their order fix the JSON keys and the indices 0 to 2 used below;
            // false marks each element as required.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.OutsideWindow", INSTANCE, 3);
            pluginDescriptor.addElement("count", false);
            pluginDescriptor.addElement("earliest", false);
            pluginDescriptor.addElement("latest", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (OutsideWindow) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            // The order matches the element indices: count as Int, then earliest and latest as
            // Long.
            return new KSerializer[]{IntSerializer.INSTANCE, longSerializer, longSerializer};
        }

        @Override
        public final OutsideWindow deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int mask = 0;
            int count = 0;
            long earliest = 0L;
            long latest = 0L;
            while (true) {
                // Fields may arrive in any order. Each one sets its mask bit, and -1 ends the
                // object.
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    break;
                } else if (index == 0) {
                    count = input.decodeIntElement(descriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    earliest = input.decodeLongElement(descriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    latest = input.decodeLongElement(descriptor, 2);
                    mask |= 4;
                } else {
                    // Any index beyond the three declared elements is rejected.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // Missing fields still hold their 0 defaults here, but the mask constructor throws
            // before the object can be used.
            return new OutsideWindow(mask, count, earliest, latest);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, OutsideWindow window) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // All three fields are always written, in index order.
            output.encodeIntElement(descriptor, 0, window.count);
            output.encodeLongElement(descriptor, 1, window.earliest);
            output.encodeLongElement(descriptor, 2, window.latest);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
