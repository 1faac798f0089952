/*
 * Describes one output destination: id, url, format, headers and an optional signing secret. id
 * and url are required; format defaults to "default", headers to an empty map and the secret to
 * null. The nested serializer always writes id and url, writes format and headers only when they
 * differ from their defaults or defaults are requested, and writes the secret only when it is
 * non-null. deserialize collects present fields into a mask so the mask constructor can reject a
 * missing id or url and fill the rest. copy rebuilds a config with new headers and keeps or drops
 * the secret by a mask bit.
 */
package com.calvatec.lifedashboard;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HashUtils;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.StringBuilderUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.SerializerInitializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class DestinationConfig {

    public static final Companion Companion = new Companion();
    /**
     * Only index 3, headers, needs a lazily built serializer; the other slots are null because
     * childSerializers uses StringSerializer directly for them.
     */
    public static final Lazy[] serializers;
    public final String id;
    public final String url;
    public final String format;
    public final Map headers;
    public final String signingSecret;

    static {
        SerializerInitializer headersInit = new SerializerInitializer((byte) 8);
        serializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, headersInit), null};
    }

    /**
     * Argument order differs from field order, with the secret before headers. id, url, format and
     * headers are null-checked, while signingSecret may be null.
     */
    public DestinationConfig(String id, String url, String format, String signingSecret, Map headers) {
        id.getClass();
        url.getClass();
        format.getClass();
        headers.getClass();
        this.id = id;
        this.url = url;
        this.format = format;
        this.headers = headers;
        this.signingSecret = signingSecret;
    }

    // Used by the serializer: id and url are required, the rest take defaults when their bit is unset.
    public DestinationConfig(int mask, String id, String url, String format, Map headers, String signingSecret) {
        // 3 is the bits for id and url. For example, mask 5 (id and format) fails with a
        // missing-field exception for url. The helper throws, so the throw null line is not
        // reached.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.url = url;
        // Bits 4, 8 and 0x10 stand for format, headers and the secret, element indices 2, 3 and 4.
        if ((mask & 4) == 0) {
            this.format = "default";
        } else {
            this.format = format;
        }
        if ((mask & 8) == 0) {
            this.headers = MapsKt.emptyMap();
        } else {
            this.headers = headers;
        }
        if ((mask & 0x10) == 0) {
            this.signingSecret = null;
            return;
        }
        this.signingSecret = signingSecret;
    }

    // Copies the config with new headers; the signing secret is kept only when bit 0x10 of the mask is set.
    public static DestinationConfig copy(DestinationConfig config, Map headers, int mask) {
        // Headers are replaced outright, not merged with the old ones. Mask 0 drops the secret and
        // mask 0x10 keeps it.
        String id = config.id;
        String url = config.url;
        String format = config.format;
        String secret = (mask & 0x10) != 0 ? config.signingSecret : null;
        id.getClass();
        url.getClass();
        format.getClass();
        return new DestinationConfig(id, url, format, secret, headers);
    }

    /**
     * All five fields take part, so two configs that differ only in signingSecret are unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DestinationConfig)) {
            return false;
        }
        DestinationConfig config = (DestinationConfig) other;
        if (!Intrinsics.areEqual(this.id, config.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, config.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.format, config.format)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headers, config.headers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signingSecret, config.signingSecret)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id, url, format and headers are chained through the helpers; a null secret adds 0.
        int hash = HashUtils.mixMap(
                HashUtils.mixString(HashUtils.mixString(this.id.hashCode() * 31, 31, this.url), 31, this.format), 31,
                this.headers);
        String secret = this.signingSecret;
        return hash + (secret == null ? 0 : secret.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(StringBuilderUtils.startBuilder("DestinationConfig(id=", this.id, ", url=", this.url, ", format=")
                .append(this.format).append(", headers=").append(this.headers).append(", signingSecret="), this.signingSecret, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // id and url are marked non-optional, which makes the mask check throw when they are
            // absent. The secret's serial name is signing_secret, not the field name.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.DestinationConfig", INSTANCE, 5);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("url", false);
            pluginDescriptor.addElement("format", true);
            pluginDescriptor.addElement("headers", true);
            pluginDescriptor.addElement("signing_secret", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DestinationConfig) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = DestinationConfig.serializers;
            KSerializer[] children = new KSerializer[5];
            StringSerializer text = StringSerializer.INSTANCE;
            children[0] = text;
            children[1] = text;
            children[2] = text;
            children[3] = (KSerializer) lazySerializers[3].getValue();
            // The nullable wrapper lets an explicit null secret be decoded.
            children[4] = BuiltinSerializersKt.getNullable(text);
            return children;
        }

        @Override
        public final DestinationConfig deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = DestinationConfig.serializers;
            int mask = 0;
            String id = null;
            String url = null;
            String format = null;
            Map headers = null;
            String signingSecret = null;
            int reading = 1;
            // Same index loop as the other serializers: read until -1, set one bit per element
            // seen, and throw on any index above 4.
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        throw new UnknownFieldException(index);
                                    }
                                    // An explicit null still sets bit 0x10, so the secret stays
                                    // null either way.
                                    signingSecret = (String) input.decodeNullableSerializableElement(descriptor, 4,
                                            StringSerializer.INSTANCE, signingSecret);
                                    mask |= 0x10;
                                    continue;
                                }
                                headers = (Map) input.decodeSerializableElement(descriptor, 3,
                                        (KSerializer) lazySerializers[3].getValue(), headers);
                                mask |= 8;
                                continue;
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
            // The mask constructor validates id and url and fills the defaults.
            return new DestinationConfig(mask, id, url, format, headers, signingSecret);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DestinationConfig config) {
            encoder.getClass();
            config.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = DestinationConfig.serializers;
            String id = config.id;
            Map headers = config.headers;
            String format = config.format;
            // id and url are always written because they have no default.
            output.encodeStringElement(descriptor, 0, id);
            output.encodeStringElement(descriptor, 1, config.url);
            // format is omitted when it equals "default", unless the format asks for defaults.
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(format, "default")) {
                output.encodeStringElement(descriptor, 2, format);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(headers, MapsKt.emptyMap())) {
                output.encodeSerializableElement(descriptor, 3, (KSerializer) lazySerializers[3].getValue(), headers);
            }
            String signingSecret = config.signingSecret;
            // The secret is written only when it is non-null, whatever shouldEncodeElementDefault
            // says; a null secret is absent from output and decodes back to null by default.
            if (signingSecret != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, signingSecret);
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
