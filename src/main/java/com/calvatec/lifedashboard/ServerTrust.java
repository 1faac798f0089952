/*
 * Holds one host's trust choice together with its kotlinx serializer. Both fields are optional
 * when serialized: the serializer writes only values that differ from the defaults (no pin, false)
 * unless the format asks for defaults. When reading back, it records in a bit mask which fields
 * were present, and the mask constructor turns the absent ones into defaults. isExpired reports
 * when an entry equals those defaults.
 */
package com.calvatec.lifedashboard;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the user chose for one server host under Advanced, Server certificates: pin is the SHA-256
 * fingerprint of the leaf certificate they confirmed (null when none is pinned), and
 * useAndroidCaStore checks the chain against the CA certificates installed on the device instead
 * of the platform's default trust. Stored per host under "server_trust".
 */
public final class ServerTrust {
    /**
     * Companion.serializer returns the same singleton as the static serializer method.
     */
    public static final Companion Companion = new Companion();
    public final String pin;
    public final boolean useAndroidCaStore;

    public ServerTrust(String pin, boolean useAndroidCaStore) {
        this.pin = pin;
        this.useAndroidCaStore = useAndroidCaStore;
    }

    // Used by the serializer: a missing field keeps its default (no pin, platform trust).
    public ServerTrust(int mask, String pin, boolean useAndroidCaStore) {
        // Bit 1 marks the pin as read; without it the pin is null even when a value is passed, so
        // mask 2 with pin "ab" gives a null pin.
        this.pin = (mask & 1) != 0 ? pin : null;
        // Bit 2 marks the flag as read, so mask 1 with true still gives false.
        this.useAndroidCaStore = (mask & 2) != 0 && useAndroidCaStore;
    }

    /**
     * An entry that holds neither a pin nor the CA store choice is the default for every host, so
     * it has nothing left to keep.
     */
    public final boolean isExpired() {
        return this.pin == null && !this.useAndroidCaStore;
    }

    public static KSerializer serializer() {
        return $serializer.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerTrust)) {
            return false;
        }
        ServerTrust trust = (ServerTrust) other;
        // Two entries are equal when their pins match (two null pins count as a match) and their
        // flags are the same.
        return Intrinsics.areEqual(this.pin, trust.pin) && this.useAndroidCaStore == trust.useAndroidCaStore;
    }

    @Override
    public final int hashCode() {
        // A null pin hashes as 0, so ServerTrust(null, true) hashes to Boolean.hashCode(true),
        // which is 1231.
        return (this.pin == null ? 0 : this.pin.hashCode()) * 31 + Boolean.hashCode(this.useAndroidCaStore);
    }

    @Override
    public final String toString() {
        return "ServerTrust(pin=" + this.pin + ", useAndroidCaStore=" + this.useAndroidCaStore + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Both elements are added as optional, so the input may leave either out without a
            // missing-field error.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.ServerTrust", INSTANCE, 2);
            pluginDescriptor.addElement("pin", true);
            pluginDescriptor.addElement("useAndroidCaStore", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // The serializers follow element order: index 0 is the nullable pin string and index 1
            // is the boolean.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
        }

        @Override
        public final ServerTrust deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // mask gathers one bit per element read: 1 for the pin and 2 for the flag.
            int mask = 0;
            String pin = null;
            boolean useAndroidCaStore = false;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                // -1 is CompositeDecoder.DECODE_DONE, meaning no elements are left.
                if (index == -1) {
                    break;
                } else if (index == 0) {
                    // A key that appears twice keeps the value read last.
                    pin = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, pin);
                    mask |= 1;
                } else if (index == 1) {
                    useAndroidCaStore = input.decodeBooleanElement(descriptor, 1);
                    mask |= 2;
                } else {
                    // Any index other than 0 or 1 ends decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new ServerTrust(mask, pin, useAndroidCaStore);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            ServerTrust trust = (ServerTrust) value;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // A default value is written only when the format asks for defaults. With plain Json,
            // ServerTrust(null, false) encodes as {} and decodes back through mask 0 to an equal
            // entry.
            if (output.shouldEncodeElementDefault(descriptor, 0) || trust.pin != null) {
                output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, trust.pin);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || trust.useAndroidCaStore) {
                output.encodeBooleanElement(descriptor, 1, trust.useAndroidCaStore);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
