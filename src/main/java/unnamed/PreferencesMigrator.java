/*
 * Moves string settings from plain SharedPreferences into an encrypted store and proves the result
 * by reading values back. migrate is the entry point: it gets a decryptor from keyProvider and
 * either copies the legacy keys with migrateLegacy on a first run, or checks a marker entry
 * "__probe" on later runs. Errors go to handleFailure, which counts failures in the encrypted
 * store and, past a limit, calls onRecovery, takes a new key and runs the migration once more with
 * retries switched off. Each path ends in createResult, which reports READY or NEEDS_REENTRY, or
 * in retryResult, which reports UNAVAILABLE. Keys starting with "__" are internal bookkeeping and
 * never count as user data.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PreferencesMigrator {

    public static final MigratorCompanion Companion = new MigratorCompanion();

    public final Function0 canMigrate;
    public final Function0 onCleanup;
    /**
     * Remembers which failure sources have already been counted, so without a boot count the
     * stored failure count grows at most once for this set.
     */
    public final Set failureSources;
    public final Function0 hasLegacyData;
    public final SharedPreferences encryptedPreferences;
    public final List legacyKeys;
    public final Function0 readFailureCount;
    /**
     * Set whenever a commit made through commitEditor fails; nothing in this class clears it.
     */
    public final AtomicBoolean commitFailed;
    public final SharedPreferences plainPreferences;
    public final Function1 isRecoverable;
    public final DispatchFunction keyProvider;
    public final Function0 onRecovery;

    public PreferencesMigrator(
            SharedPreferences plainPreferences,
            SharedPreferences encryptedPreferences,
            DispatchFunction keyProvider,
            Function0 onRecovery,
            Function0 canMigrate,
            Function0 hasLegacyData,
            Function0 onCleanup,
            List legacyKeys,
            Function0 readFailureCount,
            LinkedHashSet failureSources,
            AtomicBoolean commitFailed) {

        // The recoverability test is always this built-in function, never one supplied by the
        // caller.
        DispatchFunction he = new DispatchFunction((byte) 10);

        // These calls throw a NullPointerException at once for a null set or flag.
        failureSources.getClass();
        commitFailed.getClass();

        this.plainPreferences = plainPreferences;
        this.encryptedPreferences = encryptedPreferences;
        this.keyProvider = keyProvider;
        this.onRecovery = onRecovery;
        this.canMigrate = canMigrate;
        this.hasLegacyData = hasLegacyData;
        this.onCleanup = onCleanup;
        this.legacyKeys = legacyKeys;
        this.readFailureCount = readFailureCount;
        this.failureSources = failureSources;
        this.commitFailed = commitFailed;
        this.isRecoverable = he;
    }

    public static MigrationResult retryResult() {
        // Signals that the store cannot be used now: an UnavailableSource, status UNAVAILABLE and
        // no preferences.
        return new MigrationResult(new UnavailableSource(), MigrationStatus.UNAVAILABLE, null);
    }

    public final boolean commitEditor(SharedPreferences.Editor editor) {
        boolean success = editor.commit();
        if (!success) {
            commitFailed.set(true);
        }
        return success;
    }

    public final MigrationResult handleFailure(Exception exception, boolean booleanFlag) {
        // An error that the built-in test rejects is never counted; it ends at once as
        // unavailable.
        boolean recoverable = ((Boolean) isRecoverable.invoke(exception)).booleanValue();

        if (!recoverable) {
            return retryResult();
        }

        Integer bootCount = (Integer) readFailureCount.invoke();
        SharedPreferences prefs;
        int storedCount;

        // Without a boot count, only the first failure recorded in failureSources raises the
        // stored count, and recovery needs that count to reach 10.
        if (bootCount == null) {
            SharedPreferences pref = encryptedPreferences;
            boolean added = failureSources.add("keystore");
            // The failure was already counted here, so the stored count is read but not raised;
            // below 10 the result is unavailable.
            if (!added) {
                prefs = pref;
                storedCount = prefs.getInt("__fail_count_keystore", 0);
                if (storedCount < 10) {
                    return retryResult();
                }
            } else {
                prefs = pref;
                // Example: a stored count of 9 becomes 10 and goes on to recovery, while 4 becomes
                // 5 and stops here.
                int prev = prefs.getInt("__fail_count_keystore", 0);
                int next = prev + 1;
                prefs.edit().putInt("__fail_count_keystore", next).commit();
                if (next < 10) {
                    return retryResult();
                }
            }
        } else {
            int currentBootCount = bootCount.intValue();
            prefs = encryptedPreferences;

            // With a boot count, the stored count rises at most once per distinct boot value. For
            // example, stored boot 7, current boot 8 and count 2 give count 3 and recovery,
            // whereas stored boot 8 keeps count 2 and returns unavailable.
            int storedBoot = prefs.getInt("__fail_boot_keystore", -1);
            int failCount = prefs.getInt("__fail_count_keystore", 0);
            if (storedBoot != currentBootCount) {
                failCount++;
            }

            prefs.edit()
                    .putInt("__fail_boot_keystore", currentBootCount)
                    .putInt("__fail_count_keystore", failCount)
                    .commit();

            if (failCount < 3) {
                return retryResult();
            }
        }

        // Past the threshold, onRecovery runs and keyProvider is called with true for a new
        // decryptor over the same encrypted preferences.
        onRecovery.invoke();
        SharedPreferences pref2 = encryptedPreferences;
        KeyBlobDecryptor freshDecryptor = (KeyBlobDecryptor) keyProvider.invoke(Boolean.TRUE);
        MigrationSource source = new MigrationSource(pref2, freshDecryptor);

        // The flag picks which migration is retried, and passing true makes a second encryption
        // error end as unavailable instead of coming back here.
        if (booleanFlag) {
            return migrateFromEncrypted(source, true);
        } else {
            return migrateLegacy(source, true);
        }
    }

    public final MigrationResult migrateLegacy(MigrationSource source, boolean retryOnFailure) {
        // Only legacy keys that hold a string in the plain preferences are copied, in list order.
        LinkedHashMap collected = new LinkedHashMap();

        List keys = this.legacyKeys;
        for (String legacyKey : (Iterable<String>) keys) {
            String value = plainPreferences.getString(legacyKey, null);
            if (value != null) {
                collected.put(legacyKey, value);
            }
        }

        // Evaluated before any write; when both functions return true, the new store also gets the
        // "__needs_reentry" flag.
        boolean canDelete = ((Boolean) canMigrate.invoke()).booleanValue() &&
                ((Boolean) hasLegacyData.invoke()).booleanValue();

        Map dataWithProbe;
        // The marker is always written, even with nothing to copy, so later runs can check whether
        // the current key decrypts the store.
        if (collected.isEmpty()) {
            dataWithProbe = Collections.singletonMap("__probe", "life-dashboard");
            dataWithProbe.getClass();
        } else {
            // Copying into a new map keeps the marker out of collected, so only real settings are
            // checked later.
            LinkedHashMap copy = new LinkedHashMap(collected);
            copy.put("__probe", "life-dashboard");
            dataWithProbe = copy;
        }

        Map encrypted;
        try {
            LinkedHashMap map = new LinkedHashMap(
                    MapsKt.mapCapacity(dataWithProbe.size())
            );
            for (Object entry : dataWithProbe.entrySet()) {
                Object mapKey = ((Map.Entry) entry).getKey();
                String strKey = (String) ((Map.Entry) entry).getKey();
                String strVal = (String) ((Map.Entry) entry).getValue();
                String cipher = source.encrypt(strKey, strVal);
                map.put(mapKey, cipher);
            }
            encrypted = map;

        } catch (Exception encEx) {
            // An encryption error on a first attempt goes to handleFailure; on the retry it ends
            // as unavailable.
            return retryOnFailure ? retryResult() : handleFailure(encEx, false);
        }

        SharedPreferences prefs = this.encryptedPreferences;
        // The encrypted store is cleared before writing, so earlier contents are replaced, not
        // merged.
        SharedPreferences.Editor editor = prefs.edit().clear();

        for (Object pair : encrypted.entrySet()) {
            String k = (String) ((Map.Entry) pair).getKey();
            String v = (String) ((Map.Entry) pair).getValue();
            editor.putString(k, v);
        }

        editor.putBoolean("__migrated_v1", true);
        if (canDelete) {
            editor.putBoolean("__needs_reentry", true);
        }

        // A failed commit sets commitFailed and stops before anything is verified or removed.
        boolean committed = commitEditor(editor);
        if (!committed) {
            return retryResult();
        }

        // If the marker does not read back as a migrated value, the store just written is cleared
        // again and the legacy data stays in place.
        StoredValue probeVal = source.read("__probe");
        if (!(probeVal instanceof MigratedValue)) {
            SharedPreferences.Editor rollbackEditor = prefs.edit().clear();
            rollbackEditor.getClass();
            commitEditor(rollbackEditor);
            return retryResult();
        }

        // Every copied value must read back unchanged before the legacy keys are removed.
        boolean allVerified = true;
        if (!collected.isEmpty()) {
            Iterator iter = collected.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry pair = (Map.Entry) iter.next();
                String key = (String) pair.getKey();
                String value = (String) pair.getValue();
                StoredValue stored = source.read(key);
                MigratedValue migrated = stored instanceof MigratedValue ? (MigratedValue) stored : null;

                // A missing or non-migrated read compares as null, which fails just like a changed
                // value.
                if (!Intrinsics.areEqual(migrated != null ? migrated.value : null, value)) {
                    allVerified = false;
                    break;
                }
            }
        }

        if (allVerified) {
            // Legacy keys are removed only after every value read back unchanged, and onCleanup
            // also needs canMigrate to return true again.
            removeLegacyKeys();
            if ((Boolean) canMigrate.invoke()) {
                onCleanup.invoke();
            }
            return createResult(source);
        }

        // Any mismatch wipes the encrypted store and leaves the plain preferences untouched.
        SharedPreferences.Editor wipeEditor = prefs.edit().clear();
        wipeEditor.getClass();
        commitEditor(wipeEditor);
        return retryResult();
    }

    public final MigrationResult migrateFromEncrypted(MigrationSource source, boolean isRecovery) {
        SharedPreferences prefs = this.encryptedPreferences;
        // This path copies no values; it rebuilds the store around a new marker and only decides
        // whether stored data must be entered again.
        boolean preExisting = prefs.getBoolean("__needs_reentry", false);

        // Any non-internal key means stored user data has to be entered again.
        if (!preExisting) {
            Iterable keySet = prefs.getAll().keySet();
            // Example: keys "__probe" and "name" make preExisting true, while only "__migrated_v1"
            // and "__probe" keep it false.
            if (!(keySet instanceof Collection) || !((Collection) keySet).isEmpty()) {
                Iterator iter = keySet.iterator();
                while (iter.hasNext()) {
                    String s = (String) iter.next();
                    s.getClass();
                    if (!StringsKt.startsWith(s, "__", false)) {
                        preExisting = true;
                        break;
                    }
                }
            }
        }

        Map probeData = Collections.singletonMap("__probe", "life-dashboard");
        probeData.getClass();
        Map encryptedData;
        try {
            LinkedHashMap result = new LinkedHashMap(
                    MapsKt.mapCapacity(probeData.size())
            );
            for (Object entry : probeData.entrySet()) {
                Object k = ((Map.Entry) entry).getKey();
                String strKey = (String) ((Map.Entry) entry).getKey();
                String strVal = (String) ((Map.Entry) entry).getValue();
                String cipher = source.encrypt(strKey, strVal);
                result.put(k, cipher);
            }
            encryptedData = result;
        } catch (Exception encEx) {
            return isRecovery ? retryResult() : handleFailure(encEx, true);
        }

        String encryptedProbeValue = (String) MapsKt.getValue(encryptedData, "__probe");

        // The whole store is cleared, so old encrypted values are dropped and only the marker, the
        // migrated flag and, if needed, the re-entry flag remain.
        SharedPreferences.Editor editor = prefs.edit()
                .clear()
                .putString("__probe", encryptedProbeValue)
                .putBoolean("__migrated_v1", true);

        if (preExisting) {
            editor.putBoolean("__needs_reentry", true);
        }

        editor.getClass();

        boolean committed = commitEditor(editor);
        boolean valid = false;
        // The store counts as ready only if the commit succeeded and the marker decrypts with this
        // source.
        if (committed) {
            StoredValue verifyVal = source.read("__probe");
            valid = verifyVal instanceof MigratedValue;
        }

        if (valid) {
            return createResult(source);
        } else {
            return retryResult();
        }
    }

    public final void removeLegacyKeys() {
        List keys = this.legacyKeys;
        // The first legacy key still present triggers one editor that removes all legacy keys; if
        // none is present, nothing is written.
        if (!keys.isEmpty()) {
            Iterator iter = keys.iterator();
            while (iter.hasNext()) {
                String k = (String) iter.next();
                SharedPreferences plain = this.plainPreferences;
                if (plain.contains(k)) {
                    SharedPreferences.Editor editorSession = plain.edit();
                    Iterator iter2 = keys.iterator();
                    while (iter2.hasNext()) {
                        String key = (String) iter2.next();
                        editorSession.remove(key);
                    }
                    // This commit does not go through commitEditor, so its failure does not set
                    // commitFailed.
                    editorSession.commit();
                    return;
                }
            }
        }
    }

    public final MigrationResult migrate() {
        SharedPreferences encryptedPrefs = this.encryptedPreferences;

        // keyProvider receives true on a first run, when "__migrated_v1" is absent, and false
        // afterwards.
        boolean migrated = encryptedPrefs.getBoolean("__migrated_v1", false);
        boolean createKey = !migrated;

        KeyBlobDecryptor primaryDecryptor;
        try {
            primaryDecryptor = (KeyBlobDecryptor) this.keyProvider.invoke(Boolean.valueOf(createKey));
        } catch (Exception invokeError) {
            // The migrated flag tells handleFailure which migration to retry after recovery.
            return this.handleFailure(invokeError, migrated);
        }

        MigrationSource primarySource = new MigrationSource(encryptedPrefs, primaryDecryptor);

        if (!migrated) {
            return this.migrateLegacy(primarySource, false);
        }

        StoredValue probeResult = primarySource.read("__probe");

        // The marker decrypts, so the current key works and only the cleanup steps remain.
        if (probeResult instanceof MigratedValue) {
            return this.finishMigration(primarySource);
        }

        boolean missing = Intrinsics.areEqual(probeResult, MissingValue.INSTANCE);

        // With the marker missing or null, the store is tried again with the decryptor obtained by
        // passing false.
        if (missing || probeResult == null) {
            KeyBlobDecryptor altDecryptor = (KeyBlobDecryptor) this.keyProvider.invoke(Boolean.FALSE);
            MigrationSource altSource = new MigrationSource(encryptedPrefs, altDecryptor);

            StoredValue altProbe = altSource.read("__probe");
            if (altProbe instanceof MigratedValue) {
                return this.finishMigration(altSource);
            }

            // Only user keys, those not starting with "__", are read to judge the store.
            Iterable allKeys = encryptedPrefs.getAll().keySet();
            List filteredKeys = new ArrayList();

            for (Object item : allKeys) {
                String strItem = (String) item;
                boolean isInternal = StringsKt.startsWith(strItem, "__", false);
                if (!isInternal) {
                    filteredKeys.add(item);
                }
            }

            List readResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredKeys, 10));
            for (Object rawKey : filteredKeys) {
                String key = (String) rawKey;
                key.getClass();
                StoredValue readResult = altSource.read(key);
                readResults.add(readResult);
            }

            if (!readResults.isEmpty()) {
                Iterator iter = readResults.iterator();
                while (iter.hasNext()) {
                    StoredValue item = (StoredValue) iter.next();
                    // Any value that fails to decrypt ends the attempt as unavailable without
                    // touching the store.
                    if (item instanceof FailedValue) {
                        return this.retryResult();
                    }
                }
            }

            boolean foundMigratedData = false;
            if (!readResults.isEmpty()) {
                Iterator it2 = readResults.iterator();
                while (it2.hasNext()) {
                    StoredValue kv = (StoredValue) it2.next();
                    if (kv instanceof MigratedValue) {
                        foundMigratedData = true;
                        break;
                    }
                }
            }

            // Some data decrypts with the alternate source, so only the marker is rewritten with
            // it before finishing.
            if (foundMigratedData) {
                String encryptedProbe = altSource.encrypt("__probe", "life-dashboard");

                SharedPreferences.Editor editor = encryptedPrefs.edit().putString("__probe", encryptedProbe);
                editor.getClass();

                boolean latch = this.commitEditor(editor);
                if (!latch) {
                    return this.retryResult();
                }

                return this.finishMigration(altSource);
            }

            // No value decrypted and none failed, for example in an empty store, so the marker is
            // written through the alternate source and, if that succeeds, the store is rebuilt by
            // migrateFromEncrypted.
            String probeValue = altSource.encrypt("__probe", "life-dashboard");
            StoredValue probeWriteResult = altSource.write("__probe", probeValue);

            if (probeWriteResult instanceof MigratedValue) {
                return this.migrateFromEncrypted(altSource, false);
            }

            return this.retryResult();
        }

        // A marker that failed to decrypt passes its exception on to the failure counting.
        if (probeResult instanceof FailedValue) {
            FailedValue failedMarker = (FailedValue) probeResult;
            Exception causeException = failedMarker.exception;
            return this.handleFailure(causeException, migrated);
        }

        // This point is reached only if read returned a kind of value not handled above.
        UnreachableUtils.unreachable();
        return null;
    }

    public final MigrationResult finishMigration(MigrationSource source) {
        SharedPreferences edit = this.encryptedPreferences;
        // A successful run resets both failure counters.
        if (edit.contains("__fail_count_keystore")) {
            edit.edit().remove("__fail_count_keystore").remove("__fail_boot_keystore").commit();
        }

        this.removeLegacyKeys();

        if (edit.contains("__legacy_pending")) {
            SharedPreferences.Editor pendingEditor = edit.edit()
                    .remove("__legacy_pending");
            pendingEditor.getClass();
            // If removing "__legacy_pending" cannot be committed, the result is returned without
            // running onCleanup.
            if (!this.commitEditor(pendingEditor)) {
                return createResult(source);
            }
        }

        if (((Boolean) this.canMigrate.invoke()).booleanValue()) {
            this.onCleanup.invoke();
        }

        return this.createResult(source);
    }

    public final MigrationResult createResult(MigrationSource source) {
        SharedPreferences edit = this.encryptedPreferences;
        MigrationStatus status;
        // The status depends only on the "__needs_reentry" flag in the encrypted store.
        if (edit.getBoolean("__needs_reentry", false)) {
            status = MigrationStatus.NEEDS_REENTRY;
        } else {
            status = MigrationStatus.READY;
        }
        return new MigrationResult(source, status, edit);
    }
}
