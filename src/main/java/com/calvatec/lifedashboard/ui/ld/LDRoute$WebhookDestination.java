/*
 * Route to a WebhookDestination screen holding a section (default Health) plus a nullable
 * destinationId and address (default null). Its serializer skips each field that sits at its
 * default unless the format asks for defaults. On decode it ORs one bit per field into i (1 for
 * section, 2 for destinationId, 4 for address) before handing the mask to the decoding
 * constructor, which fills in defaults for clear bits. The other public constructor uses its int
 * argument the opposite way, as a mask of parameters to replace with defaults.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ObjectProvider;
import unnamed.Screen;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class LDRoute$WebhookDestination implements Screen {
    public static final Companion Companion = new Companion();
    /**
     * Only slot 0, the LDSection serializer, is filled and read. The two string fields use
     * StringSerializer directly, so slots 1 and 2 stay null.
     */
    public static final Lazy[] $cachedSerializer$delegate = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 28)), null, null};
    public final String address;
    public final String destinationId;

    public final LDSection section;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<LDRoute$WebhookDestination> {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Three elements in this order: section at 0, destinationId at 1, address at 2. The
            // indices used in deserialize and serialize must follow it.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.example.lifedashboard.ui.ld.LDRoute.WebhookDestination", INSTANCE, 3);
            generatedDescriptor.addElement("section", true);
            generatedDescriptor.addElement("destinationId", true);
            generatedDescriptor.addElement("address", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer<?>[] childSerializers() {
            Lazy[] cachedSerializers = LDRoute$WebhookDestination.$cachedSerializer$delegate;
            // The string elements are wrapped with getNullable so that null values can be written
            // and read.
            return new KSerializer[]{(KSerializer) cachedSerializers[0].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        public final LDRoute$WebhookDestination deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            Lazy[] cachedSerializers = LDRoute$WebhookDestination.$cachedSerializer$delegate;
            LDSection section = null;
            boolean reading = true;
            int i = 0;
            String destinationId = null;
            String address = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // A repeated key passes the earlier value back in as previous, so the last
                    // occurrence wins.
                    section = (LDSection) beginStructure.decodeSerializableElement(desc, 0, (KSerializer) cachedSerializers[0].getValue(), section);
                    // Unlike the single-field routes, bits are ORed in so that fields decoded
                    // earlier stay marked.
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    // decodeNullableSerializableElement accepts an explicit null. That still sets
                    // bit 2, and the constructor then stores the null.
                    destinationId = (String) beginStructure.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, destinationId);
                    i |= 2;
                } else if (decodeElementIndex == 2) {
                    address = (String) beginStructure.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, address);
                    i |= 4;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(desc);
            // Example: input with only section and address gives i = 1 | 4 = 5. Bit 2 is clear, so
            // destinationId becomes null.
            return new LDRoute$WebhookDestination(i, section, destinationId, address);
        }

        public final void serialize(Encoder encoder, LDRoute$WebhookDestination value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            Lazy[] cachedSerializers = LDRoute$WebhookDestination.$cachedSerializer$delegate;
            // Fields at their default are only written when the format asks for defaults.
            if (beginStructure.shouldEncodeElementDefault(desc, 0) || value.section != LDSection.Health) {
                beginStructure.encodeSerializableElement(desc, 0, (KSerializer) cachedSerializers[0].getValue(), value.section);
            }
            // A null destinationId is the default, so it is left out unless defaults are
            // requested; the same rule applies to address below.
            if (beginStructure.shouldEncodeElementDefault(desc, 1) || value.destinationId != null) {
                beginStructure.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.destinationId);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 2) || value.address != null) {
                beginStructure.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.address);
            }
            beginStructure.endStructure(desc);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            // Empty because the class has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // Bits of i mark parameters left at their default; the address always starts out null.
    public LDRoute$WebhookDestination(LDSection section, String destinationId, int i) {
        if ((i & 1) != 0) {
            // Example: i = 3 replaces both arguments, giving section Health and destinationId null
            // whatever was passed.
            section = LDSection.Health;
        }
        String id = (i & 2) != 0 ? null : destinationId;
        this.section = section;
        this.destinationId = id;
        // Only the decoding constructor can give address a non-null value.
        this.address = null;
    }

    public final String toString() {
        LDSection currentSection = this.section;
        String id = this.destinationId;
        String addr = this.address;
        return "WebhookDestination(section=" + currentSection + ", destinationId=" + id + ", address=" + addr + ")";
    }

    public final int hashCode() {
        int idHash;
        // Combines the fields as 31 * (31 * sectionHash + idHash) + addressHash, with 0 for a null
        // string. For example, with both strings null the result is 961 times the section's hash.
        int result = this.section.hashCode() * 31;
        String id = this.destinationId;
        int addressHash = 0;
        if (id == null) {
            idHash = 0;
        } else {
            idHash = id.hashCode();
        }
        int partial = (result + idHash) * 31;
        String addr = this.address;
        if (addr != null) {
            addressHash = addr.hashCode();
        }
        return partial + addressHash;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$WebhookDestination)) {
            return false;
        }
        LDRoute$WebhookDestination other = (LDRoute$WebhookDestination) obj;
        // Section is checked by reference first, then the strings are compared with the null-safe
        // Intrinsics.areEqual.
        if (this.section != other.section) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationId, other.destinationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        return true;
    }

    // Used by the serializer; each bit of i is set when the matching field was decoded.
    public LDRoute$WebhookDestination(int i, LDSection section, String destinationId, String address) {
        // Example: i = 2 keeps only destinationId from the arguments; section falls back to Health
        // and address to null.
        if ((i & 1) == 0) {
            this.section = LDSection.Health;
        } else {
            this.section = section;
        }
        if ((i & 2) == 0) {
            this.destinationId = null;
        } else {
            this.destinationId = destinationId;
        }
        if ((i & 4) == 0) {
            this.address = null;
            return;
        }
        this.address = address;
    }

    public static final class Companion {
        public final KSerializer<LDRoute$WebhookDestination> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
