/*
 * Holds one section's webhook settings as an immutable value: URL lists, a header map, a signing
 * secret, an interval, several optional text settings and a list of DestinationConfig entries. It
 * also provides a kotlinx.serialization serializer that uses snake_case element names. Every
 * element is optional on the wire. deserialize marks each element it reads as a bit in seen, and
 * the bitmask constructor fills in defaults for the rest: an empty map for headers, an empty list
 * for urlsWithoutHeaders, and null for everything else. serialize omits fields that still hold
 * those defaults, so a round trip leaves unset fields unset. hasSecrets inspects the headers and
 * signing secrets of the section and its destinations, while withValidHeaders and withoutSecrets
 * rebuild them through copyWith.
 */
package com.calvatec.lifedashboard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.HashUtils;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import unnamed.MiscUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.SerializerFactory;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.StringBuilderUtils;
import kotlin.text.StringsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import unnamed.WebhookHelpers;

public final class SectionConfig {
    public static final Companion Companion = new Companion();
    // Serializers per field, created lazily; null where a built-in serializer is used
    public static final Lazy[] $childSerializers;
    public final List webhookUrls;
    /**
     * Defaults to an empty map rather than null. hasSecrets and withValidHeaders call methods on
     * it directly, so it must not be null.
     */
    public final Map headers;
    public final String signingSecret;
    public final Integer syncIntervalMinutes;
    public final String syncMode;
    public final String syncTimes;
    public final String syncDays;
    public final String quietFrom;
    public final String quietTo;
    /**
     * Defaults to an empty list. serialize compares it against that same EmptyList to decide
     * whether to omit it.
     */
    public final List urlsWithoutHeaders;
    /**
     * Null when absent. hasSecrets treats null like an empty list, and the two rebuilding methods
     * leave a null list null.
     */
    public final List destinations;

    static {
        // Array slots follow the element indexes. Slot 0 (webhookUrls), 1 (headers), 9
        // (urlsWithoutHeaders) and 10 (destinations) get lazily built serializers. The null slots
        // 2 to 8 are the string fields and the interval, which use StringSerializer and
        // IntSerializer directly.
        SerializerFactory factory = new SerializerFactory((byte) 12);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        $childSerializers = new Lazy[]{LazyKt.lazy(mode, factory), LazyKt.lazy(mode, new SerializerFactory((byte) 13)), null, null, null, null, null, null, null,
                LazyKt.lazy(mode, new SerializerFactory((byte) 14)), LazyKt.lazy(mode, new SerializerFactory((byte) 15))};
    }

    /**
     * Used by deserialize, where bit 1 << i stands for element i in descriptor order. For
     * instance, a payload with only signing_secret and quiet_to gives seen 4 | 256 = 260. Those
     * two fields take the decoded values, headers becomes the empty map, urlsWithoutHeaders
     * becomes EmptyList, and the rest become null.
     */
    public SectionConfig(int seen, List webhookUrls, Map headers, String signingSecret, Integer syncIntervalMinutes, String syncMode, String syncTimes, String syncDays, String quietFrom, String quietTo, List urlsWithoutHeaders, List destinations) {
        // Each bit of seen marks a decoded field; missing fields take their defaults
        if ((seen & 1) == 0) {
            this.webhookUrls = null;
        } else {
            this.webhookUrls = webhookUrls;
        }
        if ((seen & 2) == 0) {
            this.headers = MapsKt.emptyMap();
        } else {
            this.headers = headers;
        }
        if ((seen & 4) == 0) {
            this.signingSecret = null;
        } else {
            this.signingSecret = signingSecret;
        }
        if ((seen & 8) == 0) {
            this.syncIntervalMinutes = null;
        } else {
            this.syncIntervalMinutes = syncIntervalMinutes;
        }
        if ((seen & 16) == 0) {
            this.syncMode = null;
        } else {
            this.syncMode = syncMode;
        }
        if ((seen & 32) == 0) {
            this.syncTimes = null;
        } else {
            this.syncTimes = syncTimes;
        }
        if ((seen & 64) == 0) {
            this.syncDays = null;
        } else {
            this.syncDays = syncDays;
        }
        if ((seen & 128) == 0) {
            this.quietFrom = null;
        } else {
            this.quietFrom = quietFrom;
        }
        if ((seen & 256) == 0) {
            this.quietTo = null;
        } else {
            this.quietTo = quietTo;
        }
        if ((seen & 512) == 0) {
            this.urlsWithoutHeaders = EmptyList.INSTANCE;
        } else {
            this.urlsWithoutHeaders = urlsWithoutHeaders;
        }
        if ((seen & 1024) == 0) {
            this.destinations = null;
        } else {
            this.destinations = destinations;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SectionConfig)) return false;
        SectionConfig sectionConfig = (SectionConfig) obj;
        if (!Intrinsics.areEqual(webhookUrls, sectionConfig.webhookUrls)) return false;
        if (!Intrinsics.areEqual(headers, sectionConfig.headers)) return false;
        if (!Intrinsics.areEqual(signingSecret, sectionConfig.signingSecret)) return false;
        if (!Intrinsics.areEqual(syncIntervalMinutes, sectionConfig.syncIntervalMinutes)) return false;
        if (!Intrinsics.areEqual(syncMode, sectionConfig.syncMode)) return false;
        if (!Intrinsics.areEqual(syncTimes, sectionConfig.syncTimes)) return false;
        if (!Intrinsics.areEqual(syncDays, sectionConfig.syncDays)) return false;
        if (!Intrinsics.areEqual(quietFrom, sectionConfig.quietFrom)) return false;
        if (!Intrinsics.areEqual(quietTo, sectionConfig.quietTo)) return false;
        if (!Intrinsics.areEqual(urlsWithoutHeaders, sectionConfig.urlsWithoutHeaders)) return false;
        if (!Intrinsics.areEqual(destinations, sectionConfig.destinations)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same eleven fields that equals compares, in the same order, with a factor
        // of 31 and with null fields contributing 0, so equal configs hash alike.
        int result = HashUtils.mixMap((webhookUrls == null ? 0 : webhookUrls.hashCode()) * 31, 31, headers);
        result = (result + (signingSecret == null ? 0 : signingSecret.hashCode())) * 31;
        result = (result + (syncIntervalMinutes == null ? 0 : syncIntervalMinutes.hashCode())) * 31;
        result = (result + (syncMode == null ? 0 : syncMode.hashCode())) * 31;
        result = (result + (syncTimes == null ? 0 : syncTimes.hashCode())) * 31;
        result = (result + (syncDays == null ? 0 : syncDays.hashCode())) * 31;
        result = (result + (quietFrom == null ? 0 : quietFrom.hashCode())) * 31;
        result = StringBuilderUtils.mixList((result + (quietTo == null ? 0 : quietTo.hashCode())) * 31, 31, urlsWithoutHeaders);
        return result + (destinations != null ? destinations.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints each field under its Kotlin name in declaration order, not under the snake_case
        // wire names.
        StringBuilder sb = new StringBuilder("SectionConfig(webhookUrls=");
        sb.append(webhookUrls);
        sb.append(", headers=");
        sb.append(headers);
        sb.append(", signingSecret=");
        sb.append(signingSecret);
        sb.append(", syncIntervalMinutes=");
        sb.append(syncIntervalMinutes);
        sb.append(", syncMode=");
        MiscUtils.appendStrings(sb, syncMode, ", syncTimes=", syncTimes, ", syncDays=");
        MiscUtils.appendStrings(sb, syncDays, ", quietFrom=", quietFrom, ", quietTo=");
        return sb.append(quietTo).append(", urlsWithoutHeaders=").append(urlsWithoutHeaders).append(", destinations=").append(destinations)
                .append(")").toString();
    }

    public static final class Companion {
        /**
         * Returns the single shared serializer, the object to hand to a format for this type.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Wire names are snake_case, and every element is optional (true), so input may leave
            // out any of them. The order in which elements are added sets the indexes 0 to 10 used
            // by the switch in deserialize and by $childSerializers.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.SectionConfig", INSTANCE, 11);
            generatedDescriptor.addElement("webhook_urls", true);
            generatedDescriptor.addElement("headers", true);
            generatedDescriptor.addElement("signing_secret", true);
            generatedDescriptor.addElement("sync_interval_minutes", true);
            generatedDescriptor.addElement("sync_mode", true);
            generatedDescriptor.addElement("sync_times", true);
            generatedDescriptor.addElement("sync_days", true);
            generatedDescriptor.addElement("quiet_from", true);
            generatedDescriptor.addElement("quiet_to", true);
            generatedDescriptor.addElement("urls_without_headers", true);
            generatedDescriptor.addElement("destinations", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SectionConfig) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = SectionConfig.$childSerializers;
            KSerializer[] serializers = new KSerializer[11];
            // The nullable wrappers mark elements that may be written as an explicit null. headers
            // (index 1) and urlsWithoutHeaders (index 9) are left unwrapped, matching the non-null
            // decode and encode calls used for them.
            serializers[0] = BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[0].getValue());
            serializers[1] = (KSerializer) lazySerializers[1].getValue();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[3] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[5] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[6] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[8] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[9] = (KSerializer) lazySerializers[9].getValue();
            serializers[10] = BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[10].getValue());
            return serializers;
        }

        @Override
        public final SectionConfig deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = SectionConfig.$childSerializers;
            // Every local starts as null. A local only reaches a field when its seen bit is set,
            // because the constructor replaces unset ones with defaults.
            String quietTo = null;
            List urlsWithoutHeaders = null;
            List destinations = null;
            List webhookUrls = null;
            Map headers = null;
            String signingSecret = null;
            Integer syncIntervalMinutes = null;
            String syncMode = null;
            String syncTimes = null;
            String syncDays = null;
            String quietFrom = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                // An index of -1 ends the loop once no elements remain. Each of the indexes 0 to
                // 10 decodes one field and sets its bit, and an index outside that range throws
                // UnknownFieldException.
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        webhookUrls = (List) input.decodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), webhookUrls);
                        seen |= 1;
                        break;
                    case 1:
                        // headers and urlsWithoutHeaders are read with the non-nullable decode
                        // call and their non-nullable serializers. The other elements go through
                        // decodeNullableSerializableElement.
                        headers = (Map) input.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), headers);
                        seen |= 2;
                        break;
                    case 2:
                        signingSecret = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, signingSecret);
                        seen |= 4;
                        break;
                    case 3:
                        syncIntervalMinutes = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, syncIntervalMinutes);
                        seen |= 8;
                        break;
                    case 4:
                        syncMode = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, syncMode);
                        seen |= 16;
                        break;
                    case 5:
                        syncTimes = (String) input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, syncTimes);
                        seen |= 32;
                        break;
                    case 6:
                        syncDays = (String) input.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, syncDays);
                        seen |= 64;
                        break;
                    case 7:
                        quietFrom = (String) input.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, quietFrom);
                        seen |= 128;
                        break;
                    case 8:
                        quietTo = (String) input.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, quietTo);
                        seen |= 256;
                        break;
                    case 9:
                        urlsWithoutHeaders = (List) input.decodeSerializableElement(serialDescriptor, 9, (KSerializer) lazySerializers[9].getValue(), urlsWithoutHeaders);
                        seen |= 512;
                        break;
                    case 10:
                        destinations = (List) input.decodeNullableSerializableElement(serialDescriptor, 10, (KSerializer) lazySerializers[10].getValue(), destinations);
                        seen |= 1024;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // Passing seen lets the constructor fill absent elements with defaults. Decoding an
            // empty object therefore yields a config equal to new SectionConfig().
            return new SectionConfig(seen, webhookUrls, headers, signingSecret, syncIntervalMinutes, syncMode, syncTimes, syncDays, quietFrom, quietTo, urlsWithoutHeaders, destinations);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SectionConfig value) {
            // Snapshots every field into a local before the structure is opened. The conditional
            // writes below compare these locals with the defaults.
            List destinations = value.destinations;
            List urlsWithoutHeaders = value.urlsWithoutHeaders;
            String quietTo = value.quietTo;
            String quietFrom = value.quietFrom;
            String syncDays = value.syncDays;
            String syncTimes = value.syncTimes;
            String syncMode = value.syncMode;
            Integer syncIntervalMinutes = value.syncIntervalMinutes;
            String signingSecret = value.signingSecret;
            Map headers = value.headers;
            List webhookUrls = value.webhookUrls;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = SectionConfig.$childSerializers;
            // Fields still at their default value are skipped unless defaults are encoded
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || webhookUrls != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), webhookUrls);
            }
            // Equality here is Map.equals, so any empty map counts as the default and is omitted,
            // not only the emptyMap instance itself.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(headers, MapsKt.emptyMap())) {
                output.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), headers);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || signingSecret != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, signingSecret);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || syncIntervalMinutes != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, syncIntervalMinutes);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || syncMode != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, syncMode);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || syncTimes != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, syncTimes);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || syncDays != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, syncDays);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || quietFrom != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, quietFrom);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 8) || quietTo != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, quietTo);
            }
            // List equality means any empty list matches EmptyList.INSTANCE and is omitted, just
            // as an empty headers map is.
            if (output.shouldEncodeElementDefault(serialDescriptor, 9) || !Intrinsics.areEqual(urlsWithoutHeaders, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(serialDescriptor, 9, (KSerializer) lazySerializers[9].getValue(), urlsWithoutHeaders);
            }
            // destinations is written only when it is non-null, and this check does not consult
            // shouldEncodeElementDefault.
            if (destinations != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 10, (KSerializer) lazySerializers[10].getValue(), destinations);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Stores the arguments exactly as given and applies no defaults. copyWith and the no-argument
     * constructor call it.
     */
    public SectionConfig(List webhookUrls2, Map headers2, String signingSecret, Integer syncIntervalMinutes, String syncMode2, String syncTimes2, String syncDays2, String quietFrom, String quietTo, List urlsWithoutHeaders2, List destinations) {
        this.webhookUrls = webhookUrls2;
        this.headers = headers2;
        this.signingSecret = signingSecret;
        this.syncIntervalMinutes = syncIntervalMinutes;
        this.syncMode = syncMode2;
        this.syncTimes = syncTimes2;
        this.syncDays = syncDays2;
        this.quietFrom = quietFrom;
        this.quietTo = quietTo;
        this.urlsWithoutHeaders = urlsWithoutHeaders2;
        this.destinations = destinations;
    }

    public SectionConfig() {
        // These are the same defaults the bitmask constructor gives absent elements, so new
        // SectionConfig() equals a config decoded from an empty object.
        this(null, MapsKt.emptyMap(), null, null, null, null, null, null, null, EmptyList.INSTANCE, null);
    }

    // Bit 2 of mask keeps the signing secret; without it the secret is cleared
    public static SectionConfig copyWith(SectionConfig config, Map headers, ArrayList destinations, int mask) {
        // headers and destinations come from the arguments and replace those of config. Every
        // other field except the signing secret is carried over unchanged.
        List webhookUrls = config.webhookUrls;
        // withValidHeaders passes 1021, and 1021 & 4 = 4 keeps the secret. withoutSecrets passes
        // 1017, and 1017 & 4 = 0 sets it to null.
        String signingSecret = (mask & 4) != 0 ? config.signingSecret : null;
        Integer syncIntervalMinutes = config.syncIntervalMinutes;
        String syncMode = config.syncMode;
        String syncTimes = config.syncTimes;
        String syncDays = config.syncDays;
        String quietFrom = config.quietFrom;
        String quietTo = config.quietTo;
        List urlsWithoutHeaders = config.urlsWithoutHeaders;
        return new SectionConfig(webhookUrls, headers, signingSecret, syncIntervalMinutes, syncMode, syncTimes, syncDays, quietFrom, quietTo, urlsWithoutHeaders, destinations);
    }

    // True if this section or any of its destinations carries a signing secret or headers
    public final boolean hasSecrets() {
        String signingSecret = this.signingSecret;
        // A secret that is only whitespace counts as absent. For example, a section with the
        // secret "  ", empty headers and null destinations returns false, but adding one
        // destination with a non-empty headers map makes it return true.
        if ((signingSecret == null || StringsKt.isBlank(signingSecret)) && headers.isEmpty()) {
            List destinations = this.destinations;
            if (destinations == null) {
                destinations = EmptyList.INSTANCE;
            }
            if (!destinations.isEmpty()) {
                Iterator iterator = destinations.iterator();
                DestinationConfig config;
                String secret;
                // Skips destinations that have neither a non-blank secret nor any headers. It
                // returns true at the first destination that has either one, and false once the
                // iterator runs out.
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    config = (DestinationConfig) iterator.next();
                    secret = config.signingSecret;
                } while ((secret == null || StringsKt.isBlank(secret)) && config.headers.isEmpty());
                return true;
            }
            return false;
        }
        return true;
    }

    // Drops header entries whose name or value is not valid, here and in every destination
    public final SectionConfig withValidHeaders() {
        Map headers = this.headers;
        // LinkedHashMap keeps the original order of the headers that pass. A pair that fails
        // either the name check or the value check is dropped as a whole.
        Map validHeaders = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (WebhookHelpers.isValidHeaderName(key) && WebhookHelpers.isValidHeaderValue(value)) {
                validHeaders.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable destinations = this.destinations;
        ArrayList list;
        if (destinations != null) {
            // collectionSizeOrDefault sizes the new list to the destination count when
            // destinations is a Collection, and to 10 otherwise.
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destinations, 10));
            for (DestinationConfig config : (Iterable<DestinationConfig>) destinations) {
                Map configHeaders = config.headers;
                Map validConfigHeaders = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) configHeaders.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (WebhookHelpers.isValidHeaderName(key) && WebhookHelpers.isValidHeaderValue(value)) {
                        validConfigHeaders.put(entry.getKey(), entry.getValue());
                    }
                }
                // Each destination is replaced, in the same order, by a copy made through
                // DestinationConfig.copy that carries its filtered headers.
                list.add(DestinationConfig.copy(config, validConfigHeaders, 23));
            }
        } else {
            list = null;
        }
        // Mask 1021 has bit 4 set, so copyWith keeps the signing secret. Only the section's
        // headers and the destination list are replaced.
        return copyWith(this, validHeaders, list, 1021);
    }

    // Clears headers and signing secrets, here and in every destination
    public final SectionConfig withoutSecrets() {
        // One shared empty map replaces the section's headers and is also handed to each
        // destination's copy.
        Map emptyMap = MapsKt.emptyMap();
        Iterable destinations = this.destinations;
        ArrayList list;
        // A null destination list stays null; otherwise a new list of copies is built in the
        // original order.
        if (destinations != null) {
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destinations, 10));
            for (DestinationConfig config : (Iterable<DestinationConfig>) destinations) {
                list.add(DestinationConfig.copy(config, emptyMap, 7));
            }
        } else {
            list = null;
        }
        // Mask 1017 has bit 4 clear, so copyWith sets the section's signing secret to null
        // alongside the emptied headers.
        return copyWith(this, emptyMap, list, 1017);
    }
}
