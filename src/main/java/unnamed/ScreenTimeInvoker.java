/*
 * A single Function1 that chooses its work by opId. It maps numbers through ValueMapper,
 * RatioMapper or DurationValue, forwards booleans or events to the receiver, reads results from a
 * Health Connect aggregate response, or, for kind 19, compacts a list of SourceEntry items in
 * place. The receiver is cast to the type each kind expects, so opId and receiver have to match
 * when the object is built. Kind 21 and every value not listed fall to default and produce a
 * DurationValue.
 */
package unnamed;

import android.content.SharedPreferences;
import android.health.connect.AggregateRecordsGroupedByPeriodResponse;
import android.health.connect.datatypes.AggregationType;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class ScreenTimeInvoker extends FunctionAdapter implements Function1 {
   public final byte opId;

   public ScreenTimeInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags, byte opId) {
      super(arity, receiver, owner, name, signature, flags);
      this.opId = opId;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.opId) {
         case 0:
            // Kinds 0 to 14 all go through ValueMapper and kinds 16 to 18 through RatioMapper. The
            // value must be a Number, or the cast throws.
            return ValueMapper.map(((Number) value).doubleValue());
         case 1:
            return ValueMapper.map(((Number) value).doubleValue());
         case 2:
            return ValueMapper.map(((Number) value).doubleValue());
         case 3:
            return ValueMapper.map(((Number) value).doubleValue());
         case 4:
            return ValueMapper.map(((Number) value).doubleValue());
         case 5:
            return ValueMapper.map(((Number) value).doubleValue());
         case 6:
            return ValueMapper.map(((Number) value).doubleValue());
         case 7:
            return ValueMapper.map(((Number) value).doubleValue());
         case 8:
            return ValueMapper.map(((Number) value).doubleValue());
         case 9:
            return ValueMapper.map(((Number) value).doubleValue());
         case 10:
            return ValueMapper.map(((Number) value).doubleValue());
         case 11:
            return ValueMapper.map(((Number) value).doubleValue());
         case 12:
            return ValueMapper.map(((Number) value).doubleValue());
         case 13:
            return ValueMapper.map(((Number) value).doubleValue());
         case 14:
            return ValueMapper.map(((Number) value).doubleValue());
         case 15: {
            // Unboxing means a null value throws NullPointerException here and in kind 20.
            boolean enabled = (Boolean) value;
            ((SettingsStore) this.receiver).onToggleChanged(enabled);
            return Unit.INSTANCE;
         }
         case 16:
            return RatioMapper.map(((Number) value).doubleValue());
         case 17:
            return RatioMapper.map(((Number) value).doubleValue());
         case 18:
            return RatioMapper.map(((Number) value).doubleValue());
         case 19: {
            // The list is changed in place and must be mutable. Kind 19 runs three passes in
            // order: move resets to the front, trim everything before the last boundary, then
            // prune entries that a later entry supersedes.
            List entries = (List) value;
            // Reset entries are moved to the front of the queue
            ArrayList resets = new ArrayList<>();
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
               Object entry = iterator.next();
               if (entry instanceof ResetEntry) {
                  resets.add(entry);
               }
            }
            entries.removeAll(resets);
            List ordered;
            // Reversing the resets and then inserting each one at index 0 leaves them at the front
            // in their original order. Example: [R1, R2] becomes [R2, R1]; R2 goes to index 0,
            // then R1 goes in front of it, giving [R1, R2, ...].
            if (resets.size() <= 1) {
               ordered = CollectionUtils.toList(resets);
            } else {
               ordered = CollectionUtils.toMutableList(resets);
               Collections.reverse(ordered);
            }
            Iterator orderedIterator = ordered.iterator();
            while (orderedIterator.hasNext()) {
               entries.add(0, (SourceEntry) orderedIterator.next());
            }

            // Everything before the last boundary entry is dropped
            ListIterator backwards = entries.listIterator(entries.size());
            // After previous(), nextIndex() is the index of the element just returned.
            // boundaryIndex is therefore the position of the last BoundaryEntry, or -1 when there
            // is none.
            int boundaryIndex;
            while (true) {
               if (!backwards.hasPrevious()) {
                  boundaryIndex = -1;
                  break;
               }
               if (backwards.previous() instanceof BoundaryEntry) {
                  boundaryIndex = backwards.nextIndex();
                  break;
               }
            }
            // Nothing is trimmed when there is no boundary or it is already first. Each removal at
            // index 0 shifts the list left, so after boundaryIndex removals the boundary is first.
            // A removed keyed or boundary entry with a completion has that completion passed to
            // the boundary's completion inside a WorkItem. A removed action has its request
            // completed with null.
            if (boundaryIndex > 0) {
               BoundaryEntry boundary = (BoundaryEntry) entries.get(boundaryIndex);
               for (int k = 0; k < boundaryIndex; k++) {
                  SourceEntry removed = (SourceEntry) entries.remove(0);
                  CompletionSignal completion;
                  if (removed instanceof KeyedEntry) {
                     completion = ((KeyedEntry) removed).completion;
                  } else if (removed instanceof BoundaryEntry) {
                     completion = ((BoundaryEntry) removed).completion;
                  } else {
                     completion = null;
                  }
                  if (completion != null) {
                     boundary.completion.onCompletion(new WorkItem(completion, (byte) 17));
                  }
                  if (removed instanceof ActionEntry) {
                     ((ActionEntry) removed).request.complete(null);
                  }
               }
            }

            // Entries superseded by a later entry are pruned
            Set prunedIndices = new LinkedHashSet<>();
            // Each entry looks for a pruner among the entries after it. Matching indices are
            // collected and removed after the loop, so the iterator stays valid while the loop
            // runs.
            Iterator forward = entries.iterator();
            int index = 0;
            while (forward.hasNext()) {
               int next = index + 1;
               SourceEntry entry = (SourceEntry) forward.next();
               Integer prunerIndex;
               search: {
                  if (entry instanceof ActionEntry) {
                     ActionEntry action = (ActionEntry) entry;
                     String id = action.request.id;
                     // The set holds the action's keys plus a BroadcastEvent for its own request
                     // id. A later KeyedEntry prunes the action when a BroadcastEvent built from
                     // its key is in this set.
                     Set keys = CollectionUtils.toSet(CollectionUtils.plus(action.keys, new BroadcastEvent(id)));
                     int size = entries.size();
                     for (int j = next; j < size; j++) {
                        SourceEntry later = (SourceEntry) entries.get(j);
                        boolean prunes;
                        if (later instanceof KeyedEntry) {
                           String laterKey = ((KeyedEntry) later).key;
                           prunes = keys.contains(new BroadcastEvent(laterKey));
                        } else if (later instanceof ActionEntry) {
                           ActionEntry laterAction = (ActionEntry) later;
                           String laterId = laterAction.request.id;
                           Set laterKeys = CollectionUtils.toSet(CollectionUtils.plus(laterAction.keys, new BroadcastEvent(laterId)));
                           // A later action supersedes this one when it has the same id or an
                           // identical key set; a different key set under another id does not
                           // prune.
                           if (ConditionUtils.areEqual(id, laterId) || keys.equals(laterKeys)) {
                              prunes = true;
                           } else {
                              prunes = false;
                           }
                        } else {
                           prunes = false;
                        }
                        if (prunes) {
                           prunerIndex = j;
                           break search;
                        }
                     }
                  } else if (entry instanceof KeyedEntry) {
                     // A KeyedEntry is pruned by the first later KeyedEntry with an equal key.
                     // Entries that are neither actions nor keyed are never pruned.
                     int size = entries.size();
                     for (int j = next; j < size; j++) {
                        SourceEntry later = (SourceEntry) entries.get(j);
                        if (later instanceof KeyedEntry && ConditionUtils.areEqual(((KeyedEntry) later).key, ((KeyedEntry) entry).key)) {
                           prunerIndex = j;
                           break search;
                        }
                     }
                  }
                  // Reached only when no later entry matched, because a match leaves the block
                  // through break search.
                  prunerIndex = null;
               }
               if (prunerIndex != null) {
                  SourceEntry pruner = (SourceEntry) entries.get(prunerIndex);
                  Log.d("CXCP", entry + " is pruned by " + pruner);
                  prunedIndices.add(index);
                  // When both entries are keyed, the pruned entry is handed to the pruner's
                  // completion inside a WorkItem. Pruned actions are completed later, after they
                  // have been removed.
                  if (entry instanceof KeyedEntry && pruner instanceof KeyedEntry) {
                     ((KeyedEntry) pruner).completion.onCompletion(new WorkItem((KeyedEntry) entry, (byte) 18));
                  }
               }
               index = next;
            }
            ArrayList pruned = new ArrayList<>();
            // The indices are sorted ascending, and each removal shifts the later elements left by
            // one. Subtracting the count already removed gives the element's current position.
            // Example: indices {1, 3} on [A, B, C, D] remove B at 1, then D at 3 - 1 = 2.
            for (Number number : (List<Number>) CollectionUtils.sorted(prunedIndices)) {
               pruned.add(entries.remove(number.intValue() - pruned.size()));
            }
            int prunedCount = pruned.size();
            // Requests of pruned actions are completed with null only after every removal has been
            // done.
            for (int k = 0; k < prunedCount; k++) {
               SourceEntry entry = (SourceEntry) pruned.get(k);
               if (entry instanceof ActionEntry) {
                  ((ActionEntry) entry).request.complete(null);
               }
            }
            return Unit.INSTANCE;
         }
         case 20: {
            boolean enabled = (Boolean) value;
            ((SettingsStore) this.receiver).onOptionChanged(enabled);
            return Unit.INSTANCE;
         }
         case 22: {
            // Kinds 22 and 23 need the receiver to be an AggregateRecordsGroupedByPeriodResponse
            // and the value an AggregationType.
            AggregationType type = (AggregationType) value;
            return ((AggregateRecordsGroupedByPeriodResponse) this.receiver).get(type);
         }
         case 23: {
            AggregationType type = (AggregationType) value;
            return ((AggregateRecordsGroupedByPeriodResponse) this.receiver).getDataOrigins(type);
         }
         // Kinds 24 and 25 (SyncSettingsHost::setAppFilterMode and ::toggleFilteredApp, whose bodies R8
         // had inlined here) moved to AppFilterActions, which calls those members.
         // Kind 26 (SyncSettingsHost::setUseDayBoundary) moved to DayBoundaryToggle.
         case 27: {
            SyncEvent event = (SyncEvent) value;
            ((SyncSettingsHost) this.receiver).onEvent(event);
            return Unit.INSTANCE;
         }
         case 28:
            // Kind 28 and the default branch build the same DurationValue.
            return new DurationValue(((Number) value).doubleValue());
         default:
            return new DurationValue(((Number) value).doubleValue());
      }
   }
}
