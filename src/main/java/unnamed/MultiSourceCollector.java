/*
 * Routes source callbacks to range trackers. A shared rangeTracker gets every batch offset, event
 * and record window, while nested trackers keyed by TypeKey and OutputId get per-key updates and
 * flushes. Queries, and the remainder of an incomplete record batch, go to
 * downstream.checkAvailable. close releases downstream and all trackers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MultiSourceCollector implements AutoCloseable, SourceListener {

    public final RecordSource source;
    /**
     * Holds one RangeTracker per OutputId for each key; the LinkedHashMap insertion order fixes
     * the order in which close and onBatch visit them.
     */
    public final LinkedHashMap<TypeKey, Map<OutputId, RangeTracker>> trackers;
    /**
     * Holds the ValueSource resolved through source.lookup for each key in trackers, and is built
     * after trackers is assigned.
     */
    public final Set<ValueSource> keys;
    public final ListenerGuard downstream;
    public final RangeTracker rangeTracker = new RangeTracker(RangeStrategy.DEFAULT);

    public MultiSourceCollector(RecordSource source, ListenerGuard downstream) {
        this.source = source;
        this.downstream = downstream;

        RouteMap map = this.source.routes;
        LinkedHashMap<TypeKey, Map<OutputId, RangeTracker>> result = new LinkedHashMap<>(yz2.g0(map.size));
        Iterator<Map.Entry<TypeKey, Trackable>> iterator = map.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<TypeKey, Trackable> entry = iterator.next();
            TypeKey key = entry.getKey();
            int id = key.id;
            Trackable trackable = entry.getValue();
            if (this.source.lookup(id) == null) {
                y0.r("Required value was null.");
                throw null;
            }
            this.source.fetch(id).getClass();
            throw null;
        }
        this.trackers = result;

        Iterable<TypeKey> iterable = trackers.keySet();
        ArrayList arrayList = new ArrayList(la0.q0(iterable, 10));

        // A key whose lookup returns null stops construction through y0.r followed by throw null.
        for (TypeKey key : iterable) {
            int id = key.id;
            ValueSource src = this.source.lookup(id);
            if (src == null) {
                y0.r("Required value was null.");
                throw null;
            }
            arrayList.add(src);
        }
        this.keys = ka0.h1(arrayList);
    }

    @Override
    public void close() {
        downstream.close();
        rangeTracker.close();
        for (Map<OutputId, RangeTracker> outputs : trackers.values()) {
            for (RangeTracker tracker : outputs.values()) {
                tracker.close();
            }
        }
    }

    @Override
    public void onBatch(RecordBatch batch, long offset, BatchOptions options) {
        Accumulator accumulator = new Accumulator(10);

        rangeTracker.record(offset, accumulator);

        if (!options.isEmpty()) {
            Map<TypeKey, ?> keyMap = batch.keyMap();
            Set<TypeKey> keys = keyMap.keySet();

            for (TypeKey key : keys) {
                int id = key.id;
                Map<OutputId, RangeTracker> outputTrackers = trackers.get(key);
                if (outputTrackers != null) {
                    for (RangeTracker tracker : outputTrackers.values()) {
                        tracker.flush(offset);
                    }
                }
            }
        }
    }

    @Override
    public void onEvent(RecordBatch batch, long offset, Event event) {
        rangeTracker.record(offset, event);
    }

    @Override
    public void onQuery(Query query) {
        query.getClass();
        downstream.checkAvailable(query);
    }

    @Override
    public void onRange(RecordBatch batch, long first, int end, int count) {
        TypeKey key = new TypeKey(end);
        Map<OutputId, RangeTracker> trackerMap = trackers.get(key);
        if (trackerMap == null) {
            return;
        }

        Object fetched = source.fetch(end);
        if (fetched == null) {
            y0.r("Required value was null.");
            return;
        }

        OutputId outputId = new OutputId(count);
        if (!trackerMap.containsKey(outputId)) {
            y0.r("Check failed.");
            return;
        }

        trackerMap.get(outputId).flush(first);
    }

    @Override
    public void onRecords(RecordBatch batch, long offset, long count) {
        // Throws NullPointerException on a null batch.
        batch.getClass();

        ChunkPlan plan = new ChunkPlan(batch, offset, count, keys);
        // The shared tracker is updated with plan.window before any hit is handled.
        rangeTracker.update(offset, count, offset, plan.window);

        int nextIndex = 0;
        while(true) {
            HitList hitList = plan.hits;
            if (nextIndex >= hitList.size()) {
                // After the last hit, an incomplete batch sends its remainder query to
                // downstream.checkAvailable before finisher.run; a missing key or output for any
                // hit returns early, so neither of these runs.
                Finisher finisher = new Finisher(plan);

                boolean complete = batch.isComplete();

                if (!complete) {
                    Query remainder = batch.remainder();
                    downstream.checkAvailable(remainder);
                }
                finisher.run();
                return;
            }

            Object hit = hitList.get(nextIndex);
            Hit current = (Hit)hit;

            TypeKey key = new TypeKey(current.key);
            Map<OutputId, RangeTracker> srcMap = trackers.get(key);
            if (srcMap == null) {
                y0.r("Required value was null.");
                return;
            }

            OutputId outputId = new OutputId(current.slot);
            Object tracker = srcMap.get(outputId);
            if (tracker == null) {
                y0.r("Required value was null.");
                return;
            }

            RangeTracker rangeTracker = (RangeTracker) tracker;
            rangeTracker.update(offset, count, count, hit);

            Set<TypeKey> batchKeys = batch.keyMap().keySet();
            TypeKey hitKey = new TypeKey(current.key);

            // A hit whose key is absent from the batch's key map also flushes its tracker at
            // plan.start.
            if (!batchKeys.contains(hitKey)) {
                rangeTracker.flush(plan.start);
            }
            nextIndex++;
        }
    }
}
