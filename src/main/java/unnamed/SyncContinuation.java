/*
 * Saves the suspended state of HealthDataReader.syncRecords in its many public fields; on resume
 * it stores the value, sets label's sign bit and calls syncRecords again with itself. A
 * COROUTINE_SUSPENDED return is passed back unchanged, and any other value is wrapped in a
 * ResultBox before being returned.
 */
package unnamed;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Continuation for HealthDataReader.syncRecords; wraps a finished value in a ResultBox. */
public final class SyncContinuation extends SuspendContinuation4 {

    public SyncContinuation(final HealthDataReader repository, final SuspendContinuation4 continuation) {
        super(continuation);
        this.repository = repository;
    }

    public Instant startTime;
    public List steps;
    public Map totals;
    public List stepRecords;
    public List exerciseRecords;
    public List calRecords;
    public List warnings;
    public List availableDataTypes;
    public List columns;
    public List pendingDeletes;
    public List dataTypes;
    public List filters;
    public List changeFeeds;
    public List aggregates;
    public List revokes;
    public boolean isComplete;
    public Object result;
    public int label;
    public Map groupedRecords;
    public Set recordTypes;
    public Instant endTime;
    public Set permissions;
    public Map hourlyRecords;
    public List grants;
    public List measurements;
    public List summaries;
    public List notes;
    public List intervals;
    public List dailyRecords;
    public List samples;
    public List events;
    public List sessions;
    public List exceptions;
    public List writeRequests;
    public List readRequests;
    public List pendingInserts;
    public LinkedHashMap keys;
    public List updatedIds;
    public List pendingUpdates;
    public List insertedIds;
    public List chunks;
    public List deletedIdsList;
    public List records;
    public Instant lastSyncTime;
    public List batches;
    /**
     * Fixed at construction; every resumed call goes to this repository.
     */
    public final HealthDataReader repository;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        final Object value = repository.syncRecords(null, null, null, null, null, null, null, false, this);
        // The suspension marker is compared by identity and must not be wrapped, or the caller
        // would take the pause for a finished result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultBox(value);
    }
}
