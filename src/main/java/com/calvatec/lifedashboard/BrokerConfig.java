/*
 * Describes one MQTT broker connection and its kotlinx.serialization serializer. The serializer
 * reads every key as optional and fills defaults through the mask constructor, while writing only
 * values that differ from those defaults. The serial name of useTls is use_tls, so stored text
 * uses the snake case key. Beyond holding data, the class tells callers whether it has usable
 * credentials and which field, if any, fails validation, checking host before port.
 */
package com.calvatec.lifedashboard;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.BrokerField;
import unnamed.HomeAssistantUtils;

/**
 * One MQTT broker as kept in MqttConfig (shared, health own, screen time own). Every key is
 * optional: host "", port 1883, no TLS, no username and no password when absent.
 */
public final class BrokerConfig {
    public static final Companion Companion = new Companion();
    /**
     * Never null; an empty host is the default and passes validate.
     */
    public final String host;
    /**
     * 1883 when the key is absent; validate accepts 1 to 65535.
     */
    public final int port;
    public final boolean useTls;
    /**
     * username and password may be null, meaning not set; hasCredentials also treats a blank
     * string as no credential.
     */
    public final String username;
    public final String password;

    public BrokerConfig(String host, int port, boolean useTls, String username, String password) {
        // Only host is checked for null; username and password accept null.
        host.getClass();
        this.host = host;
        this.port = port;
        this.useTls = useTls;
        this.username = username;
        this.password = password;
    }

    // Used by the serializer; bit n of i marks field n as present, absent fields take their default.
    public BrokerConfig(int i, String host, int port, boolean useTls, String username, String password) {
        // Example: decoding {"host":"h"} sets only bit 0, giving port 1883, no TLS and a null
        // username and password.
        this.host = (i & 1) == 0 ? "" : host;
        this.port = (i & 2) == 0 ? 1883 : port;
        this.useTls = (i & 4) == 0 ? false : useTls;
        this.username = (i & 8) == 0 ? null : username;
        this.password = (i & 16) == 0 ? null : password;
    }

    /**
     * True when the broker carries credentials, that is a username or a password that is not
     * blank.
     */
    public final boolean hasCredentials() {
        // Example: a username of spaces with a null password gives false; a null username with
        // password "p" gives true.
        return (username != null && !StringsKt.isBlank(username)) || (password != null && !StringsKt.isBlank(password));
    }

    /**
     * The first setting this device cannot use: a host that is set but not valid, then a port
     * outside 1 to 65535. Null when both can be used.
     */
    public final BrokerField validate() {
        // A blank host skips the host check, so an unset broker with port 1883 is valid. Example:
        // an invalid host with port 0 reports HOST, because the port is checked only after the
        // host passes.
        return !StringsKt.isBlank(host) && !HomeAssistantUtils.isValidHost(host) ? BrokerField.HOST : (port < 1 || port > 65535 ? BrokerField.PORT : null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrokerConfig)) {
            return false;
        }
        BrokerConfig brokerConfig = (BrokerConfig) obj;
        // All five fields take part, the password included.
        return Intrinsics.areEqual(this.host, brokerConfig.host) && this.port == brokerConfig.port && this.useTls == brokerConfig.useTls && Intrinsics.areEqual(this.username, brokerConfig.username) && Intrinsics.areEqual(this.password, brokerConfig.password);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with factor 31 in declaration order, using 0 for a null username or
        // password, consistent with equals.
        int result = ((((this.host.hashCode() * 31) + Integer.hashCode(this.port)) * 31) + Boolean.hashCode(this.useTls)) * 31;
        result = (result + (this.username == null ? 0 : this.username.hashCode())) * 31;
        return result + (this.password == null ? 0 : this.password.hashCode());
    }

    @Override
    public final String toString() {
        return "BrokerConfig(host=" + this.host + ", port=" + this.port + ", useTls=" + this.useTls + ", username=" + this.username + ", password=" + this.password + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return BrokerConfig.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(BrokerConfig.class.getName(), $serializer, 5);
            // Every element is added as optional, so no key is required when decoding.
            generatedDescriptor.addElement("host", true);
            generatedDescriptor.addElement("port", true);
            // The stored key is use_tls although the field is useTls.
            generatedDescriptor.addElement("use_tls", true);
            generatedDescriptor.addElement("username", true);
            generatedDescriptor.addElement("password", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (BrokerConfig) o);
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Only username and password are nullable; host, port and the TLS flag are not.
            return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final BrokerConfig deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String host = null;
            int port = 0;
            boolean useTls = false;
            String username = null;
            String password = null;
            boolean more = true;
            int i = 0;
            while (more) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        more = false;
                        break;
                    case 0:
                        // Each present key sets its bit in i, so the constructor can tell a
                        // decoded value from one never seen, even when the two are equal.
                        host = composite.decodeStringElement(descriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        port = composite.decodeIntElement(descriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        useTls = composite.decodeBooleanElement(descriptor, 2);
                        i |= 4;
                        break;
                    case 3:
                        // A JSON null for username still sets bit 3, leaving the field null just
                        // as if the key were absent.
                        username = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, username);
                        i |= 8;
                        break;
                    case 4:
                        password = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, password);
                        i |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor);
            // The bit mask decides which decoded values are kept; the constructor replaces
            // untouched locals with defaults.
            return new BrokerConfig(i, host, port, useTls, username, password);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, BrokerConfig brokerConfig) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // A field still at its default is written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(brokerConfig.host, "")) {
                output.encodeStringElement(serialDescriptor, 0, brokerConfig.host);
            }
            // Example: port 8883 is written; port 1883 is left out unless defaults are requested.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || brokerConfig.port != 1883) {
                output.encodeIntElement(serialDescriptor, 1, brokerConfig.port);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || brokerConfig.useTls) {
                output.encodeBooleanElement(serialDescriptor, 2, brokerConfig.useTls);
            }
            // A null username or password is written only when defaults are requested, so
            // otherwise a broker without credentials stores neither key.
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || brokerConfig.username != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, brokerConfig.username);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || brokerConfig.password != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, brokerConfig.password);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
