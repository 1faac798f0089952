/*
 * Holds, in one shared set, the two preference keys that the older encrypted store writes for its
 * own keysets. knownKeys is a fixed set built once when the class loads.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Keys the older encrypted store (life_dashboard_secure_prefs, written by androidx.security's
 * EncryptedSharedPreferences) keeps for itself: its two keysets. Any other key there is user data.
 */
public final class SecurePrefsKeys {
    public static final SecurePrefsKeys instance = new SecurePrefsKeys();
    public static final Set knownKeys = SetsKt.setOf(new String[]{"__androidx_security_crypto_encrypted_prefs_key_keyset__", "__androidx_security_crypto_encrypted_prefs_value_keyset__"});

    private SecurePrefsKeys() {
    }
}
