/*
 * Turns the stored settings into a ConfigBackup and back. current reads the shared broker saved
 * under the "mqtt_" prefix, both sections' destinations and intervals, and a few option flags.
 * write serialises that object to the chosen document. restore writes only the parts a backup
 * carries, leaving everything else as it was. Every read and write goes through the MqttSession's
 * SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.calvatec.lifedashboard.BrokerConfig;
import com.calvatec.lifedashboard.ConfigBackup;
import com.calvatec.lifedashboard.ConfigBackupManager;
import com.calvatec.lifedashboard.DestinationConfig;
import com.calvatec.lifedashboard.MqttConfig;
import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.OptionsConfig;
import com.calvatec.lifedashboard.SectionConfig;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The backup of the settings and its restore (missing from the source; written from the backup
 * screen, which writes one to the document the user picks and restores one it read): each
 * section's webhook destinations with their secrets and headers and its sync interval, the shared
 * MQTT broker, and the payload options. A backup with a password is encrypted by ConfigCrypto.
 */
public final class BackupWriter {
    private BackupWriter() {
    }

    /**
     * Options carries only the four session switches and phone_name; every other option slot is
     * null. Restore writes phone_name back under the same key.
     */
    public static ConfigBackup current(MqttSession session, String appVersion) {
        MqttBrokerConfig broker = session.loadBrokerConfig("mqtt_");
        BrokerConfig shared = new BrokerConfig(broker.host, broker.port, broker.useTls, broker.username, broker.password);
        SharedPreferences preferences = session.preferences;
        OptionsConfig options = new OptionsConfig(null, session.isHealthSyncEnabled(), session.isAutoSyncEnabled(), session.isBackgroundEnabled(), session.isWifiOnly(),
                null, null, null, null, null, preferences.getString("phone_name", null), null, null, null, null, null);
        // The created time is Instant.now() in its ISO-8601 UTC text form. The format number is 1
        // and the platform is "android".
        return new ConfigBackup(1, "android", Instant.now().toString(), appVersion, section(session, LogCategory.HEALTH_CONNECT), section(session, LogCategory.SCREEN_TIME),
                new MqttConfig(shared, null, null, null, null, null, null, null, null), options);
    }

    /**
     * urls and destinations are filled in the same loop, so the n-th url is always the n-th
     * destination's url. With no destinations, both lists are empty. The interval kept is only the
     * minutes of the current refresh interval.
     */
    private static SectionConfig section(MqttSession session, LogCategory category) {
        ArrayList destinations = new ArrayList();
        ArrayList urls = new ArrayList();
        for (Object item : session.getDestinations(category)) {
            DestinationEntry entry = (DestinationEntry) item;
            destinations.add(new DestinationConfig(entry.id, entry.url, entry.format, entry.secret, entry.headers));
            urls.add(entry.url);
        }
        return new SectionConfig(urls, Collections.emptyMap(), null, session.getRefreshInterval(category).minutes, null, null, null, null, null, Collections.emptyList(), destinations);
    }

    /** Writes the backup, encrypted when a password is given, to the document; false when it could not. */
    public static boolean write(Context context, Uri uri, ConfigBackup backup, String password) {
        // try-with-resources closes the stream on every path, including the early false when the
        // resolver gives no stream.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            // A null or empty password both write plain JSON. Any other password goes through
            // ConfigCrypto, and an exception there also ends in false.
            String text = password == null || password.isEmpty() ? ConfigBackupManager.toJson(backup) : ConfigCrypto.encrypt(backup, password);
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Puts what the backup holds in place of the current settings; what it leaves out stays. */
    public static void restore(MqttSession session, ConfigBackup backup) {
        restoreSection(session, LogCategory.HEALTH_CONNECT, backup.health);
        restoreSection(session, LogCategory.SCREEN_TIME, backup.screenTime);
        BrokerConfig shared = backup.mqtt.sharedBroker;
        if (shared != null) {
            session.saveBrokerConfig("mqtt_", new MqttBrokerConfig(shared.host, shared.port, shared.useTls, shared.username, shared.password));
        }
        OptionsConfig options = backup.options;
        SharedPreferences.Editor editor = session.preferences.edit();
        if (options.includeDailyTotals != null) {
            editor.putBoolean("include_daily_totals", options.includeDailyTotals);
        }
        if (options.includeRecordMetadata != null) {
            editor.putBoolean("include_record_metadata", options.includeRecordMetadata);
        }
        if (options.keepFullPayloads != null) {
            editor.putBoolean("keep_full_payloads", options.keepFullPayloads);
        }
        if (options.allowHttpWebhooks != null) {
            editor.putBoolean("allow_http_webhooks", options.allowHttpWebhooks);
        }
        if (options.phoneName != null) {
            editor.putString("phone_name", options.phoneName);
        }
        // All the option keys go into one editor and are saved together by apply, which writes to
        // disk asynchronously.
        editor.apply();
    }

    /**
     * A null destinations list keeps the saved destinations. An empty list replaces them with
     * none. Missing headers become an empty LinkedHashMap.
     */
    private static void restoreSection(MqttSession session, LogCategory category, SectionConfig section) {
        List destinations = section.destinations;
        if (destinations != null) {
            ArrayList entries = new ArrayList();
            for (Object item : destinations) {
                DestinationConfig destination = (DestinationConfig) item;
                entries.add(new DestinationEntry(destination.id, destination.url, destination.format, destination.signingSecret,
                        destination.headers != null ? destination.headers : new LinkedHashMap()));
            }
            session.saveDestinations(category, entries);
        }
        if (section.syncIntervalMinutes != null) {
            // Only the minutes change. For example, a backup holding 60 over a current interval of
            // 30 keeps the current mode, times, days and quiet hours, and sets 60.
            RefreshInterval interval = session.getRefreshInterval(category);
            session.setRefreshInterval(category, new RefreshInterval(interval.mode, section.syncIntervalMinutes, interval.times, interval.days, interval.quietFrom, interval.quietTo));
        }
    }
}
