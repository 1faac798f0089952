/*
 * Route to MqttDestination for a given LDSection. Unlike the similar routes it has no no-argument
 * constructor, so code must choose a section; only the serializer falls back to Health, through
 * the int-taking constructor when the input lacks section. Encoding omits a Health section unless
 * the format asks for defaults. The enum serializer comes from a lazily filled one-slot array.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;

public final class LDRoute$MqttDestination implements Screen {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0, the LDSection serializer, is built on first access and then reused.
     */
    public static final Lazy[] $cachedSerializer$delegate = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 16))};

    public final LDSection section;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<LDRoute$MqttDestination> {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.example.lifedashboard.ui.ld.LDRoute.MqttDestination", INSTANCE, 1);
            // Optional element, so decoding without section is allowed and yields Health.
            generatedDescriptor.addElement("section", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer<?>[] childSerializers() {
            // One entry, matching descriptor index 0.
            return new KSerializer[]{(KSerializer) LDRoute$MqttDestination.$cachedSerializer$delegate[0].getValue()};
        }

        public final LDRoute$MqttDestination deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            Lazy[] cachedSerializers = LDRoute$MqttDestination.$cachedSerializer$delegate;
            LDSection section = null;
            boolean reading = true;
            // Set to 1 once section has been read, then passed to the constructor as the presence
            // mask.
            int i = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                // -1 means there are no further elements, and the loop ends.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // A second section entry replaces the first, since the earlier value is only
                    // passed in as previous.
                    section = (LDSection) beginStructure.decodeSerializableElement(desc, 0, (KSerializer) cachedSerializers[0].getValue(), section);
                    i = 1;
                } else {
                    // Unknown indices cause an exception rather than being ignored.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(desc);
            // Example: an empty structure leaves section null and i at 0, and the constructor
            // turns that into Health, so the null never reaches the field.
            return new LDRoute$MqttDestination(i, section);
        }

        public final void serialize(Encoder encoder, LDRoute$MqttDestination value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            Lazy[] cachedSerializers = LDRoute$MqttDestination.$cachedSerializer$delegate;
            // The default section is only written when the format asks for defaults.
            if (beginStructure.shouldEncodeElementDefault(desc, 0) || value.section != LDSection.Health) {
                beginStructure.encodeSerializableElement(desc, 0, (KSerializer) cachedSerializers[0].getValue(), value.section);
            }
            beginStructure.endStructure(desc);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public LDRoute$MqttDestination(LDSection section) {
        // The only public way to build this route. The argument is stored unchecked, and hashCode
        // needs it to be non-null.
        this.section = section;
    }

    public final String toString() {
        return "MqttDestination(section=" + this.section + ")";
    }

    public final int hashCode() {
        // Enum hash by identity: consistent within one run but not meant for storage.
        return this.section.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$MqttDestination)) {
            return false;
        }
        // Equal when both hold the same enum constant.
        return this.section == ((LDRoute$MqttDestination) obj).section;
    }

    // Used by the serializer; bit 0 of i is set when the section was decoded.
    public LDRoute$MqttDestination(int i, LDSection section) {
        if ((i & 1) == 0) {
            this.section = LDSection.Health;
        } else {
            this.section = section;
        }
    }

    public static final class Companion {
        public final KSerializer<LDRoute$MqttDestination> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
