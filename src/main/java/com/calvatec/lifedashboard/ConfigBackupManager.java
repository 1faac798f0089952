/*
 * Converts a ConfigBackup to JSON text and back through the shared ConfigBackup.json instance and
 * ConfigBackup's serializer, so both directions use the same format settings. The methods keep no
 * state and can be called in any order.
 */
package com.calvatec.lifedashboard;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import unnamed.BackupManagerCompanion;
import unnamed.HealthRecordType;

/**
 * Writes a ConfigBackup as plain JSON and reads it back. Encrypted backups wrap this JSON, see
 * ConfigCrypto.
 */
public final class ConfigBackupManager {
    public static final BackupManagerCompanion Companion = new BackupManagerCompanion();
    /**
     * Every HealthRecordType entry as a set, built once when the class loads.
     */
    public static final Set healthRecordTypes = CollectionsKt.toSet(HealthRecordType.getEntries());

    public static String toJson(ConfigBackup backup) {
        return ConfigBackup.json.encodeToString(ConfigBackup.serializer(), backup);
    }

    public static ConfigBackup fromJson(String text) {
        return (ConfigBackup)ConfigBackup.json.decodeFromString(ConfigBackup.serializer(), text);
    }
}
