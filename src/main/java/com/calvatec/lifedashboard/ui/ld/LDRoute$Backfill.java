/*
 * Route to the Backfill flow at a given LDBackfillStage, which is Choose when none is given.
 * Serialization omits a Choose stage unless defaults are requested. Deserialization loops over the
 * decoder's element indices, remembers in i whether stage was seen, and lets the int-taking
 * constructor supply Choose when it was not. The stage serializer comes from a lazy one-element
 * array, so it is built only when first needed.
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

public final class LDRoute$Backfill implements Screen {
    public static final Companion Companion = new Companion();
    /**
     * Index 0 holds the stage serializer, which all three serializer methods read.
     */
    public static final Lazy[] $cachedSerializer$delegate = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ObjectProvider((byte) 9))};
    public final LDBackfillStage stage;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<LDRoute$Backfill> {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.example.lifedashboard.ui.ld.LDRoute.Backfill", INSTANCE, 1);
            // Marked optional, which is what lets a missing stage decode to the default instead of
            // failing.
            generatedDescriptor.addElement("stage", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{(KSerializer) LDRoute$Backfill.$cachedSerializer$delegate[0].getValue()};
        }

        public final LDRoute$Backfill deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            Lazy[] cachedSerializers = LDRoute$Backfill.$cachedSerializer$delegate;
            // Starts null. If no stage element arrives it stays null, and the constructor replaces
            // it with Choose because bit 0 of i is clear.
            LDBackfillStage stage = null;
            boolean reading = true;
            int i = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                // -1 signals the end of the structure and is the only way out of the loop other
                // than an exception.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // Decoding stage again overwrites the earlier value, so the last one is kept.
                    stage = (LDBackfillStage) beginStructure.decodeSerializableElement(desc, 0, (KSerializer) cachedSerializers[0].getValue(), stage);
                    i = 1;
                } else {
                    // An unexpected index is rejected rather than skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(desc);
            // Example: writing the default route with defaults off emits no stage. Reading it back
            // yields i = 0, and the route comes out with Choose again.
            return new LDRoute$Backfill(i, stage);
        }

        public final void serialize(Encoder encoder, LDRoute$Backfill value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            Lazy[] cachedSerializers = LDRoute$Backfill.$cachedSerializer$delegate;
            // The default stage is only written when the format asks for defaults.
            if (beginStructure.shouldEncodeElementDefault(desc, 0) || value.stage != LDBackfillStage.Choose) {
                beginStructure.encodeSerializableElement(desc, 0, (KSerializer) cachedSerializers[0].getValue(), value.stage);
            }
            beginStructure.endStructure(desc);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            // Empty because this route has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public LDRoute$Backfill(LDBackfillStage stage) {
        this.stage = stage;
    }

    public LDRoute$Backfill() {
        this(LDBackfillStage.Choose);
    }

    public final String toString() {
        return "Backfill(stage=" + this.stage + ")";
    }

    public final int hashCode() {
        // Relies on stage being non-null, since the hash comes from the stage object itself.
        return this.stage.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LDRoute$Backfill)) {
            return false;
        }
        // Routes are equal when they hold the very same stage object.
        return this.stage == ((LDRoute$Backfill) obj).stage;
    }

    // Used by the serializer; bit 0 of i is set when the stage was decoded.
    public LDRoute$Backfill(int i, LDBackfillStage stage) {
        if ((i & 1) == 0) {
            this.stage = LDBackfillStage.Choose;
        } else {
            this.stage = stage;
        }
    }

    public static final class Companion {
        public final KSerializer<LDRoute$Backfill> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
