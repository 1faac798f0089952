/*
 * Stores strings encrypted with AES-GCM in a SharedPreferences file and reads them back as a
 * StoredValue. encrypt builds the Base64 blob; write stores a blob and reads it back at once
 * through read; read decrypts with the key name as associated data. read never throws: a missing
 * key gives MissingValue, and any decoding or decryption error gives FailedValue.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import javax.crypto.Cipher;

import kotlin.text.Charsets;

/**
 * Reads and writes encrypted values in one preferences file. A value is stored as Base64 of the
 * 12-byte GCM nonce followed by the ciphertext and tag, with the key name bound as associated
 * data, so a value copied under another key does not decrypt.
 */
public class MigrationSource {
    public final SharedPreferences preferences;
    public final KeyBlobDecryptor crypto;

    public MigrationSource(SharedPreferences preferences, KeyBlobDecryptor crypto) {
        this.preferences = preferences;
        this.crypto = crypto;
    }

    public StoredValue read(String key) {
        String stored = this.preferences.getString(key, null);
        if (stored == null) {
            return MissingValue.INSTANCE;
        }
        try {
            // The key's UTF-8 bytes must match those given to updateAAD in encrypt, so a blob
            // stored under another key fails here and comes back as FailedValue.
            byte[] plaintext = this.crypto.decrypt(Base64.decode(stored, Base64.NO_WRAP), key.getBytes(Charsets.UTF_8));
            return new MigratedValue(new String(plaintext, Charsets.UTF_8));
        } catch (Exception e) {
            return new FailedValue(e);
        }
    }

    // Key store exceptions pass out unchanged, so callers can tell a lost key from other faults.
    public String encrypt(String key, String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is encrypt; the provider picks a fresh nonce.
            cipher.init(1, this.crypto.key);
            cipher.updateAAD(key.getBytes(Charsets.UTF_8));
            // Read after init, so it is the nonce the provider chose; it goes first in the blob so
            // that decryption can find it.
            byte[] nonce = cipher.getIV();
            byte[] ciphertext = cipher.doFinal(value.getBytes(Charsets.UTF_8));
            // Layout is nonce, then ciphertext; for example, a 12-byte nonce and 21 bytes of
            // ciphertext give a 33-byte blob.
            byte[] blob = new byte[nonce.length + ciphertext.length];
            System.arraycopy(nonce, 0, blob, 0, nonce.length);
            System.arraycopy(ciphertext, 0, blob, nonce.length, ciphertext.length);
            return Base64.encodeToString(blob, Base64.NO_WRAP);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores an already encrypted value and reads it back, so the result shows whether it decrypts.
     */
    public StoredValue write(String key, String encrypted) {
        // commit writes synchronously and reports failure, which becomes a FailedValue and skips
        // the read-back.
        if (!this.preferences.edit().putString(key, encrypted).commit()) {
            return new FailedValue(new IllegalStateException("commit failed for " + key));
        }
        return read(key);
    }

    // rethrows the throwable unchanged, checked exceptions included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the given throwable is rethrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
