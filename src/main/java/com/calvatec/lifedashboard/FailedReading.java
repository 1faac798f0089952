/*
 * Holds a reading's id and code as an immutable pair and converts it to and from a two-element
 * kotlinx.serialization structure whose elements are named "id" and "code". The companion returns
 * the single $serializer instance. Its deserialize loop reads elements in whatever order the
 * decoder reports them, marks each one seen as a bit in a mask, and passes that mask to the second
 * constructor, which throws unless both bits are set. equals and hashCode both use the two fields,
 * so instances with equal id and code behave as the same key in hash-based collections.
 */
package com.calvatec.lifedashboard;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.HashUtils;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class FailedReading {
    public static final Companion Companion = new Companion();
    public final String readingId;
    public final String readingCode;

    /**
     * Neither argument is checked for null, but hashCode dereferences both fields directly, so
     * both are expected to be non-null.
     */
    public FailedReading(String readingId, String readingCode) {
        this.readingId = readingId;
        this.readingCode = readingCode;
    }

    // Used by the serializer; bit n of i marks field n as present in the input.
    public FailedReading(String id, int i, String code) {
        // Mask 3 means both bits are set. For example, input carrying only "id" gives i = 1, and 1
        // & 3 = 1, which is not 3, so the missing-field exception is raised with the seen mask,
        // the required mask and the descriptor.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, FailedReading.$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; the throw null only lets the compiler
            // treat this branch as ending.
            throw null;
        }
        this.readingId = id;
        this.readingCode = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedReading)) {
            return false;
        }
        FailedReading failedReading = (FailedReading) obj;
        return Intrinsics.areEqual(this.readingId, failedReading.readingId) && Intrinsics.areEqual(this.readingCode, failedReading.readingCode);
    }

    @Override
    public final int hashCode() {
        // Equals 31 × id hash + code hash; for example, an id hash of 1 and a code hash of 2 give
        // 33.
        return this.readingCode.hashCode() + (this.readingId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return HashUtils.concat("FailedReading(id=", this.readingId, ", code=", this.readingCode, ")");
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The descriptor is named after the class's fully qualified name and sized for 2
            // elements. Both are added with optional set to false, which is why the constructor
            // used by deserialize demands both.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(FailedReading.class.getName(), $serializer, 2);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("code", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface method; an argument that is not a FailedReading
            // fails the cast with ClassCastException.
            serialize(encoder, (FailedReading) o);
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final FailedReading deserialize(Decoder decoder) {
            // getClass() here serves only as a null check, throwing NullPointerException for a
            // null decoder.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            String id = null;
            int i = 0;
            boolean more = true;
            String code = null;
            while (more) {
                // Index -1 ends the structure, 0 is id and 1 is code; any other index throws
                // UnknownFieldException. A repeated index overwrites the earlier value and sets
                // the same bit again.
                int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    more = false;
                } else if (decodeElementIndex == 0) {
                    id = composite.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                } else {
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    code = composite.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                }
            }
            // The composite is closed before the instance is built, so the required-field check
            // runs only after the whole structure has been consumed.
            composite.endStructure(serialDescriptor);
            return new FailedReading(id, i, code);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, FailedReading failedReading) {
            encoder.getClass();
            // Null checks on both arguments before anything is written.
            failedReading.getClass();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Elements are written in descriptor order, 0 then 1, which matches the indices
            // deserialize expects.
            composite.encodeStringElement(descriptor, 0, failedReading.readingId);
            composite.encodeStringElement(descriptor, 1, failedReading.readingCode);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
