/*
 * Records a deletion as a pair of strings, a type and a uuid, and maps it to and from a two-key
 * JSON object through the nested $serializer. Both keys are required: deserialize tracks in a
 * two-bit mask which ones arrived, and the mask-taking constructor throws a missing-field
 * exception unless both bits are set. Serialization writes both strings every time, type first and
 * then uuid.
 */
package com.calvatec.lifedashboard;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class DeletedRecord {
    public static final Companion Companion = new Companion();
    public final String type;
    public final String uuid;

    /**
     * Only uuid is null-checked, through getClass(), which throws NullPointerException when it is
     * null; type is stored as given.
     */
    public DeletedRecord(String type, String uuid) {
        uuid.getClass();
        this.type = type;
        this.uuid = uuid;
    }

    public DeletedRecord(String type, int mask, String uuid) {
        // 3 is both field bits together, 1 for type and 2 for uuid. Example: JSON with only a uuid
        // key gives mask 2, 3 != 2, and throwMissingFieldException reports the absent type element
        // using the descriptor.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeletedRecord) {
                DeletedRecord deletedRecord = (DeletedRecord) obj;
                // Two records are equal when both type and uuid are equal, compared null-safely.
                if (!Intrinsics.areEqual(this.type, deletedRecord.type) || !Intrinsics.areEqual(this.uuid, deletedRecord.uuid)) {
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
        // Both fields are dereferenced, so hashing requires non-null type and uuid.
        return (this.type.hashCode() * 31) + this.uuid.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.concat("DeletedRecord(type=", this.type, ", uuid=", this.uuid, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private  $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final DeletedRecord deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String type = null;
            String uuid = null;
            boolean reading = true;
            int mask = 0;
            while (reading) {
                // Loops until decodeElementIndex returns -1. Index 0 reads type, index 1 reads
                // uuid, and any other index throws UnknownFieldException.
                int elementIndex = input.decodeElementIndex(serialDesc);
                if (elementIndex == -1) {
                    reading = false;
                } else if (elementIndex == 0) {
                    type = input.decodeStringElement(serialDesc, 0);
                    // Each read sets its bit, 1 for type and 2 for uuid; a repeated key overwrites
                    // the earlier value and sets the same bit again.
                    mask |= 1;
                } else {
                    if (elementIndex != 1) {
                        throw new UnknownFieldException(elementIndex);
                    }
                    uuid = input.decodeStringElement(serialDesc, 1);
                    mask |= 2;
                }
            }
            input.endStructure(serialDesc);
            // Keys that never arrived leave their local null, and the constructor's mask check
            // rejects them before any field is stored.
            return new DeletedRecord(type, mask, uuid);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (DeletedRecord) obj);
        }

        public final void serialize(Encoder encoder, DeletedRecord value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Both elements are always written, since neither has a default that could be omitted.
            output.encodeStringElement(serialDesc, 0, value.type);
            output.encodeStringElement(serialDesc, 1, value.uuid);
            output.endStructure(serialDesc);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.DeletedRecord", INSTANCE, 2);
            // false marks both elements required, which matches the constructor's mask check.
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("uuid", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }


    }

    public static final class Companion {


        /**
         * Returns the same singleton as $serializer.INSTANCE.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
