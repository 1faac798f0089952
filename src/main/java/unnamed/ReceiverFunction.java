/*
 * One-argument function bound to a receiver object, where the kind byte picks which operation
 * invoke runs. Some kinds act on the receiver (sync control, settings setters, profile switching,
 * action dispatch, permission-change notification) and return Unit. Others ignore the receiver and
 * wrap the argument as a mapped number or string, a distance, a metric or a volume. Any kind
 * without its own case, 23 included, treats the receiver as an ErrorHandler and passes it the
 * argument as a Throwable.
 */
package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.BackfillRepository;
import com.calvatec.lifedashboard.R;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class ReceiverFunction extends FunctionAdapter implements ValueFunction {
    public final byte kind;

    /**
     * The first six arguments go to FunctionAdapter unchanged; opcode only fixes which branch
     * invoke takes, and being final it never changes.
     */
    public ReceiverFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte opcode) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = opcode;
    }

    /**
     * The argument is cast to whatever the chosen kind expects, so a value of the wrong type
     * throws ClassCastException rather than being skipped.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // True starts a sync. False winds the view model down: it re-submits stored work
                // only when activeSync is non-null, then in every false case clears records,
                // pendingRecord and the state.
                boolean settingsOpen = (Boolean) obj;
                SyncViewModel syncViewModel = (SyncViewModel) this.receiver;
                LongSparseMap longSparseMap = syncViewModel.records;
                if (settingsOpen) {
                    syncViewModel.startSync();
                } else {
                    if (syncViewModel.activeSync != null) {
                        long[] keys = longSparseMap.keys;
                        Object[] values = longSparseMap.values;
                        // Group words are walked from index 0 to keys.length - 2; with fewer than
                        // two words nothing is scanned.
                        int lastGroup = keys.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = keys[group];
                                // Each group word describes eight slots; a byte below 0x80 marks an occupied slot.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 for every group before the last and 7 for the last.
                                    // With group 2 and lastGroup 5, ~(-3) = 2 shifts to 0; with
                                    // group equal to lastGroup, ~0 = -1 shifts to 1.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            // The slot index is group * 8 + slot, so group 2, slot
                                            // 3 reads values[19].
                                            HealthRecord record = (HealthRecord) values[(group << 3) + slot];
                                            Trace.singletonScope(syncViewModel.viewModelScope(), null, null,
                                                    new SyncJob(syncViewModel, record, null, (byte) 0), 3);
                                        }
                                        // Shifting by 8 brings the next slot's byte into the low
                                        // position for the next check.
                                        word >>= 8;
                                    }
                                    // Only the last group has 7 slots, so finishing it ends the
                                    // scan.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // The pending record is submitted separately with job kind 1, after every
                        // stored record has gone out with kind 0.
                        HealthRecord pending = syncViewModel.pendingRecord;
                        if (pending != null) {
                            Trace.singletonScope(syncViewModel.viewModelScope(), null, null,
                                    new SyncJob(syncViewModel, pending, null, (byte) 1), 3);
                        }
                    }
                    // Clearing comes after the jobs are built, so each SyncJob already holds its
                    // record when the map empties.
                    longSparseMap.clear();
                    syncViewModel.pendingRecord = null;
                    syncViewModel.resetState();
                }
                return unit;
            }
            case 1: {
                double number = ((Number) obj).doubleValue();
                return DoubleMapper.map(number);
            }
            // Kinds 2 to 6 (the advanced screen's setters) moved to the members they name.
            case 2:
                ((SettingsStore) this.receiver).setIncludeDailyTotals((Boolean) obj);
                return unit;
            case 3:
                ((SettingsStore) this.receiver).setIncludeRecordMetadata((Boolean) obj);
                return unit;
            case 4:
                ((SettingsStore) this.receiver).setKeepFullPayloads((Boolean) obj);
                return unit;
            case 5:
                ((ConnectionSettingsHost) this.receiver).setAllowHttpWebhooks((Boolean) obj);
                return unit;
            case 6:
                ((ConnectionSettingsHost) this.receiver).setClientCertAlias((String) obj);
                return unit;
            case 7: {
                // The profile id is written to both the settings graph and the sync-settings graph
                // and then into both state copies, so the two stores end up with the same id.
                String profileId = (String) obj;
                ConnectionSettingsHost connectionSettingsHost3 = (ConnectionSettingsHost) this.receiver;
                SettingsStore settings = connectionSettingsHost3.settings;
                settings.component.graph.setOauthProfileId(profileId);
                StateHolder state = settings.state;
                Object current;
                do {
                    // Retries with a fresh read whenever compareAndSet returns false, so the copy
                    // is built from the value it replaces. In the mask -2049 only bit 0x800 is
                    // clear, which is argument index 11 after current, where profileId sits.
                    current = state.getValue();
                } while (!state.compareAndSet(current, SettingsState.copy$default((SettingsState) current, null, null, null,
                        null, 0, false, false, false, false, null, null, profileId, false, 0, false, false, null, false,
                        false, false, false, false, null, false, false, false, null, null, null, null, null, null, null,
                        null, false, null, null, null, null, null, null, -2049, 511)));
                SyncSettingsStore syncHost = connectionSettingsHost3.syncHost;
                syncHost.component.graph.setOauthProfileId(profileId);
                StateHolder syncState = syncHost.state;
                Object syncCurrent;
                do {
                    // The same retry loop for the sync state; mask 8388575 clears only bit 0x20,
                    // index 5, which is profileId's position in this call.
                    syncCurrent = syncState.getValue();
                } while (!syncState.compareAndSet(syncCurrent, SyncSettingsState.copy$default((SyncSettingsState) syncCurrent,
                        null, false, false, null, null, profileId, false, 0, false, false, null, false, false, false,
                        false, false, null, null, null, null, null, 0, null, 8388575)));
                return unit;
            }
            case 8:
                ((ExerciseEventListener) this.receiver).onEvent((ExerciseEvent) obj);
                return unit;
            case 9:
                ((ExerciseEventListener) this.receiver).onEvent((ExerciseEvent) obj);
                return unit;
            case 10:
                return DoubleMapper.map(((Number) obj).doubleValue());
            case 11: {
                double number = ((Number) obj).doubleValue();
                // Kinds 11 to 16 each wrap the number in a new MetricValue; kinds 19, 20 and 24 to
                // 26 each go through DistanceFactory.meters instead.
                return new MetricValue(number);
            }
            case 12: {
                double number = ((Number) obj).doubleValue();
                return new MetricValue(number);
            }
            case 13: {
                double number = ((Number) obj).doubleValue();
                return new MetricValue(number);
            }
            case 14: {
                double number = ((Number) obj).doubleValue();
                return new MetricValue(number);
            }
            case 15: {
                double number = ((Number) obj).doubleValue();
                return new MetricValue(number);
            }
            case 16: {
                double number = ((Number) obj).doubleValue();
                return new MetricValue(number);
            }
            case 17:
                return StringMapper.map((String) obj);
            case 18:
                return StringMapper.map((String) obj);
            case 19:
                return DistanceFactory.meters(((Number) obj).doubleValue());
            case 20:
                return DistanceFactory.meters(((Number) obj).doubleValue());
            case 21: {
                // Actions are handled in list order. A ClearAction calls select(null), and a
                // LaunchAction is wrapped in an ActionJob and handed to Trace.singletonScope with
                // StartMode.UNDISPATCHED. Any other action type is skipped.
                List list = (List) obj;
                RecordSink recordSink = (RecordSink) this.receiver;
                for (SinkAction action : (List<SinkAction>) list) {
                    if (action instanceof ClearAction) {
                        recordSink.select(null);
                        continue;
                    }
                    if (action instanceof LaunchAction) {
                        JobScope scope = recordSink.scope;
                        ActionJob job = new ActionJob((LaunchAction) action, null, (byte) 1);
                        Trace.singletonScope(scope, null, StartMode.UNDISPATCHED, job, 1);
                    }
                }
                return unit;
            }
            // Passes the collection to the Android call that revokes the app's own listed runtime
            // permissions once its process is killed.
            case 22:
                ((Context) this.receiver).revokeSelfPermissionsOnKill((Collection) obj);
                return unit;
            // Kind 23 (BackfillRepository::webhookFailure) moved to that member.
            case 24: {
                double value = ((Number) obj).doubleValue();
                return DistanceFactory.meters(value);
            }
            case 25: {
                double value2 = ((Number) obj).doubleValue();
                return DistanceFactory.meters(value2);
            }
            case 26: {
                double value3 = ((Number) obj).doubleValue();
                return DistanceFactory.meters(value3);
            }
            case 27: {
                double number = ((Number) obj).doubleValue();
                return new VolumeValue(number, VolumeUnit.LITERS);
            }
            case 28: {
                Set set = (Set) obj;
                PermissionRegistry registry = (PermissionRegistry) this.receiver;
                // Observers are copied to a list while the lock is held and notified after it is
                // released, so no observer callback runs under the registry lock.
                ReentrantLock lock = registry.lock;
                lock.lock();
                Iterable entries;
                try {
                    entries = ListUtils.toList((Iterable) registry.observers.values());
                } finally {
                    lock.unlock();
                }
                for (ObserverEntry entry : (Iterable<ObserverEntry>) entries) {
                    int[] ids = entry.ids;
                    int length = ids.length;
                    Set changed = EmptySet.EMPTY;
                    // Zero ids leave changed empty. One id reuses entry.singleSet when the set
                    // contains it. More ids collect entry.names at each matching index; for
                    // example, ids [3, 7], names [a, b] and set {7} give {b}.
                    if (length != 0) {
                        if (length != 1) {
                            SetAccumulator matched = new SetAccumulator();
                            int index = 0;
                            for (int id : ids) {
                                int next = index + 1;
                                if (set.contains(id)) {
                                    matched.add(entry.names[index]);
                                }
                                index = next;
                            }
                            changed = SetUtils.build(matched);
                        } else if (set.contains(ids[0])) {
                            changed = entry.singleSet;
                        }
                    }
                    // Observers whose ids all miss the set are not called at all.
                    if (!changed.isEmpty()) {
                        entry.observer.onChanged(changed);
                    }
                }
                return unit;
            }
            // Also reached by negative kinds and by kinds above 28, not only by 23.
            default:
                ((ErrorHandler) this.receiver).onError((Throwable) obj);
                return unit;
        }
    }
}
