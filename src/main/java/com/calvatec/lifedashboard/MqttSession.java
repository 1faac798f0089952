/*
 * Reads and writes the app's settings for the rest of the app. Plain values live in the
 * life_dashboard_prefs file. Secrets live in the encrypted store that SecureStore opens:
 * destination secrets and headers, and broker passwords. DestinationStore reads destination lists
 * across both files. The delivery log is one JSON array string under webhook_logs, rewritten whole
 * on each change under a class-wide lock. Most setters use apply, which finishes the disk write
 * later. save, deleteLog and saveDestinations use commit and wait for it.
 */
package com.calvatec.lifedashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import unnamed.AppFilter;
import unnamed.DestinationEntry;
import unnamed.DestinationStore;
import unnamed.EnumNameLookup;
import unnamed.HealthKind;
import unnamed.HealthMetric;
import unnamed.HealthRecordType;
import unnamed.LogCategory;
import unnamed.MigrationResult;
import unnamed.MigrationStatus;
import unnamed.MqttBrokerConfig;
import unnamed.ScreenTimeReader;
import unnamed.RefreshSettings;
import unnamed.ReceiveSettings;
import unnamed.RefreshInterval;
import unnamed.RepeatMode;
import unnamed.SampleInterval;
import unnamed.SectionKeyMapper;
import unnamed.SectionKeys;
import unnamed.SecureStore;
import unnamed.SourceState;
import unnamed.SyncSettings;
import unnamed.ThemeMode;
import unnamed.TypedPreferences;

/**
 * The app's settings: life_dashboard_prefs for plain values, the encrypted store for secrets,
 * the webhook destinations of each log category, the broker settings and the delivery log.
 */
public final class MqttSession {
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * The same SharedPreferences object as preferences, so either name reads and writes the same
     * file.
     */
    public final SharedPreferences prefs;
    // Result of opening the encrypted store; its preferences are null when it is unavailable.
    public final MigrationResult sessionState;
    /**
     * Secret values go through this wrapper over the SecureStore.FILE preferences, built with the
     * source that SecureStore.open reported.
     */
    public final TypedPreferences secretPreferences;
    /**
     * DestinationStore shares both preference files and asks through the lambda whether the
     * encrypted store is usable.
     */
    public final DestinationStore destinations;

    public MqttSession(Context context) {
        // Throws NullPointerException on a null context before any file is opened.
        context.getClass();
        this.context = context;
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences preferences = context.getSharedPreferences("life_dashboard_prefs", 0);
        this.preferences = preferences;
        this.prefs = preferences;
        // Opened before the secret preferences are wrapped, because the wrapper needs the result's
        // source.
        MigrationResult state = SecureStore.open(context);
        this.sessionState = state;
        this.secretPreferences = new TypedPreferences(context.getSharedPreferences(SecureStore.FILE, 0), state.source);
        this.destinations = new DestinationStore(preferences, this.secretPreferences, () -> enabled());
    }

    /**
     * False while the encrypted store cannot be used, so no secret can be saved or read.
     */
    public final boolean enabled() {
        return this.sessionState.availability != MigrationStatus.UNAVAILABLE;
    }

    // ---- delivery log: newest first, under "webhook_logs"

    public final ArrayList getWebhookLogs() {
        ArrayList logs = new ArrayList();
        // A log that was never written gives an empty list, not an error.
        String json = this.preferences.getString("webhook_logs", null);
        if (json == null) {
            return logs;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // id, timestamp, url, success, category, direction and transport are required, and
                // a missing one throws JSONException. That empties the whole result, including
                // entries parsed before it. The optional fields come back null when absent, which
                // matches save, since save leaves null values out.
                logs.add(new WebhookLog(item.getString("id"), item.getLong("timestamp"), item.getString("url"),
                        item.has("statusCode") ? Integer.valueOf(item.getInt("statusCode")) : null, item.getBoolean("success"),
                        item.optString("errorMessage", null), item.optString("dataType", null),
                        item.has("itemCount") ? Integer.valueOf(item.getInt("itemCount")) : null, item.optString("payload", null),
                        item.getString("category"), item.getString("direction"), item.getString("transport"),
                        item.optString("trigger", null), item.optString("note", null)));
            }
        } catch (JSONException e) {
            // An unreadable log reads as empty.
            logs.clear();
        }
        return logs;
    }

    public final ArrayList logsFor(LogCategory category) {
        ArrayList result = new ArrayList();
        for (Object log : getWebhookLogs()) {
            // Matches on the category's enum name, as stored by save, and keeps the newest-first
            // order.
            if (category.name().equals(((WebhookLog) log).category)) {
                result.add(log);
            }
        }
        return result;
    }

    public final void save(WebhookLog log) {
        // One lock for all sessions, so two saves never drop each other's entry.
        synchronized (MqttSession.class) {
            ArrayList logs = getWebhookLogs();
            // Index 0 keeps the list newest first. If the stored log could not be read, the
            // rewrite starts over with only this entry.
            logs.add(0, log);
            JSONArray array = new JSONArray();
            try {
                for (Object item : logs) {
                    WebhookLog entry = (WebhookLog) item;
                    JSONObject object = new JSONObject();
                    object.put("id", entry.id);
                    object.put("timestamp", entry.timestamp);
                    object.put("url", entry.url);
                    // putOpt skips null values, so absent optional fields are left out of the
                    // object and read back as null.
                    object.putOpt("statusCode", entry.statusCode);
                    object.put("success", entry.success);
                    object.putOpt("errorMessage", entry.errorMessage);
                    object.putOpt("dataType", entry.dataType);
                    object.putOpt("itemCount", entry.itemCount);
                    object.putOpt("payload", entry.payload);
                    object.put("category", entry.category);
                    object.put("direction", entry.direction);
                    object.put("transport", entry.transport);
                    object.putOpt("trigger", entry.trigger);
                    object.putOpt("note", entry.note);
                    array.put(object);
                }
            } catch (JSONException e) {
                // Rethrown unchecked before anything is written, so the stored log stays as it
                // was.
                throw new IllegalArgumentException(e);
            }
            // commit writes before returning, so the lock is held until the new array is stored.
            this.preferences.edit().putString("webhook_logs", array.toString()).commit();
        }
    }

    /**
     * Removes the entry with the given id from the log; false when there is none.
     */
    public final boolean deleteLog(String id) {
        // Takes the same lock as save, so a delete and a prepend cannot interleave and lose either
        // change.
        synchronized (MqttSession.class) {
            String json = this.preferences.getString("webhook_logs", null);
            if (json == null) {
                return false;
            }
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    if (id.equals(array.getJSONObject(i).getString("id"))) {
                        // Only the first entry with this id is removed, and the method returns the
                        // commit's success at once.
                        array.remove(i);
                        return this.preferences.edit().putString("webhook_logs", array.toString()).commit();
                    }
                }
            } catch (JSONException e) {
                // An unreadable log holds no entry to remove.
            }
            // Reached when the id is not present or the stored text does not parse.
            return false;
        }
    }

    // ---- webhook destinations

    public final ArrayList getDestinations(LogCategory category) {
        return this.destinations.getDestinations(category);
    }

    /**
     * Replaces the category's destination list: ids, urls and formats in the plain preferences,
     * secrets and headers in the encrypted ones. Secrets of removed destinations are deleted.
     * False when either store did not take the change.
     */
    public final boolean saveDestinations(LogCategory category, List destinations) {
        // keysFor gives the category's preference keys, including destinationsKey for the plain
        // list.
        SectionKeys keys = SectionKeyMapper.keysFor(category);
        // Null when the category has no saved list, in which case there are no old secrets to
        // clear.
        List stored = this.destinations.readEntries(keys);
        ArrayList entries = new ArrayList();
        SharedPreferences.Editor secrets = this.secretPreferences.edit();
        if (stored != null) {
            // Every old destination's secret and headers are queued for removal first. A kept id
            // then gets new values put in the same editor, and those win over the removal. So a
            // destination saved with a blank secret or no headers loses its old ones.
            for (Object old : stored) {
                String id = ((DestinationStore$Entry) old).id;
                secrets.remove("destination_secret_".concat(id));
                secrets.remove("destination_headers_".concat(id));
            }
        }
        for (Object item : destinations) {
            DestinationEntry destination = (DestinationEntry) item;
            entries.add(new DestinationStore$Entry(destination.id, destination.url, destination.format));
            String secret = destination.secret;
            // Null or blank secrets are not stored.
            if (secret != null && !StringsKt.isBlank(secret)) {
                secrets.putString("destination_secret_".concat(destination.id), secret);
            }
            Map headers = destination.headers;
            // Headers are stored as one JSON object of name to value, and only when there is at
            // least one.
            if (!headers.isEmpty()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                secrets.putString("destination_headers_".concat(destination.id), Json.Default.encodeToString(new LinkedHashMapSerializer(stringSerializer, stringSerializer), headers));
            }
        }
        // Secrets are committed first. If that fails, the plain list is not touched and still
        // names the old destinations.
        if (!secrets.commit()) {
            return false;
        }
        // The plain list holds only id, url and format for each destination, in the order given.
        String json = Json.Default.encodeToString(new ArrayListSerializer(DestinationStore$Entry.Companion.serializer()), entries);
        return this.preferences.edit().putString(keys.destinationsKey, json).commit();
    }

    // ---- MQTT brokers: the fields under prefix, the password in the encrypted store

    public final MqttBrokerConfig loadBrokerConfig(String prefix) {
        SharedPreferences preferences = this.preferences;
        // A missing host reads as an empty string and a missing port as 1883, the standard MQTT
        // port. TLS is off and the username is null until they are saved.
        String host = preferences.getString(prefix.concat("host"), "");
        return new MqttBrokerConfig(host != null ? host : "", preferences.getInt(prefix.concat("port"), 1883),
                preferences.getBoolean(prefix.concat("use_tls"), false), preferences.getString(prefix.concat("username"), null),
                this.secretPreferences.getString(prefix.concat("password"), null));
    }

    public final void saveBrokerConfig(String prefix, MqttBrokerConfig broker) {
        // The plain fields and the password go through two separate editors to two files, each
        // applied on its own.
        this.preferences.edit().putString(prefix.concat("host"), broker.host).putInt(prefix.concat("port"), broker.port)
                .putBoolean(prefix.concat("use_tls"), broker.useTls).putString(prefix.concat("username"), broker.username).apply();
        this.secretPreferences.edit().putString(prefix.concat("password"), broker.password).apply();
    }

    /**
     * The MQTT settings of one kind, under the kind's prefix; its own broker uses the same prefix.
     */
    public final SourceState getSourceState(HealthKind kind) {
        SharedPreferences preferences = this.preferences;
        String prefix = kind.prefix;
        String baseTopic = preferences.getString(prefix.concat("base_topic"), "");
        // use_shared defaults to true, so a kind with no saved settings uses the shared broker.
        return new SourceState(preferences.getBoolean(prefix.concat("enabled"), false), preferences.getBoolean(prefix.concat("use_shared"), true),
                loadBrokerConfig(prefix), baseTopic != null ? baseTopic : "");
    }

    public final void saveSourceState(HealthKind kind, SourceState state) {
        String prefix = kind.prefix;
        this.preferences.edit().putBoolean(prefix.concat("enabled"), state.enabled).putBoolean(prefix.concat("use_shared"), state.useGlobalBroker)
                .putString(prefix.concat("base_topic"), state.baseTopic).apply();
        // The kind's own broker is saved under its prefix even while useGlobalBroker is set, so it
        // is still there after switching back.
        saveBrokerConfig(prefix, state.brokerConfig);
    }

    /**
     * What one publish of the kind runs with: the shared broker under "mqtt_" or the kind's own.
     */
    public final SyncSettings settingsFor(HealthKind kind) {
        SourceState state = getSourceState(kind);
        // Example: with use_shared true, host, port, TLS, username and password come from the
        // mqtt_ keys, while enabled and the base topic still come from the kind's own keys.
        MqttBrokerConfig broker = state.useGlobalBroker ? loadBrokerConfig("mqtt_") : state.brokerConfig;
        return new SyncSettings(state.enabled, broker.host, broker.port, broker.useTls, broker.username, broker.password, state.baseTopic);
    }

    // The status line of the kind's last MQTT publish.
    public final void recordMqttResult(HealthKind kind, String status) {
        // Overwrites the kind's previous status, so only the latest one is kept.
        this.preferences.edit().putString(kind.getStatusKey(), status).apply();
    }

    // ---- plain settings

    public final String getDeviceName() {
        String name = this.preferences.getString("phone_name", null);
        // A missing or blank phone_name falls back to the device model.
        return name != null && !StringsKt.isBlank(name) ? name : Build.MODEL;
    }

    public final boolean useCustomDayStart() {
        return this.preferences.getBoolean("screentime_use_day_boundary", false);
    }

    public final int dayStartHour() {
        // 0 when no hour has been stored.
        return this.preferences.getInt("screentime_day_boundary_hour", 0);
    }

    public final ThemeMode themeMode() {
        String name = this.preferences.getString("theme", null);
        for (ThemeMode mode : ThemeMode.getEntries()) {
            // Matched by enum name; a missing or unknown name gives SYSTEM.
            if (mode.name().equals(name)) {
                return mode;
            }
        }
        return ThemeMode.SYSTEM;
    }

    public final ReceiveSettings getReceiveSettings() {
        SharedPreferences preferences = this.preferences;
        Set<String> names = preferences.getStringSet("receive_types", new LinkedHashSet<>());
        LinkedHashSet types = new LinkedHashSet();
        for (Object metric : HealthMetric.getEntries()) {
            // Stored names that match no HealthMetric are dropped. The result follows
            // HealthMetric's declaration order, not the stored set's order.
            if (names.contains(((HealthMetric) metric).name())) {
                types.add(metric);
            }
        }
        return new ReceiveSettings(preferences.getBoolean("receive_enabled", false), types,
                preferences.getBoolean("receive_older_measurements", false), preferences.getString("receive_source_url", null));
    }

    public final void setReceiveIntegrationId(String integrationId) {
        this.preferences.edit().putString("receive_source_url", integrationId).apply();
    }

    /**
     * The category's "when to send" settings, under "health_" or "screentime_": every 60 minutes
     * on every day with no quiet hours until they are set. Times are "HH:mm" and days are day
     * names, each list joined by commas.
     */
    public final RefreshInterval getRefreshInterval(LogCategory category) {
        // Every category other than HEALTH_CONNECT uses the screentime_ keys.
        String prefix = category == LogCategory.HEALTH_CONNECT ? "health_" : "screentime_";
        SharedPreferences preferences = this.preferences;
        RepeatMode mode = RepeatMode.INTERVAL;
        for (RepeatMode entry : RepeatMode.values()) {
            // A missing or unknown stored mode leaves INTERVAL.
            if (entry.name().equals(preferences.getString(prefix.concat("sync_mode"), null))) {
                mode = entry;
            }
        }
        // Clamped to at least 15. A stored 5 reads as 15, and a missing value reads as 60.
        int minutes = Math.max(15, preferences.getInt(prefix.concat("sync_interval_minutes"), 60));
        ArrayList<LocalTime> times = new ArrayList<>();
        // A missing key splits into one empty piece, which is skipped, so the list of times is
        // empty.
        for (String time : StringsKt.split(preferences.getString(prefix.concat("sync_times"), ""), new String[]{","}, false, 0)) {
            if (!StringsKt.isBlank(time)) {
                times.add(LocalTime.parse(time.trim()));
            }
        }
        String dayNames = preferences.getString(prefix.concat("sync_days"), null);
        // Only a missing key means every day. A saved empty list is stored as the empty string,
        // which reads back as no days.
        EnumSet<DayOfWeek> days = EnumSet.allOf(DayOfWeek.class);
        if (dayNames != null) {
            days = EnumSet.noneOf(DayOfWeek.class);
            for (String day : StringsKt.split(dayNames, new String[]{","}, false, 0)) {
                if (!StringsKt.isBlank(day)) {
                    days.add(DayOfWeek.valueOf(day.trim()));
                }
            }
        }
        String quietFrom = preferences.getString(prefix.concat("quiet_from"), null);
        String quietTo = preferences.getString(prefix.concat("quiet_to"), null);
        // Each quiet bound is null when its key is missing.
        return new RefreshInterval(mode, minutes, times, days, quietFrom != null ? LocalTime.parse(quietFrom) : null,
                quietTo != null ? LocalTime.parse(quietTo) : null);
    }

    public final void setRefreshInterval(LogCategory category, RefreshInterval interval) {
        String prefix = category == LogCategory.HEALTH_CONNECT ? "health_" : "screentime_";
        ArrayList<String> times = new ArrayList<>();
        for (LocalTime time : interval.times) {
            // LocalTime.toString gives HH:mm when seconds are zero and HH:mm:ss otherwise;
            // LocalTime.parse reads both back.
            times.add(time.toString());
        }
        ArrayList<String> days = new ArrayList<>();
        for (DayOfWeek day : interval.days) {
            // Stored as DayOfWeek names, which DayOfWeek.valueOf reads back.
            days.add(day.name());
        }
        // putString with null removes the key, so clearing a quiet bound reads back as null.
        this.preferences.edit().putString(prefix.concat("sync_mode"), interval.mode.name())
                .putInt(prefix.concat("sync_interval_minutes"), interval.minutes)
                .putString(prefix.concat("sync_times"), String.join(",", times))
                .putString(prefix.concat("sync_days"), String.join(",", days))
                .putString(prefix.concat("quiet_from"), interval.quietFrom != null ? interval.quietFrom.toString() : null)
                .putString(prefix.concat("quiet_to"), interval.quietTo != null ? interval.quietTo.toString() : null).apply();
    }

    // ---- what the settings screens show per section

    /** Whether the category's stored secrets can be read, so its destinations need no re-entry. */
    public final boolean getPermissionState(LogCategory category) {
        return this.destinations.canReadSecrets(category, getDestinations(category));
    }

    /**
     * The record types chosen for health sync, by name under "health_types"; every type until
     * the user has made a choice ("health_types_chosen").
     */
    public final Set getSelectedHealthTypes() {
        // Until health_types_chosen is true, every type is returned, whatever health_types holds.
        if (!this.preferences.getBoolean("health_types_chosen", false)) {
            return new LinkedHashSet(HealthRecordType.getEntries());
        }
        Set<String> names = this.preferences.getStringSet("health_types", new LinkedHashSet<>());
        LinkedHashSet types = new LinkedHashSet();
        // Unknown stored names are dropped, and the order follows HealthRecordType's declaration
        // order.
        for (HealthRecordType type : HealthRecordType.getEntries()) {
            if (names.contains(type.name())) {
                types.add(type);
            }
        }
        return types;
    }

    // The resolution chosen per series type on the data resolution screen, kept by name as
    // OptionsConfig keeps them (series_resolutions); a type left out is sent as read (RAW).
    public final java.util.LinkedHashMap getSeriesResolutions() {
        java.util.LinkedHashMap resolutions = new java.util.LinkedHashMap();
        String json = this.preferences.getString("series_resolutions", null);
        if (json != null) {
            try {
                Map<String, String> names = (Map<String, String>) Json.Default.decodeFromString(new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), json);
                for (HealthRecordType type : HealthRecordType.getEntries()) {
                    if (names.containsKey(type.name())) {
                        // Only names of known types are kept; each stored value goes through
                        // EnumNameLookup.fromName.
                        resolutions.put(type, EnumNameLookup.fromName(names.get(type.name())));
                    }
                }
            } catch (RuntimeException e) {
                // unreadable: every type is sent as read
            }
        }
        return resolutions;
    }

    public final void setSeriesResolution(HealthRecordType type, SampleInterval interval) {
        java.util.LinkedHashMap<String, String> names = new java.util.LinkedHashMap<>();
        // Starts from the current choices so other types keep theirs. Stored names of types that
        // are no longer known are dropped by this write.
        for (Object entry : getSeriesResolutions().entrySet()) {
            Map.Entry chosen = (Map.Entry) entry;
            names.put(((HealthRecordType) chosen.getKey()).name(), ((SampleInterval) chosen.getValue()).name());
        }
        // Replaces any earlier choice for this type.
        names.put(type.name(), interval.name());
        this.preferences.edit().putString("series_resolutions", Json.Default.encodeToString(new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), names)).apply();
    }

    public final void setSelectedTypes(Set types) {
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (Object type : types) {
            names.add(((HealthRecordType) type).name());
        }
        // Stores names only; getSelectedHealthTypes maps them back to types.
        this.preferences.edit().putStringSet("health_types", names).apply();
    }

    public final RefreshSettings getHealthTypeSettings() {
        // Both settings read the same key layout through getRefreshInterval and differ only in
        // prefix.
        return RefreshSettings.from(getRefreshInterval(LogCategory.HEALTH_CONNECT));
    }

    public final RefreshSettings getScreenTimeSettings() {
        return RefreshSettings.from(getRefreshInterval(LogCategory.SCREEN_TIME));
    }

    /** Which apps screen time reports (the app filter's mode). */
    public final AppFilterMode getScreenTimeOption() {
        return AppFilter.read(this.preferences).mode;
    }

    /** Whether usage access is granted, without which no screen time can be read. */
    public final boolean isScreenTimeActive() {
        // A new reader is made on each call, so the answer reflects the current permission.
        return new ScreenTimeReader(this.context, this).hasPermission();
    }

    // ---- other names callers use for the members above

    public final ArrayList logs(LogCategory category) {
        // From here down, each method only forwards to the member its body calls.
        return logsFor(category);
    }

    public final void logWebhook(WebhookLog log) {
        save(log);
    }

    public final ArrayList loadSources(LogCategory category) {
        return getDestinations(category);
    }

    public final ArrayList collectDestinations(LogCategory category) {
        return getDestinations(category);
    }

    public final MqttBrokerConfig readBroker(String prefix) {
        return loadBrokerConfig(prefix);
    }

    public final String deviceName() {
        return getDeviceName();
    }

    public final ThemeMode currentSettings() {
        return themeMode();
    }

    public final ReceiveSettings readSettings() {
        return getReceiveSettings();
    }

    // The advanced settings SettingsState holds as fields 5 to 10, under the names SettingsStore
    // reads them by: daily totals, record metadata, full payloads, plain http, the client
    // certificate alias and the server trust per host (field 11, the phone name, is getDeviceName).
    public final boolean isHealthSyncEnabled() {
        return this.preferences.getBoolean("include_daily_totals", false);
    }

    public final boolean isAutoSyncEnabled() {
        return this.preferences.getBoolean("include_record_metadata", false);
    }

    public final boolean isWifiOnly() {
        return this.preferences.getBoolean("keep_full_payloads", false);
    }

    public final boolean isBackgroundEnabled() {
        // allow_http_webhooks is the only one of these flags with a setter here.
        return this.preferences.getBoolean("allow_http_webhooks", false);
    }

    public final void setBackgroundEnabled(boolean enabled) {
        this.preferences.edit().putBoolean("allow_http_webhooks", enabled).apply();
    }

    // An unreadable or missing "server_trust" gives an empty map.
    public final java.util.Map getCustomHeaders() {
        String json = this.preferences.getString("server_trust", null);
        if (json != null) {
            try {
                // Decoded as a map from host name to ServerTrust, with String keys.
                return (java.util.Map) kotlinx.serialization.json.Json.Default.decodeFromString(kotlinx.serialization.builtins.BuiltinSerializersKt.MapSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE), ServerTrust.serializer()), json);
            } catch (RuntimeException e) {
                // unreadable: no host has a trust entry
            }
        }
        return kotlin.collections.MapsKt.emptyMap();
    }

    public final String getTopicPrefix() {
        // Null until a client certificate alias has been stored.
        return this.preferences.getString("client_cert_alias", null);
    }

    // The record types written back into Health Connect (ReceiveSettings.types), by name.
    public final void setEnabledMetrics(Set metrics) {
        LinkedHashSet names = new LinkedHashSet();
        for (Object metric : metrics) {
            // Enums are stored by name, which is how getReceiveSettings matches them; anything
            // else is stored by its string form.
            names.add(metric instanceof Enum ? ((Enum) metric).name() : String.valueOf(metric));
        }
        this.preferences.edit().putStringSet("receive_types", names).apply();
    }
}
