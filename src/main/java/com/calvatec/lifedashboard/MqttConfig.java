/*
 * Holds MQTT publishing settings: one shared broker and, for each of the health and screen-time
 * categories, an enabled flag, a use-shared flag, a base topic and that category's own broker.
 * Every field is nullable and is declared optional in the descriptor. A config decoded from
 * partial input therefore keeps null for each missing key, and serialization writes only non-null
 * fields unless the format asks for defaults to be encoded. Deserialization collects keys in any
 * order into locals, records each key it sees as a bit in a mask, and passes the mask to the
 * synthetic constructor. copy$default builds a new instance in which only selected broker fields
 * can change.
 */
package com.calvatec.lifedashboard;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class MqttConfig {
    public static final Companion Companion = new Companion();
    public final BrokerConfig sharedBroker;
    /**
     * Null here means the value was never set or was absent from the decoded input; nothing in
     * this class replaces null with a default.
     */
    public final Boolean healthEnabled;
    public final Boolean healthUseShared;
    public final String healthBaseTopic;
    public final BrokerConfig healthOwnBroker;
    public final Boolean screenTimeEnabled;
    public final Boolean screenTimeUseShared;
    public final String screenTimeBaseTopic;
    public final BrokerConfig screenTimeOwnBroker;

    /**
     * Sets all nine fields to null, which makes it equal to a config decoded from an empty
     * structure.
     */
    public MqttConfig() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores each argument as given; null is allowed for every field.
     */
    public MqttConfig(BrokerConfig sharedBroker, Boolean healthEnabled, Boolean healthUseShared, String healthBaseTopic, BrokerConfig healthOwnBroker, Boolean screenTimeEnabled, Boolean screenTimeUseShared, String screenTimeBaseTopic, BrokerConfig screenTimeOwnBroker) {
        this.sharedBroker = sharedBroker;
        this.healthEnabled = healthEnabled;
        this.healthUseShared = healthUseShared;
        this.healthBaseTopic = healthBaseTopic;
        this.healthOwnBroker = healthOwnBroker;
        this.screenTimeEnabled = screenTimeEnabled;
        this.screenTimeUseShared = screenTimeUseShared;
        this.screenTimeBaseTopic = screenTimeBaseTopic;
        this.screenTimeOwnBroker = screenTimeOwnBroker;
    }

    // Used by the serializer; bit n of i marks field n as present, absent fields stay null.
    public MqttConfig(int i, BrokerConfig brokerConfig, Boolean bool, Boolean bool2, String str, BrokerConfig brokerConfig2, Boolean bool3, Boolean bool4, String str2, BrokerConfig brokerConfig3) {
        // Bits follow element order: 1, 2, 4 and so on up to 256. For example, mask 9 (1 + 8)
        // keeps sharedBroker and healthBaseTopic and sets the other seven fields to null, whatever
        // arguments are passed for them.
        if ((i & 1) == 0) {
            this.sharedBroker = null;
        } else {
            this.sharedBroker = brokerConfig;
        }
        if ((i & 2) == 0) {
            this.healthEnabled = null;
        } else {
            this.healthEnabled = bool;
        }
        if ((i & 4) == 0) {
            this.healthUseShared = null;
        } else {
            this.healthUseShared = bool2;
        }
        if ((i & 8) == 0) {
            this.healthBaseTopic = null;
        } else {
            this.healthBaseTopic = str;
        }
        if ((i & 16) == 0) {
            this.healthOwnBroker = null;
        } else {
            this.healthOwnBroker = brokerConfig2;
        }
        if ((i & 32) == 0) {
            this.screenTimeEnabled = null;
        } else {
            this.screenTimeEnabled = bool3;
        }
        if ((i & 64) == 0) {
            this.screenTimeUseShared = null;
        } else {
            this.screenTimeUseShared = bool4;
        }
        if ((i & 128) == 0) {
            this.screenTimeBaseTopic = null;
        } else {
            this.screenTimeBaseTopic = str2;
        }
        // Bit 256 belongs to the ninth element, screen_time_own_broker.
        if ((i & 256) == 0) {
            this.screenTimeOwnBroker = null;
        } else {
            this.screenTimeOwnBroker = brokerConfig3;
        }
    }

    /**
     * Bits 1, 16 and 256 decide each broker field. A set bit keeps mqttConfig's current broker,
     * and a clear bit uses the broker argument passed in. For example, i = 272 (16 + 256) replaces
     * only sharedBroker with the first broker argument. These are the same bit values the
     * synthetic constructor uses for those fields.
     */
    public static MqttConfig copy$default(MqttConfig mqttConfig, BrokerConfig brokerConfig, BrokerConfig brokerConfig2, BrokerConfig brokerConfig3, int i) {
        if ((i & 1) != 0) {
            brokerConfig = mqttConfig.sharedBroker;
        }
        BrokerConfig brokerConfig4 = brokerConfig;
        Boolean bool = mqttConfig.healthEnabled;
        Boolean bool2 = mqttConfig.healthUseShared;
        String str = mqttConfig.healthBaseTopic;
        if ((i & 16) != 0) {
            brokerConfig2 = mqttConfig.healthOwnBroker;
        }
        BrokerConfig brokerConfig5 = brokerConfig2;
        Boolean bool3 = mqttConfig.screenTimeEnabled;
        Boolean bool4 = mqttConfig.screenTimeUseShared;
        // The non-broker fields are always copied unchanged.
        String str2 = mqttConfig.screenTimeBaseTopic;
        if ((i & 256) != 0) {
            brokerConfig3 = mqttConfig.screenTimeOwnBroker;
        }
        mqttConfig.getClass();
        return new MqttConfig(brokerConfig4, bool, bool2, str, brokerConfig5, bool3, bool4, str2, brokerConfig3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MqttConfig)) {
            return false;
        }
        MqttConfig mqttConfig = (MqttConfig) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two configs built with no arguments
        // compare equal.
        return Intrinsics.areEqual(this.sharedBroker, mqttConfig.sharedBroker) && Intrinsics.areEqual(this.healthEnabled, mqttConfig.healthEnabled) && Intrinsics.areEqual(this.healthUseShared, mqttConfig.healthUseShared) && Intrinsics.areEqual(this.healthBaseTopic, mqttConfig.healthBaseTopic) && Intrinsics.areEqual(this.healthOwnBroker, mqttConfig.healthOwnBroker) && Intrinsics.areEqual(this.screenTimeEnabled, mqttConfig.screenTimeEnabled) && Intrinsics.areEqual(this.screenTimeUseShared, mqttConfig.screenTimeUseShared) && Intrinsics.areEqual(this.screenTimeBaseTopic, mqttConfig.screenTimeBaseTopic) && Intrinsics.areEqual(this.screenTimeOwnBroker, mqttConfig.screenTimeOwnBroker);
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0, and the multiply-by-31 chain weights fields in declaration
        // order. For example, a config with only screenTimeOwnBroker set hashes to exactly that
        // broker's hash.
        int iHashCode = this.sharedBroker == null ? 0 : this.sharedBroker.hashCode();
        Boolean bool = this.healthEnabled;
        int iHashCode2 = bool == null ? 0 : bool.hashCode();
        Boolean bool2 = this.healthUseShared;
        int iHashCode3 = bool2 == null ? 0 : bool2.hashCode();
        String str = this.healthBaseTopic;
        int iHashCode4 = str == null ? 0 : str.hashCode();
        BrokerConfig brokerConfig = this.healthOwnBroker;
        int iHashCode5 = brokerConfig == null ? 0 : brokerConfig.hashCode();
        Boolean bool3 = this.screenTimeEnabled;
        int iHashCode6 = bool3 == null ? 0 : bool3.hashCode();
        Boolean bool4 = this.screenTimeUseShared;
        int iHashCode7 = bool4 == null ? 0 : bool4.hashCode();
        String str2 = this.screenTimeBaseTopic;
        int iHashCode8 = str2 == null ? 0 : str2.hashCode();
        BrokerConfig brokerConfig2 = this.screenTimeOwnBroker;
        return (((((((((((((((iHashCode * 31) + iHashCode2) * 31) + iHashCode3) * 31) + iHashCode4) * 31) + iHashCode5) * 31) + iHashCode6) * 31) + iHashCode7) * 31) + iHashCode8) * 31) + (brokerConfig2 != null ? brokerConfig2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // A null field prints as "null"; the shared broker is labelled "shared", which matches its
        // serial name.
        return "MqttConfig(shared=" + this.sharedBroker + ", healthEnabled=" + this.healthEnabled + ", healthUseShared=" + this.healthUseShared + ", healthBaseTopic=" + this.healthBaseTopic + ", healthOwnBroker=" + this.healthOwnBroker + ", screenTimeEnabled=" + this.screenTimeEnabled + ", screenTimeUseShared=" + this.screenTimeUseShared + ", screenTimeBaseTopic=" + this.screenTimeBaseTopic + ", screenTimeOwnBroker=" + this.screenTimeOwnBroker + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return MqttConfig.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // This instance is stored in INSTANCE and also handed to the descriptor as its owning
            // serializer.
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Nine elements in field order, each added with optional set to true, so deserialize
            // accepts input that lacks any of them.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(MqttConfig.class.getName(), $serializer, 9);
            generatedDescriptor.addElement("shared", true);
            generatedDescriptor.addElement("health_enabled", true);
            generatedDescriptor.addElement("health_use_shared", true);
            generatedDescriptor.addElement("health_base_topic", true);
            generatedDescriptor.addElement("health_own_broker", true);
            generatedDescriptor.addElement("screen_time_enabled", true);
            generatedDescriptor.addElement("screen_time_use_shared", true);
            generatedDescriptor.addElement("screen_time_base_topic", true);
            generatedDescriptor.addElement("screen_time_own_broker", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface method; an argument that is not an MqttConfig fails
            // the cast with ClassCastException.
            serialize(encoder, (MqttConfig) o);
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Child serializers are listed in element-index order, and each is wrapped as nullable
            // so that an explicit null is accepted for every element.
            KSerializer sharedSerializer = BuiltinSerializersKt.getNullable(BrokerConfig.$serializer.INSTANCE);
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            KSerializer healthEnabledSerializer = BuiltinSerializersKt.getNullable(booleanSerializer);
            KSerializer healthUseSharedSerializer = BuiltinSerializersKt.getNullable(booleanSerializer);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{sharedSerializer, healthEnabledSerializer, healthUseSharedSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(BrokerConfig.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(BrokerConfig.$serializer.INSTANCE)};
        }

        @Override
        public final MqttConfig deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // The locals start as null, so an element missing from the input stays null and its
            // bit in the mask stays clear.
            BrokerConfig shared = null;
            Boolean healthEnabled = null;
            Boolean healthUseShared = null;
            String healthBaseTopic = null;
            BrokerConfig healthOwnBroker = null;
            Boolean screenTimeEnabled = null;
            Boolean screenTimeUseShared = null;
            String screenTimeBaseTopic = null;
            BrokerConfig screenTimeOwnBroker = null;
            boolean more = true;
            int i = 0;
            while (more) {
                // Elements may arrive in any order. Each decode call receives the value decoded so
                // far for that element, and a repeated key sets the same bit again.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        more = false;
                        break;
                    case 0:
                        shared = (BrokerConfig) composite.decodeNullableSerializableElement(descriptor, 0, BrokerConfig.$serializer.INSTANCE, shared);
                        i |= 1;
                        break;
                    case 1:
                        healthEnabled = (Boolean) composite.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, healthEnabled);
                        i |= 2;
                        break;
                    case 2:
                        healthUseShared = (Boolean) composite.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, healthUseShared);
                        i |= 4;
                        break;
                    case 3:
                        healthBaseTopic = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, healthBaseTopic);
                        i |= 8;
                        break;
                    case 4:
                        healthOwnBroker = (BrokerConfig) composite.decodeNullableSerializableElement(descriptor, 4, BrokerConfig.$serializer.INSTANCE, healthOwnBroker);
                        i |= 16;
                        break;
                    case 5:
                        screenTimeEnabled = (Boolean) composite.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, screenTimeEnabled);
                        i |= 32;
                        break;
                    case 6:
                        screenTimeUseShared = (Boolean) composite.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer.INSTANCE, screenTimeUseShared);
                        i |= 64;
                        break;
                    case 7:
                        screenTimeBaseTopic = (String) composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, screenTimeBaseTopic);
                        i |= 128;
                        break;
                    case 8:
                        screenTimeOwnBroker = (BrokerConfig) composite.decodeNullableSerializableElement(descriptor, 8, BrokerConfig.$serializer.INSTANCE, screenTimeOwnBroker);
                        i |= 256;
                        break;
                    // Any index other than -1 through 8 throws UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor);
            // Example: input that contains only health_enabled and screen_time_enabled yields i =
            // 2 | 32 = 34, so every other field is null.
            return new MqttConfig(i, shared, healthEnabled, healthUseShared, healthBaseTopic, healthOwnBroker, screenTimeEnabled, screenTimeUseShared, screenTimeBaseTopic, screenTimeOwnBroker);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MqttConfig mqttConfig) {
            encoder.getClass();
            // Both getClass() calls act as null checks on the arguments.
            mqttConfig.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Null is the default for every field, so a null field is skipped unless the encoder
            // asks for defaults. With defaults skipped, MqttConfig() encodes as an empty
            // structure, and decoding that structure gives back an equal config.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || mqttConfig.sharedBroker != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, BrokerConfig.$serializer.INSTANCE, mqttConfig.sharedBroker);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || mqttConfig.healthEnabled != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, mqttConfig.healthEnabled);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || mqttConfig.healthUseShared != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, mqttConfig.healthUseShared);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || mqttConfig.healthBaseTopic != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, mqttConfig.healthBaseTopic);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || mqttConfig.healthOwnBroker != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, BrokerConfig.$serializer.INSTANCE, mqttConfig.healthOwnBroker);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || mqttConfig.screenTimeEnabled != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, BooleanSerializer.INSTANCE, mqttConfig.screenTimeEnabled);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || mqttConfig.screenTimeUseShared != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer.INSTANCE, mqttConfig.screenTimeUseShared);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || mqttConfig.screenTimeBaseTopic != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, mqttConfig.screenTimeBaseTopic);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 8) || mqttConfig.screenTimeOwnBroker != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 8, BrokerConfig.$serializer.INSTANCE, mqttConfig.screenTimeOwnBroker);
            }
            // Elements are written in index order 0 to 8, each guarded by the same
            // default-or-non-null test.
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // MqttConfig has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
