/*
 * Writes delivery log entries and reads them back. record gives each entry a random UUID that also
 * names its payload file, so withPayload, deletePayload and delete can find the file from the
 * entry alone. The entry itself is saved and deleted through MqttSession, whose prefs also hold
 * the full-payload switch.
 */
package com.calvatec.lifedashboard;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import unnamed.LogCategory;
import unnamed.PayloadCompanion;

/**
 * The delivery log: each send is saved as a WebhookLog through the settings. With "keep full
 * payloads" on, the whole payload goes to filesDir/webhook_payloads/ID.json and the entry itself
 * holds none; with it off, the entry keeps the first PayloadCompanion.SHOWN characters, ended by
 * the truncation notice when the payload was longer.
 */
public final class WebhookStore {
    public final Context context;
    public final MqttSession session;

    public WebhookStore(Context context, MqttSession session) {
        context.getClass();
        session.getClass();
        this.context = context;
        this.session = session;
    }

    public WebhookStore(Context context) {
        this(context, new MqttSession(context));
    }

    /**
     * The folder of full payloads; created when missing (a failed mkdirs is not checked).
     */
    public final File payloadDir() {
        File file = new File(this.context.getFilesDir(), "webhook_payloads");
        // mkdirs runs on every call, so payloadFile, and with it every read and delete, recreates
        // the folder when it is gone.
        file.mkdirs();
        return file;
    }

    public final File payloadFile(String id) {
        return new File(payloadDir(), id.concat(".json"));
    }

    /**
     * Saves one outgoing webhook delivery of the category and returns its entry.
     */
    public final WebhookLog record(String url, Integer statusCode, boolean success, String errorMessage, String dataType,
            Integer itemCount, String payload, LogCategory category, String trigger, String note) {
        String id = UUID.randomUUID().toString();
        String kept = payload;
        if (payload != null) {
            // The setting is read on each record, so switching it takes effect from the next entry
            // on; a null payload skips this step and no file is written.
            if (this.session.prefs.getBoolean("keep_full_payloads", false)) {
                try {
                    Files.write(payloadFile(id).toPath(), payload.getBytes(StandardCharsets.UTF_8));
                    // Once the file is written the entry keeps no payload, and withPayload reads
                    // it back from the file.
                    kept = null;
                } catch (IOException e) {
                    // The file could not be written: the entry keeps the cut payload instead.
                    kept = cut(payload);
                }
            } else {
                kept = cut(payload);
            }
        }
        // The timestamp is the wall-clock time of recording, in epoch milliseconds.
        WebhookLog log = new WebhookLog(id, System.currentTimeMillis(), url, statusCode, success, errorMessage, dataType, itemCount,
                kept, category.name(), "OUT", "WEBHOOK", trigger, note);
        this.session.save(log);
        return log;
    }

    private static String cut(String payload) {
        // Taking SHOWN as n: a payload of n characters is kept whole, while one of n + 1
        // characters keeps its first n characters followed by TRUNCATION_NOTICE.
        return payload.length() > PayloadCompanion.SHOWN
                ? payload.substring(0, PayloadCompanion.SHOWN).concat(PayloadCompanion.TRUNCATION_NOTICE) : payload;
    }

    /**
     * The entry with its full payload read back from its file; the entry as it is when it has
     * no file.
     */
    public final WebhookLog withPayload(WebhookLog log) {
        File file = payloadFile(log.id);
        // Entries recorded with the setting off, or whose file write failed, have no file and come
        // back unchanged with their cut payload.
        if (!file.isFile()) {
            return log;
        }
        String payload;
        try {
            payload = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An unreadable file also leaves the entry as stored, which means a null payload for
            // an entry whose payload went to a file.
            return log;
        }
        return new WebhookLog(log.id, log.timestamp, log.url, log.statusCode, log.success, log.errorMessage, log.dataType, log.itemCount,
                payload, log.category, log.direction, log.transport, log.trigger, log.note);
    }

    /**
     * Deletes the entry's payload file.
     */
    public final boolean deletePayload(WebhookLog log) {
        // Returns false when there was no file to delete, which holds for every entry that kept
        // its payload inline.
        return payloadFile(log.id).delete();
    }

    /**
     * Deletes the entry from the log together with its payload file; false when the log held no
     * such entry.
     */
    public final boolean delete(WebhookLog log) {
        // The file is removed first and that result is ignored, so the return value reports only
        // on the log entry.
        deletePayload(log);
        return this.session.deleteLog(log.id);
    }
}
