/*
 * Route to LogDetail identified by a required String logId, with a kotlinx serializer that always
 * writes the id and rejects input that lacks it. Decoding collects the id into a local and a
 * seen-bitmask, then hands both to the int-taking constructor. That constructor throws a
 * missing-field exception when the bit is clear rather than building a route with no id. No lazy
 * serializer cache is needed because the element uses StringSerializer directly.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import unnamed.Screen;

public final class LDRoute$LogDetail implements Screen {
    public static final Companion Companion = new Companion();
    public final String logId;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<LDRoute$LogDetail> {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.example.lifedashboard.ui.ld.LDRoute.LogDetail", INSTANCE, 1);
            // The false flag marks logId as required, so it appears in the missing-field report
            // built from this descriptor.
            generatedDescriptor.addElement("logId", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        public final LDRoute$LogDetail deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            String logId = null;
            boolean reading = true;
            int i = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // decodeStringElement reads a string value; a repeated logId key overwrites
                    // the earlier one.
                    logId = beginStructure.decodeStringElement(desc, 0);
                    i = 1;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(desc);
            return new LDRoute$LogDetail(i, logId);
        }

        public final void serialize(Encoder encoder, LDRoute$LogDetail value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            // Written unconditionally, since a required field has no default that could be
            // skipped.
            beginStructure.encodeStringElement(desc, 0, value.logId);
            beginStructure.endStructure(desc);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public LDRoute$LogDetail(String logId) {
        this.logId = logId;
    }

    public final String toString() {
        return "LogDetail(logId=" + this.logId + ")";
    }

    public final int hashCode() {
        // Dereferences logId, so the public constructor needs a non-null id for hashing to work.
        return this.logId.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$LogDetail)) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equals, so the comparison itself tolerates a null
        // logId.
        return Intrinsics.areEqual(this.logId, ((LDRoute$LogDetail) obj).logId);
    }

    // Used by the serializer; logId is required, so a missing bit 0 of i is an error.
    public LDRoute$LogDetail(int i, String logId) {
        if (1 != (i & 1)) {
            // Example: an empty structure leaves i at 0, so 1 != 0 and this call reports logId as
            // missing. The call always throws, so the throw null after it only marks the path as
            // ending.
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.logId = logId;
    }

    public static final class Companion {
        public final KSerializer<LDRoute$LogDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
