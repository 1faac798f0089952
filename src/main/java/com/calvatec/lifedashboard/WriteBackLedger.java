/*
 * Keeps an immutable-field list of entries, each holding an id, a version, a recordId and a
 * writtenAt value, and reads or writes it with kotlinx.serialization. recordAll returns a new
 * ledger in which each given entry replaces any entry with the same id and moves to the end. The
 * list therefore runs from oldest recorded to newest and is cut to the last 5000. The nested
 * $serializer classes encode the ledger as an object with an optional "entries" list, and each
 * entry as an object whose four fields are all required.
 */
package com.calvatec.lifedashboard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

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
import unnamed.HashUtils;
import kotlin.LazyKt;
import unnamed.LazyInitializer;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.LedgerInitializer;
import unnamed.ListSerializerFactory;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class WriteBackLedger {
    public static final Companion Companion = new Companion();
    /**
     * One lazily built serializer for the entries list, created in PUBLICATION mode: threads may
     * race to build it, and the first value published is the one every caller then sees.
     */
    public static final Lazy[] serializers;
    /**
     * A ledger with no entries.
     */
    public static final WriteBackLedger EMPTY;
    public static final Lazy lazyRef;
    /**
     * Entries are kept in recording order. Duplicate ids are removed by recordAll, not by the
     * constructors.
     */
    public final List<LedgerEntry> entries;
    public final Lazy lazyValue;

    static {
        ListSerializerFactory entriesFactory = new ListSerializerFactory((byte) 4);
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, entriesFactory)};
        EMPTY = new WriteBackLedger(EmptyList.INSTANCE);
        lazyRef = LazyKt.lazy(new LazyInitializer((byte) 27));
    }

    /**
     * Used by recordAll for each intermediate ledger and for EMPTY; the list is kept as given.
     */
    public WriteBackLedger(List entries) {
        this.entries = entries;
        LedgerInitializer initializer = new LedgerInitializer(this, (byte) 1);
        lazyValue = LazyKt.lazy(initializer);
    }

    /**
     * Called by $serializer.deserialize with the presence mask it collected.
     */
    public WriteBackLedger(List list, int mask) {
        // Bit 0 set means "entries" was present in the serialized form.
        entries = (mask & 1) == 0 ? EmptyList.INSTANCE : list;
        LedgerInitializer initializer = new LedgerInitializer(this, (byte) 0);
        lazyValue = LazyKt.lazy(initializer);
    }

    /**
     * LinkedHashSet keeps first-seen order, so entries that share a recordId contribute it once,
     * at the position of the earliest such entry.
     */
    public final LinkedHashSet recordIds() {
        LinkedHashSet set = new LinkedHashSet<>();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            set.add(((LedgerEntry) iterator.next()).recordId);
        }
        return set;
    }

    /**
     * Entries are applied one at a time in list order, each against the ledger produced by the
     * previous step. A later entry in list with the same id as an earlier one therefore wins. An
     * empty list returns this unchanged.
     */
    public final WriteBackLedger recordAll(ArrayList list) {
        WriteBackLedger ledger = this;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            LedgerEntry entry = (LedgerEntry) o;
            String id = entry.id;
            long version = entry.version;
            String recordId = entry.recordId;
            long writtenAt = entry.writtenAt;
            // Drop any older entry with the same id before appending the new one.
            ArrayList kept = new ArrayList<>();
            Iterator iterator = ledger.entries.iterator();
            while (iterator.hasNext()) {
                Object existing = iterator.next();
                if (!Intrinsics.areEqual(((LedgerEntry) existing).id, id)) {
                    kept.add(existing);
                }
            }
            // Example: with entries [x1, y1] and x2 recorded, kept is [y1] and appended is [y1,
            // x2].
            List appended = CollectionsKt.plus(kept, new LedgerEntry(id, version, recordId, writtenAt));
            // takeLast keeps the 5000 newest entries, so the oldest fall off first; a ledger under
            // the cap keeps every entry.
            ledger = new WriteBackLedger(CollectionsKt.takeLast(appended, 5000));
        }
        return ledger;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WriteBackLedger)) {
            return false;
        }
        WriteBackLedger ledger = (WriteBackLedger) o;
        if (!Intrinsics.areEqual(entries, ledger.entries)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return entries.hashCode();
    }

    @Override
    public final String toString() {
        return "WriteBackLedger(entries=" + entries + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Declares one element; true marks "entries" as optional, so input without it decodes
            // to an empty ledger.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.WriteBackLedger", INSTANCE, 1);
            generated.addElement("entries", true);
            descriptor = generated;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (WriteBackLedger) o);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // The same lazy serializer that serialize and deserialize use, so the declared child
            // and the element actually encoded agree.
            return new KSerializer[]{(KSerializer) WriteBackLedger.serializers[0].getValue()};
        }

        @Override
        public final WriteBackLedger deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = WriteBackLedger.serializers;
            List entries = null;
            int reading = 1;
            int mask = 0;
            // decodeElementIndex returns -1 when the object ends, which stops the loop. Any index
            // other than 0 is not in the descriptor and is rejected.
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    entries = (List) composite.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), entries);
                    mask = 1;
                    continue;
                }
                reading = 0;
            }
            composite.endStructure(descriptor);
            return new WriteBackLedger(entries, mask);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, WriteBackLedger ledger) {
            List entries = ledger.entries;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] serializers = WriteBackLedger.serializers;
            // An empty entries list is left out unless the format asks for defaults.
            // Intrinsics.areEqual falls back to List equality, so an empty ArrayList also counts
            // as empty here.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(entries, EmptyList.INSTANCE)) {
                composite.encodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), entries);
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

    /**
     * One ledger record of four values; equals, hashCode, toString and the serializer all use all
     * four.
     */
    public static final class LedgerEntry {
        public static final Companion Companion = new Companion();
        public final String id;
        public final long version;
        public final String recordId;
        public final long writtenAt;

        public LedgerEntry(String id, long version, String recordId, long writtenAt) {
            this.id = id;
            this.version = version;
            this.recordId = recordId;
            this.writtenAt = writtenAt;
        }

        /**
         * Called by deserialize. Each mask bit marks one field as read: 1, 2, 4 and 8 for id,
         * version, recordId and writtenAt, so 15 means all four were present.
         */
        public LedgerEntry(int mask, String id, long version, String recordId, long writtenAt) {
            // All four fields are required.
            if (15 != (mask & 0xf)) {
                PluginExceptionsKt.throwMissingFieldException(mask, 15, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.id = id;
            this.version = version;
            this.recordId = recordId;
            this.writtenAt = writtenAt;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LedgerEntry)) {
                return false;
            }
            LedgerEntry entry = (LedgerEntry) o;
            if (!Intrinsics.areEqual(id, entry.id)) {
                return false;
            }
            if (version != entry.version) {
                return false;
            }
            if (!Intrinsics.areEqual(recordId, entry.recordId)) {
                return false;
            }
            return writtenAt == entry.writtenAt;
        }

        @Override
        public final int hashCode() {
            // Feeds all four fields through HashUtils with multiplier 31, then adds writtenAt's
            // hash, so entries equal under equals get the same hash.
            int hash = HashUtils.mixString(HashUtils.hashWithLong(id.hashCode() * 31, 31, version), 31, recordId);
            return Long.hashCode(writtenAt) + hash;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("LedgerEntry(id=").append(id).append(", version=").append(version)
                    .append(", recordId=").append(recordId).append(", writtenAt=");
            return HashUtils.appendLongAndBuild(writtenAt, ")", builder);
        }

        @Deprecated
        public static final class $serializer implements GeneratedSerializer {
            public static final int $stable = 0;
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;

            static {
                PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.WriteBackLedger.LedgerEntry", INSTANCE, 4);
                // false marks each element as required, which the mask check in the deserializing
                // constructor enforces.
                generated.addElement("id", false);
                generated.addElement("version", false);
                generated.addElement("recordId", false);
                generated.addElement("writtenAt", false);
                descriptor = generated;
            }

            @Override
            public void serialize(Encoder encoder, Object o) {
                serialize(encoder, (LedgerEntry) o);
            }

            private $serializer() {}

            @Override
            public final KSerializer[] childSerializers() {
                KSerializer[] serializers = new KSerializer[4];
                // Order follows element indices 0 to 3 (string, long, string, long), with the two
                // serializer objects reused for indices 2 and 3.
                StringSerializer stringSerializer = (StringSerializer) (serializers[0] = StringSerializer.INSTANCE);
                LongSerializer longSerializer = (LongSerializer) (serializers[1] = LongSerializer.INSTANCE);
                serializers[2] = stringSerializer;
                serializers[3] = longSerializer;
                return serializers;
            }

            @Override
            public final LedgerEntry deserialize(Decoder decoder) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                int mask = 0;
                String id = null;
                String recordId = null;
                long version = 0L;
                long writtenAt = 0L;
                int reading = 1;
                // As in the ledger decoder, -1 ends the loop. Each field sets its own mask bit,
                // and an absent field keeps its null or 0 start value until the constructor
                // rejects it.
                while (reading != 0) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        throw new UnknownFieldException(index);
                                    }
                                    writtenAt = composite.decodeLongElement(descriptor, 3);
                                    mask |= 8;
                                    continue;
                                }
                                recordId = composite.decodeStringElement(descriptor, 2);
                                mask |= 4;
                                continue;
                            }
                            version = composite.decodeLongElement(descriptor, 1);
                            mask |= 2;
                            continue;
                        }
                        id = composite.decodeStringElement(descriptor, 0);
                        mask |= 1;
                        continue;
                    }
                    reading = 0;
                }
                composite.endStructure(descriptor);
                return new LedgerEntry(mask, id, version, recordId, writtenAt);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            public final void serialize(Encoder encoder, LedgerEntry entry) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeEncoder composite = encoder.beginStructure(descriptor);
                // All four fields are written every time, in index order, since none has a
                // default.
                composite.encodeStringElement(descriptor, 0, entry.id);
                composite.encodeLongElement(descriptor, 1, entry.version);
                composite.encodeStringElement(descriptor, 2, entry.recordId);
                composite.encodeLongElement(descriptor, 3, entry.writtenAt);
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
}
