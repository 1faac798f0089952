/*
 * Describes one backfill job and reads and writes it with a kotlinx.serialization serializer.
 * Unlike the optional-key configs, this serializer needs every key, so a text missing any of the
 * four fields fails to decode. BackfillRepository creates a job at window 0 and replaces it with a
 * fresh copy after each window, so a job is never changed in place. The companion decodes stored
 * texts in bulk, dropping any that fail. It also decides whether a job still has windows to run,
 * given a history of jobs.
 */
package com.calvatec.lifedashboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

/**
 * The stored backfill job: its id, how many days it covers, the next window to run and the
 * records sent so far. Stored as JSON under "backfill_job" by BackfillJobStore.
 */
public final class BackfillJob {
    public static final Companion Companion = new Companion();
    /**
     * Json.Default, used by fromCollection to decode stored texts; it rejects unknown keys.
     */
    public static final Json json = Json.Default;
    /** One day, the length of a window, in milliseconds. */
    public static final long DAY_MILLIS = 86_400_000L;

    /** The lengths, in days, that a backfill can be started with. */
    public static final List DAY_OPTIONS = CollectionsKt.listOf(7, 30, 90, 180, 365);
    /**
     * May be null: the serializer reads and writes it as a nullable string, and equals and
     * hashCode allow for that.
     */
    public final String jobId;
    public final int days;
    /**
     * Index of the next window to run: 0 for a new job, and equal to days once every window has
     * been sent.
     */
    public final int nextWindow;
    /**
     * Running total of the records sent over the finished windows.
     */
    public final int recordsSent;

    public BackfillJob(String jobId, int days, int nextWindow, int recordsSent) {
        this.jobId = jobId;
        this.days = days;
        this.nextWindow = nextWindow;
        this.recordsSent = recordsSent;
    }

    // Used by the serializer: all four fields are required.
    public BackfillJob(int mask, String jobId, int days, int nextWindow, int recordsSent) {
        // 15 sets all four low bits, one per field. Example: a text without recordsSent gives mask
        // 7 and fails with a missing field error.
        if (15 != (mask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.jobId = jobId;
        this.days = days;
        this.nextWindow = nextWindow;
        this.recordsSent = recordsSent;
    }

    // The job runs one window a day, so it has as many windows as days.
    public final int windowCount() {
        return this.days;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackfillJob)) {
            return false;
        }
        BackfillJob job = (BackfillJob) other;
        return Intrinsics.areEqual(this.jobId, job.jobId) && this.days == job.days && this.nextWindow == job.nextWindow && this.recordsSent == job.recordsSent;
    }

    @Override
    public final int hashCode() {
        String id = this.jobId;
        return Integer.hashCode(this.recordsSent) + (((((id == null ? 0 : id.hashCode()) * 31) + Integer.hashCode(this.days)) * 31) + Integer.hashCode(this.nextWindow)) * 31;
    }

    @Override
    public final String toString() {
        return "BackfillJob(jobId=" + this.jobId + ", days=" + this.days + ", nextWindow=" + this.nextWindow + ", recordsSent=" + this.recordsSent + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.BackfillJob", INSTANCE, 4);
            pluginDescriptor.addElement("jobId", false);
            pluginDescriptor.addElement("days", false);
            pluginDescriptor.addElement("nextWindow", false);
            pluginDescriptor.addElement("recordsSent", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BackfillJob) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // jobId is the only nullable element; the three counters are plain ints.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), intSerializer, intSerializer, intSerializer};
        }

        @Override
        public final BackfillJob deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int mask = 0;
            String jobId = null;
            int days = 0;
            int nextWindow = 0;
            int recordsSent = 0;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    break;
                } else if (index == 0) {
                    // A JSON null for jobId still counts as present and sets bit 0.
                    jobId = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, jobId);
                    mask |= 1;
                } else if (index == 1) {
                    days = input.decodeIntElement(descriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    nextWindow = input.decodeIntElement(descriptor, 2);
                    mask |= 4;
                } else if (index == 3) {
                    recordsSent = input.decodeIntElement(descriptor, 3);
                    mask |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new BackfillJob(mask, jobId, days, nextWindow, recordsSent);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, BackfillJob job) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Every field is written every time, because none of them has a default to skip.
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, job.jobId);
            output.encodeIntElement(descriptor, 1, job.days);
            output.encodeIntElement(descriptor, 2, job.nextWindow);
            output.encodeIntElement(descriptor, 3, job.recordsSent);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * A job is active while windows of its days are left to run and no job of the history with
         * its id has run them all by now.
         */
        public final boolean isActive(BackfillJob job, int days, List history, long now) {
            // The check uses the days argument, not job.days. Example: nextWindow 30 with days 30
            // is inactive at once, without looking at the history.
            if (job.nextWindow >= days) {
                return false;
            }
            // Example: for a job with id x at window 3 of 7, a history entry with id x at
            // nextWindow 7 of days 7 makes the job inactive; entries with other ids are ignored.
            for (Object item : history) {
                BackfillJob past = (BackfillJob) item;
                if (Intrinsics.areEqual(past.jobId, job.jobId) && past.nextWindow >= past.days) {
                    return false;
                }
            }
            return true;
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * Decodes each stored job text; a text that fails to decode is left out, as in
         * BackfillJobStore.loadJob.
         */
        public final List fromCollection(Collection texts) {
            // Sized for the case where every text decodes; the result keeps the iteration order of
            // the collection.
            ArrayList jobs = new ArrayList(texts.size());
            Iterator iterator = texts.iterator();
            while (iterator.hasNext()) {
                try {
                    // Decoding errors of kotlinx.serialization are IllegalArgumentException
                    // subclasses, so malformed JSON and missing keys both land in the catch. For
                    // three texts of which one is unreadable, two jobs come back.
                    jobs.add(json.decodeFromString($serializer.INSTANCE, (String) iterator.next()));
                } catch (IllegalArgumentException e) {
                    // An unreadable stored job is skipped.
                }
            }
            return jobs;
        }
    }
}
