/*
 * A destination record of id, url and format with the same rules as DestinationConfig: id and url
 * must be present, and format falls back to "default". The nested serializer always writes id and
 * url, and writes format only when it is not "default" or defaults are requested. deserialize
 * collects present fields into a bit mask and passes it to the mask constructor, which throws when
 * id or url is missing.
 */
package com.calvatec.lifedashboard;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import unnamed.HashUtils;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.StringBuilderUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class DestinationStore$Entry {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String url;
    public final String format;

    /**
     * All three values are null-checked through getClass, which throws NullPointerException on
     * null.
     */
    public DestinationStore$Entry(String id, String url, String format) {
        id.getClass();
        url.getClass();
        format.getClass();
        this.id = id;
        this.url = url;
        this.format = format;
    }

    // Used by the serializer: id and url are required, format defaults when its bit is unset.
    public DestinationStore$Entry(String id, int mask, String url, String format) {
        // The mask comes second here, after id. For example, a payload with only id and url gives
        // mask 3, passes the check, and format becomes "default".
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.url = url;
        if ((mask & 4) == 0) {
            this.format = "default";
            return;
        }
        this.format = format;
    }

    /**
     * Compares id, url and format in turn, the same fields hashCode uses.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DestinationStore$Entry)) {
            return false;
        }
        DestinationStore$Entry entry = (DestinationStore$Entry) other;
        if (!Intrinsics.areEqual(this.id, entry.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, entry.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.format, entry.format)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and url are mixed through the helper, then the format hash is added.
        int hash = HashUtils.mixString(this.id.hashCode() * 31, 31, this.url);
        return this.format.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(StringBuilderUtils.startBuilder("Entry(id=", this.id, ", url=", this.url, ", format="), this.format, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name uses the dotted nested form DestinationStore.Entry, not the class's
            // binary name.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.DestinationStore.Entry", INSTANCE, 3);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("url", false);
            pluginDescriptor.addElement("format", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DestinationStore$Entry) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // All three elements are plain strings, so no lazily built serializers are needed.
            KSerializer[] serializers = new KSerializer[3];
            StringSerializer text = StringSerializer.INSTANCE;
            serializers[0] = text;
            serializers[1] = text;
            serializers[2] = text;
            return serializers;
        }

        @Override
        public final DestinationStore$Entry deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String id = null;
            int reading = 1;
            int mask = 0;
            String url = null;
            String format = null;
            // Reads indices until -1, setting bit 1, 2 or 4 per element, and throws on any index
            // above 2.
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            format = input.decodeStringElement(descriptor, 2);
                            mask |= 4;
                            continue;
                        }
                        url = input.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        continue;
                    }
                    id = input.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            // Argument order puts id before mask, matching the mask constructor's signature.
            return new DestinationStore$Entry(id, mask, url, format);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DestinationStore$Entry entry) {
            encoder.getClass();
            entry.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            String id = entry.id;
            String format = entry.format;
            output.encodeStringElement(descriptor, 0, id);
            output.encodeStringElement(descriptor, 1, entry.url);
            // A format equal to "default" is left out unless defaults are requested, and reads
            // back as "default".
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(format, "default")) {
                output.encodeStringElement(descriptor, 2, format);
            }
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
