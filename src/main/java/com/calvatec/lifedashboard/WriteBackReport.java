/*
 * Holds the outcome of a write-back: ack, a list of ids, and failed, a list of FailedReading
 * records identified by readingId. merge folds a newer report into this one so that each id keeps
 * only what the newer report said about it. The fields are final, and merge returns either this or
 * a new report. The nested $serializer writes both lists as optional elements and fills a missing
 * one with an empty list when reading.
 */
package com.calvatec.lifedashboard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.ListSerializerFactory;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.collections.SetsKt;
import kotlinx.serialization.UnknownFieldException;

public final class WriteBackReport {
    public static final Companion Companion = new Companion();
    /**
     * Lazily built serializers, index 0 for ack and index 1 for failed, created in PUBLICATION
     * mode so racing threads publish a single instance.
     */
    public static final Lazy[] serializers;
    public static final WriteBackReport EMPTY;
    public final List<String> ack;
    public final List<FailedReading> failed;

    static {
        ListSerializerFactory ackFactory = new ListSerializerFactory((byte) 5);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{LazyKt.lazy(mode, ackFactory), LazyKt.lazy(mode, new ListSerializerFactory((byte) 6))};
        // Defaults mask 3 sets both bits, so both lists are empty.
        EMPTY = new WriteBackReport(null, null, 3);
    }

    public WriteBackReport(List ack, List failed) {
        this.ack = ack;
        this.failed = failed;
    }

    /**
     * Here a set bit means "use the default": bit 1 empties ack and bit 2 empties failed. This is
     * the opposite of the mask constructor below, where a set bit means the value was read.
     */
    public WriteBackReport(List list, List list1, int defaults) {
        EmptyList empty = EmptyList.INSTANCE;
        List ackList = (defaults & 1) != 0 ? empty : list;
        List failedList = (defaults & 2) != 0 ? empty : list1;
        ack = ackList;
        failed = failedList;
    }

    /**
     * Called by deserialize: bits 1 and 2 mark ack and failed as present in the input, and a
     * missing one becomes an empty list.
     */
    public WriteBackReport(int mask, List ack, List failed) {
        EmptyList empty = EmptyList.INSTANCE;
        if ((mask & 1) == 0) {
            this.ack = empty;
        } else {
            this.ack = ack;
        }
        if ((mask & 2) == 0) {
            this.failed = empty;
            return;
        }
        this.failed = failed;
    }

    public final boolean isEmpty() {
        return ack.isEmpty() && failed.isEmpty();
    }

    /**
     * Example: this has ack [a, b] and failed [c]; report has ack [c] and failed [b]. The reported
     * ids are {c, b}, so kept ack is [a] and merged ack is [a, c], while kept failed is empty and
     * merged failed is [b]. An id that appears in both of report's lists stays in both.
     */
    public final WriteBackReport merge(WriteBackReport report) {
        Iterable failed = report.failed;
        List ack = report.ack;
        if (report.isEmpty()) {
            return this;
        }
        // Ids reported again replace whatever this report said about them.
        Set ackIds = CollectionsKt.toSet(ack);
        ArrayList failedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(failed, 10));
        for (FailedReading reading : (Iterable<FailedReading>) failed) {
            failedIds.add(reading.readingId);
        }
        Set reportedIds = SetsKt.plus(ackIds, failedIds);
        ArrayList keptAck = new ArrayList<>();
        Iterator iterator = this.ack.iterator();
        while (iterator.hasNext()) {
            Object o = iterator.next();
            if (!reportedIds.contains((String) o)) {
                keptAck.add(o);
            }
        }
        // toMutableSet preserves insertion order, so duplicates collapse onto their first place:
        // kept ids come first, then the report's.
        List mergedAck = CollectionsKt.toList(CollectionsKt.toMutableSet(CollectionsKt.plus(keptAck, ack)));
        ArrayList keptFailed = new ArrayList<>();
        Iterator iterator1 = this.failed.iterator();
        while (iterator1.hasNext()) {
            Object o = iterator1.next();
            if (!reportedIds.contains(((FailedReading) o).readingId)) {
                keptFailed.add(o);
            }
        }
        List allFailed = CollectionsKt.plus(keptFailed, failed);
        // Duplicates by readingId keep only their first occurrence, so kept entries come before
        // the report's and the first of any repeats within report wins.
        HashSet seen = new HashSet<>();
        ArrayList mergedFailed = new ArrayList<>();
        int size = allFailed.size();
        int i = 0;
        while (i < size) {
            Object o = allFailed.get(i);
            i++;
            if (seen.add(((FailedReading) o).readingId)) {
                mergedFailed.add(o);
            }
        }
        return new WriteBackReport(mergedAck, mergedFailed);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WriteBackReport)) {
            return false;
        }
        WriteBackReport report = (WriteBackReport) o;
        if (!Intrinsics.areEqual(ack, report.ack)) {
            return false;
        }
        if (!Intrinsics.areEqual(failed, report.failed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Thirty-one times ack's hash plus failed's hash, covering the same two lists as equals.
        int hash = ack.hashCode() * 31;
        return failed.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "WriteBackReport(ack=" + ack + ", failed=" + failed + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.WriteBackReport", INSTANCE, 2);
            // true marks both elements optional, matching the empty-list fallback in the mask
            // constructor.
            generated.addElement("ack", true);
            generated.addElement("failed", true);
            descriptor = generated;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (WriteBackReport) o);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = WriteBackReport.serializers;
            return new KSerializer[]{(KSerializer) serializers[0].getValue(), (KSerializer) serializers[1].getValue()};
        }

        @Override
        public final WriteBackReport deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = WriteBackReport.serializers;
            List ack = null;
            int reading = 1;
            int mask = 0;
            List failed = null;
            // -1 ends the loop; index 0 reads ack, index 1 reads failed, and any other index is
            // rejected.
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        failed = (List) composite.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), failed);
                        mask |= 2;
                        continue;
                    }
                    ack = (List) composite.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), ack);
                    mask |= 1;
                    continue;
                }
                reading = 0;
            }
            composite.endStructure(descriptor);
            return new WriteBackReport(mask, ack, failed);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, WriteBackReport report) {
            List failed = report.failed;
            List ack = report.ack;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] serializers = WriteBackReport.serializers;
            // Each list is omitted when empty unless the format encodes defaults, and decoding
            // restores an omitted list as empty.
            boolean encodeDefaults = composite.shouldEncodeElementDefault(descriptor, 0);
            EmptyList empty = EmptyList.INSTANCE;
            if (encodeDefaults || !Intrinsics.areEqual(ack, empty)) {
                composite.encodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), ack);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(failed, empty)) {
                composite.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), failed);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
