/*
 * Holds the screen time app filter and its kotlinx.serialization serializer. The public
 * constructor rejects a null mode or set. The serializer's constructor instead fills any missing
 * key with its default, so a stored filter that leaves out either key still decodes. Serializing
 * works the other way round: a value equal to its default is left out unless the format asks for
 * defaults, so the stored text stays short and decodes back to an equal filter. Both directions
 * take their element serializers from $childSerializers, indexed as in the descriptor.
 */
package com.calvatec.lifedashboard;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The screen time app filter: a mode and the package names it applies to. Both keys are optional:
 * mode ALL and no apps when absent.
 */
public final class AppFilterConfig {
    public static final Companion Companion = new Companion();
    // Serializers of mode and apps, in descriptor order
    public static final KSerializer[] $childSerializers = {EnumsKt.createSimpleEnumSerializer("com.calvatec.lifedashboard.AppFilterMode", AppFilterMode.values()), new LinkedHashSetSerializer(StringSerializer.INSTANCE)};
    public final AppFilterMode mode;
    public final Set apps;

    public AppFilterConfig(AppFilterMode mode, Set apps) {
        // Calling getClass on a null reference throws NullPointerException, so a filter built here
        // never holds a null mode or set.
        mode.getClass();
        apps.getClass();
        this.mode = mode;
        this.apps = apps;
    }

    // Used by the serializer; bit n of i marks field n as present, absent fields take their default.
    public AppFilterConfig(int i, AppFilterMode mode, Set apps) {
        // Example: a text with only apps decodes with i equal to 2, so bit 0 is clear and mode
        // becomes ALL while apps keeps the decoded set.
        this.mode = (i & 1) == 0 ? AppFilterMode.ALL : mode;
        this.apps = (i & 2) == 0 ? SetsKt.emptySet() : apps;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppFilterConfig)) {
            return false;
        }
        AppFilterConfig appFilterConfig = (AppFilterConfig) obj;
        // Set equality ignores order and set type, so two filters with the same package names
        // compare equal however their sets were built.
        return this.mode == appFilterConfig.mode && Intrinsics.areEqual(this.apps, appFilterConfig.apps);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: the mode hash times 31 plus the set hash, and equal sets always
        // share a hash.
        return this.apps.hashCode() + (this.mode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AppFilterConfig(mode=" + this.mode + ", apps=" + this.apps + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return AppFilterConfig.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Both elements are added as optional, so a decoder does not report a missing key for
            // either; the mask constructor then supplies ALL or the empty set.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(AppFilterConfig.class.getName(), $serializer, 2);
            generatedDescriptor.addElement("mode", true);
            generatedDescriptor.addElement("apps", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (AppFilterConfig) o);
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{AppFilterConfig.$childSerializers[0], AppFilterConfig.$childSerializers[1]};
        }

        @Override
        public final AppFilterConfig deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            // Elements arrive in whatever order the input holds them; each decoded index sets its
            // bit in i, and index -1 ends the loop.
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            KSerializer[] serializers = AppFilterConfig.$childSerializers;
            AppFilterMode mode = null;
            Set apps = null;
            boolean more = true;
            int i = 0;
            while (more) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        more = false;
                        break;
                    case 0:
                        mode = (AppFilterMode) composite.decodeSerializableElement(descriptor, 0, serializers[0], mode);
                        i |= 1;
                        break;
                    case 1:
                        apps = (Set) composite.decodeSerializableElement(descriptor, 1, serializers[1], apps);
                        i |= 2;
                        break;
                    default:
                        // An index outside the two descriptor elements stops decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure must follow the last element, so the decoder finishes the enclosing
            // object before the filter is built.
            composite.endStructure(descriptor);
            return new AppFilterConfig(i, mode, apps);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AppFilterConfig appFilterConfig) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = AppFilterConfig.$childSerializers;
            // A field still at its default is written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || appFilterConfig.mode != AppFilterMode.ALL) {
                output.encodeSerializableElement(serialDescriptor, 0, serializers[0], appFilterConfig.mode);
            }
            // Any empty set equals the empty set, so an empty apps of any set type is left out; a
            // filter of ALL with no apps writes no keys at all unless defaults are requested.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(appFilterConfig.apps, SetsKt.emptySet())) {
                output.encodeSerializableElement(serialDescriptor, 1, serializers[1], appFilterConfig.apps);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
