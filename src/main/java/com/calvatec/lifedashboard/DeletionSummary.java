/*
 * Holds the outcome of a deletion pass as three parts: deleted records, expired type names and
 * per-key OutsideWindow entries. merge combines two summaries by removing duplicate records by
 * (type, uuid), sorting records and types, and merging window entries key by key through
 * OutsideWindow.merge. withoutRecords filters records against a map from type to uuids. All fields
 * are final, so both operations return either an existing instance or a new one. The nested
 * serializer writes only fields that differ from their empty defaults, and on reading it records
 * the present fields in a bit mask that the four-argument constructor uses to fill the rest with
 * empty defaults.
 */
package com.calvatec.lifedashboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Errors;
import kotlin.Pair;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.RecordSelector;
import unnamed.StringBuilderUtils;
import unnamed.SerializerInitializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

public final class DeletionSummary {

    /**
     * Single companion whose serializer() hands out the nested serializer instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Lazily built serializers for deleted, expiredTypes and outsideWindow, in descriptor index
     * order 0, 1, 2. PUBLICATION mode lets racing threads each run the initializer, but all of
     * them then see the first published value.
     */
    public static final Lazy[] serializers;
    public static final DeletionSummary EMPTY;
    public final List deleted;
    public final List expiredTypes;
    public final Map outsideWindow;

    static {
        SerializerInitializer deletedInit = new SerializerInitializer((byte) 5);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{LazyKt.lazy(mode, deletedInit),
                LazyKt.lazy(mode, new SerializerInitializer((byte) 6)),
                LazyKt.lazy(mode, new SerializerInitializer((byte) 7))};
        // Mask 7 includes bit 2, so the null list is ignored and all three parts are empty; merge
        // hands back the other operand when either side is such a summary.
        EMPTY = new DeletionSummary(null, 7);
    }

    /**
     * expiredTypes and outsideWindow are null-checked through getClass, which throws
     * NullPointerException, while deleted is stored without a check.
     */
    public DeletionSummary(List list, List list2, Map map) {
        list2.getClass();
        map.getClass();
        this.deleted = list;
        this.expiredTypes = list2;
        this.outsideWindow = map;
    }

    // Bit 2 of the mask leaves expiredTypes empty; deleted and outsideWindow always start empty.
    public DeletionSummary(List list, int mask) {
        this(EmptyList.INSTANCE, (mask & 2) != 0 ? EmptyList.INSTANCE : list, MapsKt.emptyMap());
    }

    // Used by the serializer: fields whose bit is unset in the mask take their defaults.
    public DeletionSummary(int mask, List list, List list2, Map map) {
        // Bits 1, 2 and 4 match element indices 0, 1 and 2. For example, a payload holding only
        // expiredTypes yields mask 2, so deleted and outsideWindow become empty even though null
        // was passed for them.
        EmptyList empty = EmptyList.INSTANCE;
        if ((mask & 1) == 0) {
            this.deleted = empty;
        } else {
            this.deleted = list;
        }
        if ((mask & 2) == 0) {
            this.expiredTypes = empty;
        } else {
            this.expiredTypes = list2;
        }
        if ((mask & 4) == 0) {
            this.outsideWindow = MapsKt.emptyMap();
            return;
        }
        this.outsideWindow = map;
    }

    /**
     * True only when all three parts are empty; EMPTY satisfies it, and merge relies on it to skip
     * work.
     */
    public final boolean isEmpty() {
        return this.deleted.isEmpty() && this.expiredTypes.isEmpty() && this.outsideWindow.isEmpty();
    }

    public final DeletionSummary merge(DeletionSummary otherWindow) {
        Map map = otherWindow.outsideWindow;
        // An empty operand returns the other summary itself, not a copy, so callers may get back
        // the very instance they passed.
        if (otherWindow.isEmpty()) {
            return this;
        }
        if (isEmpty()) {
            return otherWindow;
        }
        // This summary's records come first, so when both hold the same (type, uuid) the record
        // from this summary is the one kept.
        List combined = CollectionsKt.plus(this.deleted, otherWindow.deleted);
        // Keep only the first record for each (type, uuid) pair.
        HashSet seen = new HashSet<>();
        ArrayList distinct = new ArrayList<>();
        int size = combined.size();
        int i = 0;
        while (i < size) {
            Object item = combined.get(i);
            i++;
            DeletedRecord record = (DeletedRecord) item;
            String type = record.type;
            String uuid = record.uuid;
            // Pair compares both strings with equals; HashSet.add returns false on a repeat, which
            // drops later duplicates.
            if (seen.add(new Pair(type, uuid))) {
                distinct.add(item);
            }
        }
        // Sorted by the first selector's key with the second as tiebreaker; sortedWith is stable,
        // so records equal on both keys keep their first-seen order.
        List deletedRecords = CollectionsKt.sortedWith(distinct,
                ComparisonsKt.compareBy(new RecordSelector((byte) 13), new RecordSelector((byte) 14)));
        // The set drops repeated type names before natural-order sorting; for example, [b, a] plus
        // [a, c] gives [a, b, c].
        List mergedTypes = CollectionsKt.toList(
                CollectionsKt.sorted(CollectionsKt.toSet(CollectionsKt.plus(this.expiredTypes, otherWindow.expiredTypes))));
        Map map2 = this.outsideWindow;
        // The key list holds this summary's keys first, then keys found only in the other map, and
        // the new map is filled in that order.
        Iterable keys = CollectionsKt.toList(CollectionsKt.union(map2.keySet(), (Iterable) map.keySet()));
        int capacity;
        // Capacity is sized from the key count with a floor of 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(
                (capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10))) < 16 ? 16 : capacity);
        for (Object key : keys) {
            String str = (String) key;
            // listOfNotNull drops the side without the key, so a key in one map is copied as is
            // and a key in both becomes this side's entry merged with the other's.
            Iterator it2 = CollectionsKt.listOfNotNull(new OutsideWindow[]{(OutsideWindow) map2.get(str), (OutsideWindow) map.get(str)})
                    .iterator();
            if (!it2.hasNext()) {
                Errors.unsupported("Empty collection can't be reduced.");
                return null;
            }
            Object next = it2.next();
            while (it2.hasNext()) {
                next = ((OutsideWindow) next).merge((OutsideWindow) it2.next());
            }
            linkedHashMap.put(key, (OutsideWindow) next);
        }
        // The resulting outsideWindow is a LinkedHashMap in key-list order, not one of the input
        // maps.
        return new DeletionSummary(deletedRecords, mergedTypes, linkedHashMap);
    }

    // Drops deleted records whose uuid is listed under their type in the given map.
    public final DeletionSummary withoutRecords(Map map) {
        // Returns this unchanged when the map has no values or only empty sets. Otherwise the
        // first non-empty set starts one filtering pass over all records and the method returns,
        // so the loop body filters at most once. expiredTypes and outsideWindow are carried over.
        map.getClass();
        Iterable values = (Iterable) map.values();
        if (values instanceof Collection && ((Collection) values).isEmpty()) {
            return this;
        }
        for (Set set : (Iterable<Set>) values) {
            if (!set.isEmpty()) {
                ArrayList kept = new ArrayList<>();
                Iterator iterator = this.deleted.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    DeletedRecord record = (DeletedRecord) item;
                    // A record whose type has no entry is kept; for example, {note -> {u1}}
                    // removes (note, u1) but keeps (task, u1).
                    Set uuids = (Set) map.get(record.type);
                    if (uuids == null) {
                        uuids = EmptySet.INSTANCE;
                    }
                    if (!uuids.contains(record.uuid)) {
                        kept.add(item);
                    }
                }
                List types = this.expiredTypes;
                types.getClass();
                Map windows = this.outsideWindow;
                windows.getClass();
                return new DeletionSummary(kept, types, windows);
            }
        }
        return this;
    }

    /**
     * Compares the three parts in turn; uses the same fields as hashCode, so equal summaries hash
     * alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeletionSummary)) {
            return false;
        }
        DeletionSummary summary = (DeletionSummary) other;
        if (!Intrinsics.areEqual(this.deleted, summary.deleted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiredTypes, summary.expiredTypes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outsideWindow, summary.outsideWindow)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The deleted and expiredTypes hashes are mixed through the helper, then the outsideWindow
        // hash is added.
        int hash = StringBuilderUtils.mixList(this.deleted.hashCode() * 31, 31, this.expiredTypes);
        return this.outsideWindow.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "DeletionSummary(deleted=" + this.deleted + ", expiredTypes=" + this.expiredTypes + ", outsideWindow="
                + this.outsideWindow + ")";
    }

    /**
     * All three descriptor elements are optional, which is why deserialize accepts any subset of
     * them, including none.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes indices 0, 1 and 2, used by encode, decode and
            // the lazy serializer array.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.DeletionSummary", INSTANCE, 3);
            pluginDescriptor.addElement("deleted", true);
            pluginDescriptor.addElement("expiredTypes", true);
            pluginDescriptor.addElement("outsideWindow", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DeletionSummary) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Forces all three lazy serializers.
            Lazy[] lazySerializers = DeletionSummary.serializers;
            return new KSerializer[]{(KSerializer) lazySerializers[0].getValue(), (KSerializer) lazySerializers[1].getValue(),
                    (KSerializer) lazySerializers[2].getValue()};
        }

        @Override
        public final DeletionSummary deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = DeletionSummary.serializers;
            List deleted = null;
            int reading = 1;
            int mask = 0;
            List expiredTypes = null;
            Map outsideWindow = null;
            // Reads element indices in any order until decodeElementIndex returns -1, the done
            // marker. Each element read sets its mask bit, and an index outside 0..2 throws
            // UnknownFieldException.
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            // The previously decoded value is passed in, so a repeated element is
                            // decoded against it.
                            outsideWindow = (Map) input.decodeSerializableElement(descriptor, 2,
                                    (KSerializer) lazySerializers[2].getValue(), outsideWindow);
                            mask |= 4;
                            continue;
                        }
                        expiredTypes = (List) input.decodeSerializableElement(descriptor, 1,
                                (KSerializer) lazySerializers[1].getValue(), expiredTypes);
                        mask |= 2;
                        continue;
                    }
                    deleted = (List) input.decodeSerializableElement(descriptor, 0,
                            (KSerializer) lazySerializers[0].getValue(), deleted);
                    mask |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            // Elements that never appeared are still null here and become empty defaults through
            // the mask.
            return new DeletionSummary(mask, deleted, expiredTypes, outsideWindow);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DeletionSummary summary) {
            encoder.getClass();
            summary.getClass();
            Map outsideWindow = summary.outsideWindow;
            List expiredTypes = summary.expiredTypes;
            List deleted = summary.deleted;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = DeletionSummary.serializers;
            // Each element is written only when the format asks for defaults or the value differs
            // from its empty default. With defaults off, an empty expiredTypes is omitted and
            // reads back as an equal empty list.
            boolean encodeDefaults = output.shouldEncodeElementDefault(descriptor, 0);
            EmptyList empty = EmptyList.INSTANCE;
            if (encodeDefaults || !Intrinsics.areEqual(deleted, empty)) {
                output.encodeSerializableElement(descriptor, 0, (KSerializer) lazySerializers[0].getValue(), deleted);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(expiredTypes, empty)) {
                output.encodeSerializableElement(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), expiredTypes);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(outsideWindow, MapsKt.emptyMap())) {
                output.encodeSerializableElement(descriptor, 2, (KSerializer) lazySerializers[2].getValue(), outsideWindow);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so no parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
