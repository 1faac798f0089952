/*
 * Holds one exported settings backup (a version number, platform and export metadata, the health
 * and screen-time sections, the MQTT settings and the options) and converts it to and from JSON
 * through the nested $serializer. Decoding reads each JSON key into a local, records in a bit mask
 * which keys appeared, and passes the mask to the mask-taking constructor, which fills every
 * absent field with its default: version 1, null strings, and freshly built config objects.
 * Encoding mirrors this by skipping fields that equal those defaults unless the encoder asks for
 * defaults. The instance methods then inspect a loaded backup: broker validation results, secrets
 * or credentials, header validity, and whether the platform is iOS.
 */
package com.calvatec.lifedashboard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.BrokerField;
import unnamed.HeaderProblem;
import unnamed.LazyInitializer;
import unnamed.WebhookHelpers;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.collections.ArraysKt;
import kotlinx.serialization.UnknownFieldException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Every field is final and public, so a change means building a new instance, as copy does.
 */
public final class ConfigBackup {

    /**
     * Becomes 1 when the JSON has no version key, and serialize omits it when it equals 1 unless
     * defaults are requested.
     */
    public final int version;
    /**
     * Compared by isIos against the exact string "ios"; null when the JSON had no platform key.
     */
    public final String platform;
    /**
     * Read and written under the JSON key exported_at, as appVersion is under app_version; both
     * are null when absent.
     */
    public final String exportedAt;
    public final String appVersion;
    /**
     * An absent health or screen_time key decodes to a new SectionConfig(). hasSecrets,
     * hasInvalidEntries and hashCode dereference both sections directly.
     */
    public final SectionConfig health;
    public final SectionConfig screenTime;
    /**
     * Carries three broker slots (sharedBroker, healthOwnBroker, screenTimeOwnBroker), any of
     * which may be null; collectBrokerKeys and hasSecrets skip null slots.
     */
    public final MqttConfig mqtt;
    public final OptionsConfig options;

    public static final Companion Companion = new Companion();
    public static final Lazy lazySerializer = LazyKt.lazy(new LazyInitializer((byte) 8));
    /**
     * The Json instance a backup file is written and read with.
     */
    public static final Json json = Json.Default;

    /**
     * Returns the same singleton as Companion.serializer(); hand it to a Json instance such as
     * json to encode or decode a backup.
     */
    public static KSerializer<ConfigBackup> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * Stores every argument as given, with no null checks and no defaults; only the mask-taking
     * constructor below applies defaults.
     */
    public ConfigBackup(int version, String platform, String exportedAt, String appVersion, SectionConfig health, SectionConfig screenTime, MqttConfig mqtt, OptionsConfig options) {
        this.version = version;
        this.platform = platform;
        this.exportedAt = exportedAt;
        this.appVersion = appVersion;
        this.health = health;
        this.screenTime = screenTime;
        this.mqtt = mqtt;
        this.options = options;
    }

    // A set bit in the mask keeps the backup's own value instead of the given one.
    public static ConfigBackup copy(ConfigBackup backup, SectionConfig health, SectionConfig screenTime, MqttConfig mqtt, OptionsConfig options, int mask) {
        // Bits 0x10, 0x20, 0x40 and 0x80 are the same positions the deserializer uses for health,
        // screenTime, mqtt and options. Lower bits are ignored, and version, platform, exportedAt
        // and appVersion always come from backup. Example: mask 0x50 keeps backup.health and
        // backup.mqtt and takes the given screenTime and options.
        SectionConfig newHealth = (mask & 0x10) != 0 ? backup.health : health;
        SectionConfig newScreenTime = (mask & 0x20) != 0 ? backup.screenTime : screenTime;
        MqttConfig newMqtt = (mask & 0x40) != 0 ? backup.mqtt : mqtt;
        OptionsConfig newOptions = (mask & 0x80) != 0 ? backup.options : options;
        return new ConfigBackup(backup.version, backup.platform, backup.exportedAt, backup.appVersion, newHealth, newScreenTime, newMqtt, newOptions);
    }

    public final Set collectBrokerKeys() {
        // filterNotNull drops empty broker slots, so an MQTT config with only a shared broker
        // yields a one-element list.
        List brokers = ArraysKt.filterNotNull(new BrokerConfig[]{mqtt.sharedBroker, mqtt.healthOwnBroker, mqtt.screenTimeOwnBroker});
        ArrayList keys = new ArrayList();
        Iterator it = brokers.iterator();
        while (it.hasNext()) {
            // A broker whose validate() returns null contributes nothing; only non-null results
            // are collected.
            BrokerField key = ((BrokerConfig) it.next()).validate();
            if (key != null) {
                keys.add(key);
            }
        }
        // Converting to a set collapses equal results, so two brokers that validate to equal
        // BrokerField values count once.
        return CollectionsKt.toSet(keys);
    }

    /**
     * Returns true as soon as either section holds secrets, or any broker that is present carries credentials.
     * Broker slots may be null and are skipped then.
     */
    public final boolean hasSecrets() {
        return health.hasSecrets() || screenTime.hasSecrets()
                || (mqtt.sharedBroker != null && mqtt.sharedBroker.hasCredentials())
                || (mqtt.healthOwnBroker != null && mqtt.healthOwnBroker.hasCredentials())
                || (mqtt.screenTimeOwnBroker != null && mqtt.screenTimeOwnBroker.hasCredentials());
    }

    /**
     * Returns true at the first header that fails WebhookHelpers validation. It scans health, then
     * screenTime, and within each section checks the section's own headers before each
     * destination's headers. It returns false only after every header has passed.
     */
    public final boolean hasInvalidEntries() {

        List sections = CollectionsKt.listOf(new SectionConfig[]{health, screenTime});
        if (!sections.isEmpty()) {
            Iterator it = sections.iterator();
            while (it.hasNext()) {
                SectionConfig section = (SectionConfig) it.next();
                Map headers = section.headers;
                // getClass() acts as a null check: a null headers map throws NullPointerException
                // here instead of counting as empty.
                headers.getClass();
                Iterator it2 = ((Iterable) headers.entrySet()).iterator();
                Object firstInvalidHeader = null;
                while (true) {
                    if (it2.hasNext()) {
                        Object e = it2.next();
                        Map.Entry entry = (Map.Entry) e;
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        // The name is checked first. A bad name gives HeaderProblem(key, false)
                        // and its value is not examined. A valid name with a bad value gives
                        // HeaderProblem(key, true). Only whether a problem exists is used below,
                        // not which kind.
                        firstInvalidHeader = !WebhookHelpers.isValidHeaderName(key) ? new HeaderProblem(key,  false) : !WebhookHelpers.isValidHeaderValue(value) ? new HeaderProblem(key,  true) : null;
                        if (firstInvalidHeader != null) {
                            // Stops at the first problem; the remaining entries of this map are
                            // not examined.
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (firstInvalidHeader != null) {
                    return true;
                }
                List destinations = section.destinations;
                // A null destinations list is treated as empty, unlike a null headers map, which
                // throws.
                if (destinations == null) {
                    destinations = EmptyList.INSTANCE;
                }
                if (!destinations.isEmpty()) {
                    Iterator destIt = destinations.iterator();
                    while (destIt.hasNext()) {
                        DestinationConfig destination = (DestinationConfig) destIt.next();
                        Map headers2 = destination.headers;
                        // Same null check as for section headers: a destination with a null
                        // headers map throws NullPointerException.
                        headers2.getClass();
                        Iterator it3 = ((Iterable) headers2.entrySet()).iterator();
                        Object firstInvalidDestHeader = null;
                        while (true) {
                            if (it3.hasNext()) {
                                Object e2 = it3.next();
                                Map.Entry entry2 = (Map.Entry) e2;
                                String key2 = (String) entry2.getKey();
                                String value2 = (String) entry2.getValue();
                                // Same name-then-value rule as for the section's own headers.
                                firstInvalidDestHeader = !WebhookHelpers.isValidHeaderName(key2) ? new HeaderProblem(key2,  false) : !WebhookHelpers.isValidHeaderValue(value2) ? new HeaderProblem(key2,  true) : null;
                                if (firstInvalidDestHeader != null) {
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (firstInvalidDestHeader != null) {
                            return true;
                        }
                    }
                }
            }
        }
        // Reached when neither section nor any of their destinations has an invalid header,
        // including when every map is empty.
        return false;
    }

    public final boolean isIos() {
        // Case-sensitive and null-tolerant: a null platform, or "iOS", returns false.
        return Intrinsics.areEqual(platform, "ios");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConfigBackup other) {
                // Compares all eight fields; the nested config objects are compared through their
                // own equals.
                if (version != other.version || !Intrinsics.areEqual(platform, other.platform) || !Intrinsics.areEqual(exportedAt, other.exportedAt) || !Intrinsics.areEqual(appVersion, other.appVersion) || !Intrinsics.areEqual(health, other.health) || !Intrinsics.areEqual(screenTime, other.screenTime) || !Intrinsics.areEqual(mqtt, other.mqtt) || !Intrinsics.areEqual(options, other.options)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines fields in declaration order with the usual multiplier of 31. Null strings
        // contribute 0, while the four config objects are hashed without a null check.
        int i = ((Integer.hashCode(version) * 31) + (platform == null ? 0 : platform.hashCode())) * 31;
        String str = exportedAt;
        return ((((((((((i + (str == null ? 0 : str.hashCode())) * 31) + (appVersion != null ? appVersion.hashCode() : 0)) * 31) + health.hashCode()) * 31) + screenTime.hashCode()) * 31) + mqtt.hashCode()) * 31) + options.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfigBackup(version=" + version + ", platform=" + platform + ", exportedAt=" + exportedAt + ", appVersion=" + appVersion + ", health=" + health + ", screenTime=" + screenTime + ", mqtt=" + mqtt + ", options=" + options + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private  $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order must match element indices 0 to 7 registered in the static block; the
            // three strings are wrapped as nullable.
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), SectionConfig.$serializer.INSTANCE, SectionConfig.$serializer.INSTANCE, MqttConfig.$serializer.INSTANCE, OptionsConfig.$serializer.INSTANCE};
        }

        @Override
        public final ConfigBackup deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            int mask = 0;
            int version = 0;
            String platform = null;
            String exportedAt = null;
            String appVersion = null;
            SectionConfig health = null;
            SectionConfig screenTime = null;
            MqttConfig mqtt = null;
            OptionsConfig options = null;
            boolean reading = true;
            // Reads keys in whatever order the input gives them until decodeElementIndex returns
            // -1, the end-of-structure marker.
            while (reading) {
                int index = input.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        version = input.decodeIntElement(descriptor2, 0);
                        // Each element read sets its own bit, from 1 for version up to 128 for
                        // options, so the mask records exactly which keys were present.
                        mask |= 1;
                        continue;
                    case 1:
                        // The current value is passed as the previous one, which the decoder may
                        // use if the same key appears again.
                        platform = (String) input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, platform);
                        mask |= 2;
                        continue;
                    case 2:
                        exportedAt = (String) input.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, exportedAt);
                        mask |= 4;
                        continue;
                    case 3:
                        appVersion = (String) input.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, appVersion);
                        mask |= 8;
                        continue;
                    case 4:
                        health = (SectionConfig) input.decodeSerializableElement(descriptor2, 4, SectionConfig.$serializer.INSTANCE, health);
                        mask |= 16;
                        continue;
                    case 5:
                        screenTime = (SectionConfig) input.decodeSerializableElement(descriptor2, 5, SectionConfig.$serializer.INSTANCE, screenTime);
                        mask |= 32;
                        continue;
                    case 6:
                        mqtt = (MqttConfig) input.decodeSerializableElement(descriptor2, 6, MqttConfig.$serializer.INSTANCE, mqtt);
                        mask |= 64;
                        continue;
                    case 7:
                        options = (OptionsConfig) input.decodeSerializableElement(descriptor2, 7, OptionsConfig.$serializer.INSTANCE, options);
                        mask |= 128;
                        continue;
                    default:
                        // Any index outside 0 to 7 raises UnknownFieldException carrying that
                        // index.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor2);
            // Example: input {"version":2,"mqtt":{...}} leaves mask = 1 | 64 = 65. The constructor
            // keeps version 2 and the decoded mqtt, sets the strings to null, and builds default
            // health, screenTime and options.
            return new ConfigBackup(mask, version, platform, exportedAt, appVersion, health, screenTime, mqtt, options);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ConfigBackup) o);
        }

        public final void serialize(Encoder encoder, ConfigBackup value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // Each element is written only when the encoder asks for defaults or the value differs
            // from its default. Example: with Json.Default, which does not encode defaults, a
            // backup with version 1, null strings and default config objects encodes as {}.
            if (output.shouldEncodeElementDefault(descriptor2, 0) || value.version != 1) {
                output.encodeIntElement(descriptor2, 0, value.version);
            }
            // platform is written whenever it is non-null and skipped when null, whatever
            // shouldEncodeElementDefault says, so a null platform never appears in the output.
            if (value.platform != null) {
                output.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.platform);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 2) || value.exportedAt != null) {
                output.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.exportedAt);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 3) || value.appVersion != null) {
                output.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, value.appVersion);
            }
            // Whether health counts as a default is decided by equality with a freshly built
            // SectionConfig, so SectionConfig.equals must compare contents. The same holds for the
            // three checks below.
            if (output.shouldEncodeElementDefault(descriptor2, 4) || !Intrinsics.areEqual(value.health, new SectionConfig())) {
                output.encodeSerializableElement(descriptor2, 4, SectionConfig.$serializer.INSTANCE, value.health);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 5) || !Intrinsics.areEqual(value.screenTime, new SectionConfig())) {
                output.encodeSerializableElement(descriptor2, 5, SectionConfig.$serializer.INSTANCE, value.screenTime);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 6) || !Intrinsics.areEqual(value.mqtt, new MqttConfig())) {
                output.encodeSerializableElement(descriptor2, 6, MqttConfig.$serializer.INSTANCE, value.mqtt);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 7) || !Intrinsics.areEqual(value.options, new OptionsConfig())) {
                output.encodeSerializableElement(descriptor2, 7, OptionsConfig.$serializer.INSTANCE, value.options);
            }
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // These element names are the JSON keys; exported_at, app_version and screen_time
            // differ from the Java field names.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.ConfigBackup", INSTANCE, 8);
            // true marks each element optional, so an object missing any or all of the keys still
            // decodes.
            pluginGeneratedSerialDescriptor.addElement("version", true);
            pluginGeneratedSerialDescriptor.addElement("platform", true);
            pluginGeneratedSerialDescriptor.addElement("exported_at", true);
            pluginGeneratedSerialDescriptor.addElement("app_version", true);
            pluginGeneratedSerialDescriptor.addElement("health", true);
            pluginGeneratedSerialDescriptor.addElement("screen_time", true);
            pluginGeneratedSerialDescriptor.addElement("mqtt", true);
            pluginGeneratedSerialDescriptor.addElement("options", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    // A missing bit in the mask means the field was absent and takes its default.
    public ConfigBackup(int mask, int version, String platform, String exportedAt, String appVersion, SectionConfig health, SectionConfig screenTime, MqttConfig mqtt, OptionsConfig options) {
        // Defaults for absent bits are version 1, null for the three strings, and a new
        // SectionConfig, MqttConfig or OptionsConfig for each object field. Arguments passed for
        // unset bits are ignored.
        if ((mask & 1) == 0) {
            this.version = 1;
        }
        else {
            this.version = version;
        }
        if ((mask & 2) == 0) {
            this.platform = null;
        }
        else {
            this.platform = platform;
        }
        if ((mask & 4) == 0) {
            this.exportedAt = null;
        }
        else {
            this.exportedAt = exportedAt;
        }
        if ((mask & 8) == 0) {
            this.appVersion = null;
        }
        else {
            this.appVersion = appVersion;
        }
        if ((mask & 16) == 0) {
            this.health = new SectionConfig();
        }
        else {
            this.health = health;
        }
        if ((mask & 32) == 0) {
            this.screenTime = new SectionConfig();
        }
        else {
            this.screenTime = screenTime;
        }
        if ((mask & 64) == 0) {
            this.mqtt = new MqttConfig();
        }
        else {
            this.mqtt = mqtt;
        }
        if ((mask & 128) == 0) {
            this.options = new OptionsConfig();
        }
        else {
            this.options = options;
        }
    }

    public static final class Companion {

        /**
         * Returns the same $serializer singleton as the static serializer().
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
