/*
 * Route to a TypeCategory screen that holds one required LDTypeCategory. Its serializer always
 * writes category and takes the element serializer from a one-slot lazy cache. On decode it tracks
 * in a bitmask whether category was seen. The int-taking constructor throws a missing-field
 * exception if it was not, so a decoded route never falls back to a default.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;

public final class LDRoute$TypeCategory implements Screen {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 is the LDTypeCategory serializer, created on first use and read by childSerializers,
     * deserialize and serialize.
     */
    public static final Lazy[] $cachedSerializer$delegate = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 27))};
    public final LDTypeCategory category;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<LDRoute$TypeCategory> {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.example.lifedashboard.ui.ld.LDRoute.TypeCategory", INSTANCE, 1);
            // The false flag makes category required; unlike the section-based routes, there is no
            // default to substitute.
            generatedDescriptor.addElement("category", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer<?>[] childSerializers() {
            // Element serializers in descriptor order; category is the only element.
            return new KSerializer[]{(KSerializer) LDRoute$TypeCategory.$cachedSerializer$delegate[0].getValue()};
        }

        public final LDRoute$TypeCategory deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            Lazy[] cachedSerializers = LDRoute$TypeCategory.$cachedSerializer$delegate;
            LDTypeCategory category = null;
            boolean reading = true;
            int i = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // Passing category in as the previous value means a repeated key keeps the
                    // last one decoded.
                    category = (LDTypeCategory) beginStructure.decodeSerializableElement(desc, 0, (KSerializer) cachedSerializers[0].getValue(), category);
                    i = 1;
                } else {
                    // Only index 0 exists, so any other index ends decoding with an exception.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(desc);
            return new LDRoute$TypeCategory(i, category);
        }

        public final void serialize(Encoder encoder, LDRoute$TypeCategory value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            // There is no shouldEncodeElementDefault check: a required field is emitted every
            // time.
            beginStructure.encodeSerializableElement(desc, 0, (KSerializer) LDRoute$TypeCategory.$cachedSerializer$delegate[0].getValue(), value.category);
            beginStructure.endStructure(desc);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public LDRoute$TypeCategory(LDTypeCategory category) {
        this.category = category;
    }

    public final String toString() {
        return "TypeCategory(category=" + this.category + ")";
    }

    public final int hashCode() {
        // Depends on category being non-null.
        return this.category.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$TypeCategory)) {
            return false;
        }
        // Compared with ==, so two routes are equal only when they hold the same LDTypeCategory
        // object.
        return this.category == ((LDRoute$TypeCategory) obj).category;
    }

    // Used by the serializer; category is required, so a missing bit 0 of i is an error.
    public LDRoute$TypeCategory(int i, LDTypeCategory category) {
        if (1 != (i & 1)) {
            // Example: decoding input with no category leaves i = 0. The check 1 != 0 holds and
            // this call throws, so the throw null beneath it is never reached.
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.category = category;
    }

    public static final class Companion {
        public final KSerializer<LDRoute$TypeCategory> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
