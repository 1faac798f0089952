/*
 * Builds the migration result that decides where the app's secrets live, once per process, and
 * caches it. open reads the plain and the new encrypted preference files and hands both to a
 * PreferencesMigrator. With them go fixed helper callbacks, the list of secret keys that older
 * versions kept in plain preferences, and two failure trackers, and then migrate runs. KeyReset is
 * one of those helpers and deletes a key store entry when called.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.KeyStore;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Opens the encrypted preferences once per process: runs PreferencesMigrator with the key under
 * life_dashboard_secrets_v1 and keeps its result. An UNAVAILABLE result is not kept, so the next
 * session tries again; the failure counting of the migrator spans those tries.
 */
public final class SecureStore {
    // The older encrypted store, life_dashboard_secure_prefs, is what the migration cleans up.
    public static final String FILE = "life_dashboard_secrets";
    // Secrets that older versions kept in life_dashboard_prefs.
    public static final List legacyKeys = CollectionsKt.listOf(new String[]{"health_webhook_secret", "health_webhook_headers", "screentime_webhook_secret", "screentime_webhook_headers", "mqtt_password", "mqtt_health_password", "mqtt_screen_time_password"});
    /**
     * These are static, so every migrator built by open adds to the same set and flag; a retry
     * after an UNAVAILABLE result sees what earlier tries recorded.
     */
    public static final LinkedHashSet failureSources = new LinkedHashSet();
    public static final AtomicBoolean commitFailed = new AtomicBoolean(false);
    private static MigrationResult result;

    /**
     * open is synchronized on the class, so two threads calling it at once run migrate one after
     * the other. The second returns the cached result unless the first was UNAVAILABLE.
     */
    public static synchronized MigrationResult open(Context context) {
        MigrationResult current = result;
        if (current != null) {
            return current;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences plain = context.getSharedPreferences("life_dashboard_prefs", 0);
        SharedPreferences encrypted = context.getSharedPreferences(FILE, 0);
        PreferencesMigrator migrator = new PreferencesMigrator(plain, encrypted, new DispatchFunction((byte) 9), new KeyReset(),
                new DashboardActions(context, (byte) 8), new DashboardActions(context, (byte) 9), new DashboardActions(context, (byte) 10),
                legacyKeys, new DashboardActions(context, (byte) 11), failureSources, commitFailed);
        current = migrator.migrate();
        if (current.availability != MigrationStatus.UNAVAILABLE) {
            result = current;
        }
        return current;
    }

    /**
     * Recovery: removes the key that no longer works, so the key provider makes a new one.
     */
    public static final class KeyReset implements Function0 {
        @Override
        public Object invoke() {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The AndroidKeyStore has to be loaded, here with a null parameter, before an
                // entry can be deleted.
                keyStore.load(null);
                keyStore.deleteEntry("life_dashboard_secrets_v1");
            } catch (Exception e) {
                // No key store or no entry: the provider creates the key either way.
            }
            return Unit.INSTANCE;
        }
    }
}
