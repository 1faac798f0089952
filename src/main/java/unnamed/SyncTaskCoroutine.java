/*
 * Suspend lambda of arity two whose behaviour is chosen by taskType; values 0, 1, 2, 4 and 5 have
 * their own bodies, and every other value runs the type-6 body. invoke calls create to get a fresh
 * instance bound to the given receiver and continuation, then runs invokeSuspend on it with Unit.
 * Type 0 adds a name to a settings list and stores its value. Type 1 builds backfill state from
 * logs, type 2 launches two event collectors, type 4 may select a section, type 5 updates an arc
 * state, and type 6 finds the first log with a given data key.
 */
package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.WebhookLog;
import com.calvatec.lifedashboard.ui.ld.LDSection;
import com.calvatec.lifedashboard.ui.ld.LDSectionActions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// One coroutine body per task type; the fields hold the captured arguments.
public final class SyncTaskCoroutine extends SuspendLambdaBase implements ArgsFunction {
    public final byte taskType;
    public Object receiver;
    public final Object argument;
    public final Object secondArgument;

    /**
     * Stores first into secondArgument and second into argument, in swapped order. Types 0 and 2
     * use this form and receive their receiver afterwards from create.
     */
    public SyncTaskCoroutine(Object first, Object second, Continuation continuation, byte taskType) {
        super(2, continuation);
        this.taskType = taskType;
        this.secondArgument = first;
        this.argument = second;
    }

    /**
     * Types 4 and 6 resolve to this overload because their third value is a String, which becomes
     * secondArgument.
     */
    public SyncTaskCoroutine(Object receiver, Object argument, String secondArgument, Continuation continuation, byte taskType) {
        super(2, continuation);
        this.taskType = taskType;
        this.receiver = receiver;
        this.argument = argument;
        this.secondArgument = secondArgument;
    }

    /**
     * Types 1 and 5 use this form; the second value goes to secondArgument and the third to
     * argument.
     */
    public SyncTaskCoroutine(Object receiver, Object secondArgument, Object argument, Continuation continuation, byte taskType) {
        super(2, continuation);
        this.taskType = taskType;
        this.receiver = receiver;
        this.secondArgument = secondArgument;
        this.argument = argument;
    }

    /**
     * Each call returns a new instance, so captured fields are not shared between runs. Types 0
     * and 2 take value as their receiver, while the others reuse this instance's receiver and
     * ignore value. The swap in the two-value constructor puts each value back into its original
     * field.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.taskType) {
            case 0:
                {
                    SyncTaskCoroutine syncTaskCoroutine = new SyncTaskCoroutine((String) this.secondArgument, (String) this.argument, continuation, (byte) 0);
                    syncTaskCoroutine.receiver = value;
                    return syncTaskCoroutine;
                }
            case 1:
                return new SyncTaskCoroutine((MqttSession) this.receiver, (ArrayList) this.secondArgument, (Set) this.argument, continuation, (byte) 1);
            case 2:
                {
                    SyncTaskCoroutine syncTaskCoroutine2 = new SyncTaskCoroutine((EventSource) this.secondArgument, (Listener) this.argument, continuation, (byte) 2);
                    syncTaskCoroutine2.receiver = value;
                    return syncTaskCoroutine2;
                }
            case 4:
                return new SyncTaskCoroutine((SelectionTarget) this.receiver, (LDSectionActions) this.argument, (String) this.secondArgument, continuation, (byte) 4);
            case 5:
                return new SyncTaskCoroutine((ToggleState) this.receiver, (ArcState) this.secondArgument, (ArcMeter) this.argument, continuation, (byte) 5);
            // Any type without its own case builds a type-6 instance.
            default:
                {
                    SyncTaskCoroutine syncTaskCoroutine3 = new SyncTaskCoroutine((Context) this.receiver, (LDSection) this.argument, (String) this.secondArgument, continuation, (byte) 6);
                    return syncTaskCoroutine3;
                }
        }
    }

    /**
     * Casts obj to the receiver type each body expects: a SettingsMap for type 0 and a
     * CoroutineScope for the rest. A value of the wrong type fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.taskType) {
            case 0:
                // Types 4 and 5 discard the body's result and always return Unit.
                return ((SyncTaskCoroutine) create((SettingsMap) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SyncTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SyncTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                ((SyncTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((SyncTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((SyncTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.taskType) {
            case 0:
                {
                    // Rethrows if the incoming result is a failure; every body calls this check.
                    ResultUtils.throwOnFailure(obj);
                    SettingsMap settingsMap = (SettingsMap) this.receiver;
                    Map entries = Collections.unmodifiableMap(settingsMap.entries);
                    entries.getClass();
                    // The original settingsMap's entries are never written to; all changes go into
                    // a new map built on a copy.
                    LinkedHashMap copy = new LinkedHashMap<>(entries);
                    SettingsMap updated = new SettingsMap(copy, false);
                    String name = (String) this.secondArgument;
                    String value = (String) this.argument;
                    SettingKey settingKey = SettingsKeys.LIST;
                    settingKey.getClass();
                    Set set = (Set) settingsMap.entries.get(settingKey);
                    // Combines the stored set under the list key, or an empty set when none is
                    // stored, with the name.
                    updated.put(settingKey, Sets.plus(set == null ? EmptySet.INSTANCE : set, name));
                    KeyFactory keyFactory = SettingsKeys.FACTORY;
                    Descriptor[] delegatedProperties = KeyFactory.$$delegatedProperties;
                    keyFactory.getClass();
                    // The value is stored under a key derived from the name, so each listed name
                    // has its own entry.
                    updated.put(KeyFactory.key(name), value);
                    return updated.build();
                }
            case 1:
                {
                    ResultUtils.throwOnFailure(obj);
                    BackfillStateCompanion backfillStateCompanion = BackfillState.Companion;
                    // Reads the session's health-data logs. keys lists the data keys to report,
                    // and ignoredErrors holds error messages to skip.
                    Iterable logs = ((MqttSession) this.receiver).logs(LogCategory.HEALTH_CONNECT);
                    ArrayList keys = (ArrayList) this.secondArgument;
                    Set ignoredErrors = (Set) this.argument;
                    backfillStateCompanion.getClass();
                    logs.getClass();
                    // Outgoing logs, without test events, empty backfill runs and ignored errors
                    ArrayList outgoing = new ArrayList<>();
                    for (Object item : logs) {
                        WebhookLog webhookLog = (WebhookLog) item;
                        BackfillState.Companion.getClass();
                        webhookLog.getClass();
                        String eventType = webhookLog.eventType;
                        if (!LocalHealthConstants.equal(eventType, "test")) {
                            // A backfill-run log is kept only if it succeeded and recorded at
                            // least one record; a null count counts as zero.
                            if (LocalHealthConstants.equal(eventType, "health_connect_backfill_run")) {
                                if (!webhookLog.success) {
                                    continue;
                                }
                                Integer recordCount = webhookLog.recordCount;
                                if ((recordCount != null ? recordCount.intValue() : 0) == 0) {
                                    continue;
                                }
                            }
                            // Only logs with direction OUT are kept. An OUT log is still dropped
                            // if its error is in ignoredErrors or contains the refusal text,
                            // matched case-sensitively.
                            if (LocalHealthConstants.equal(webhookLog.direction, "OUT")) {
                                String errorMessage = webhookLog.errorMessage;
                                if (errorMessage != null && (ignoredErrors.contains(errorMessage)
                                        || StringsKt_StringsKt.contains(errorMessage, "Refused for a week", false))) {
                                    continue;
                                }
                                outgoing.add(item);
                            }
                        }
                    }
                    ArrayList pairs = new ArrayList<>();
                    int keyCount = keys.size();
                    int keyIndex = 0;
                    // For each key, this picks the first kept log that did not go over MQTT and
                    // whose data key matches. Keys with no such log are left out of the map. Log
                    // order decides which log is used, since the earliest match wins.
                    while (keyIndex < keyCount) {
                        Object keyItem = keys.get(keyIndex);
                        keyIndex++;
                        String key = (String) keyItem;
                        int outgoingSize = outgoing.size();
                        int logIndex = 0;
                        Object found;
                        WebhookLog candidate;
                        do {
                            if (logIndex >= outgoingSize) {
                                found = null;
                                break;
                            }
                            found = outgoing.get(logIndex);
                            logIndex++;
                            candidate = (WebhookLog) found;
                            BackfillState.Companion.getClass();
                        } while (LocalHealthConstants.equal(candidate.transport, "MQTT") || !LocalHealthConstants.equal(candidate.dataKey, key));
                        WebhookLog matchingLog = (WebhookLog) found;
                        Pair pair;
                        if (matchingLog != null) {
                            BackfillState.Companion.getClass();
                            long timestamp = matchingLog.timestamp;
                            boolean success = matchingLog.success;
                            Integer statusCode = matchingLog.statusCode;
                            BackfillEntry entry = new BackfillEntry(timestamp, success, statusCode);
                            pair = new Pair(key, entry);
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            pairs.add(pair);
                        }
                    }
                    // If keys holds a duplicate, the later pair replaces the earlier one, but both
                    // pairs were built from the same log.
                    Map entriesByKey = MapUtils.toMap(pairs);
                    int outgoingSize = outgoing.size();
                    int logIndex = 0;
                    Object backfillItem;
                    WebhookLog candidate;
                    do {
                        if (logIndex >= outgoingSize) {
                            backfillItem = null;
                            break;
                        }
                        backfillItem = outgoing.get(logIndex);
                        logIndex++;
                        candidate = (WebhookLog) backfillItem;
                        BackfillState.Companion.getClass();
                    } while (!LocalHealthConstants.equal(candidate.transport, "MQTT") && !LocalHealthConstants.equal(candidate.dataKey, "health_connect_backfill"));
                    WebhookLog backfillLog = (WebhookLog) backfillItem;
                    BackfillEntry backfillEntry;
                    if (backfillLog != null) {
                        long timestamp = backfillLog.timestamp;
                        boolean success = backfillLog.success;
                        Integer statusCode = backfillLog.statusCode;
                        backfillEntry = new BackfillEntry(timestamp, success, statusCode);
                    } else {
                        backfillEntry = null;
                    }
                    // Reuses outgoingSize from the earlier scan. lastSuccessAt becomes the
                    // timestamp of the first successful kept log, or stays null when none
                    // succeeded.
                    int successIndex = 0;
                    Object successItem;
                    do {
                        if (successIndex >= outgoingSize) {
                            successItem = null;
                            break;
                        }
                        successItem = outgoing.get(successIndex);
                        successIndex++;
                    } while (!((WebhookLog) successItem).success);
                    WebhookLog successLog = (WebhookLog) successItem;
                    Long lastSuccessAt = null;
                    if (successLog != null) {
                        lastSuccessAt = successLog.timestamp;
                    }
                    // Builds the state from the per-key map, the backfill entry and the success
                    // time; either of the last two may be null.
                    return new BackfillState(entriesByKey, backfillEntry, lastSuccessAt, true);
                }
            case 2:
                {
                    ResultUtils.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    EventSource eventSource = (EventSource) this.secondArgument;
                    Listener listener = (Listener) this.argument;
                    EventCollectorTask firstTask = new EventCollectorTask(eventSource, listener, null, (byte) 1);
                    // Both collector tasks, types 1 and 2, are launched in the receiver scope with
                    // UNDISPATCHED start, the first before the second. Only the second launch's
                    // result is returned.
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    CoroutineHelper.launch(coroutineScope, null, start, firstTask, 1);
                    return CoroutineHelper.launch(coroutineScope, null, start, new EventCollectorTask(eventSource, listener, null, (byte) 2), 1);
                }
            // Kind 3 (the onboarding wizard taking its pairing) moved to PairingHandOver.
            case 4:
                ResultUtils.throwOnFailure(obj);
                // The selection happens only when the receiver is null; when a target is present,
                // the body does nothing and returns Unit.
                if ((SelectionTarget) this.receiver == null) {
                    ((LDSectionActions) this.argument).select((String) this.secondArgument);
                }
                return Unit.INSTANCE;
            case 5:
                {
                    ArcMeter arcMeter = (ArcMeter) this.argument;
                    ArcState arcState = (ArcState) this.secondArgument;
                    ResultUtils.throwOnFailure(obj);
                    ToggleState toggleState = (ToggleState) this.receiver;
                    // Work runs only when enabled is already true. The flag is set to true
                    // afterwards either way, so the first run only arms it and later runs update
                    // the arc.
                    if (LocalHealthConstants.equal(toggleState.enabled, true)) {
                        arcState.setStartValue(arcMeter.start.read());
                        int endValue = arcMeter.end.read();
                        // Worked example: an end value of 15 gives 15 × 0.10471976 − 1.5707964,
                        // which is 0.
                        arcState.angle = (endValue * 0.10471976f) - 1.5707964f;
                        ArcMeter stateMeter = arcState.meter;
                        stateMeter.advance(endValue);
                        // The cosine is recomputed only when the meter reports phase 1 after
                        // advancing.
                        if (stateMeter.phase() == 1) {
                            arcState.cosine = CoroutineHelper.cosOf(arcState.angle);
                        }
                        // The second advance runs inside a trace scope that the finally block
                        // always exits, even if advance throws.
                        TraceScope traceScopeBeginTrace = LazyFactory.beginTrace();
                        ValueFunction readObserver = null;
                        if (traceScopeBeginTrace != null) {
                            readObserver = traceScopeBeginTrace.readObserver();
                        }
                        TraceScope traceScopeEnterTrace = LazyFactory.enterTrace(traceScopeBeginTrace);
                        try {
                            stateMeter.advance(stateMeter.end.read());
                        } finally {
                            LazyFactory.exitTrace(traceScopeBeginTrace, traceScopeEnterTrace, readObserver);
                        }
                    }
                    toggleState.enabled = true;
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultUtils.throwOnFailure(obj);
                    // Returns the first log of the section's log type whose data key equals the
                    // given key, or null when none matches.
                    Iterable logs = KnownHealthDataUtils.forContext((Context) this.receiver).logs(((LDSection) this.argument).getLogType());
                    String key = (String) this.secondArgument;
                    Object found = null;
                    for (Object item : logs) {
                        if (LocalHealthConstants.equal(((WebhookLog) item).dataKey, key)) {
                            found = item;
                            break;
                        }
                    }
                    return found;
                }
        }
    }
}
