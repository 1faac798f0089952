/*
 * Seals and opens a ConfigBackup with a password. encrypt turns the backup into JSON text with
 * ConfigBackupManager.toJson, seals it under a fresh salt and nonce, and writes the envelope as
 * JSON text fields. decrypt checks the envelope's format, version and kdf fields, reads the
 * parameters back, and reverses the steps through ConfigBackupManager.fromJson. Both get their AES
 * key from deriveKey, so the same password, salt and iteration count always give the same key.
 * Every envelope value is read through field.
 */
package unnamed;

import com.calvatec.lifedashboard.ConfigBackup;
import com.calvatec.lifedashboard.ConfigBackupManager;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Password protection for a backup. The backup JSON is encrypted with AES-GCM under a key derived
 * from the password with PBKDF2, and stored in a JSON envelope whose "format" is
 * "life-dashboard-encrypted-config". The envelope carries the salt, nonce and iteration count, so
 * a file is read with the values it was written with.
 */
public final class ConfigCrypto {
    public static final String FORMAT = "life-dashboard-encrypted-config";
    public static final int VERSION = 1;
    public static final String KDF = "PBKDF2WithHmacSHA256";
    /**
     * Only new files use this count; decrypt takes the count stored in the envelope, so changing
     * it leaves older files readable.
     */
    public static final int ITERATIONS = 600000;
    public static final int KEY_BITS = 256;
    public static final int SALT_BYTES = 16;
    /**
     * A 12-byte nonce is GCM's usual length, and a 128-bit tag adds 16 bytes, so a 100-byte backup
     * becomes 116 bytes of ciphertext before Base64.
     */
    public static final int NONCE_BYTES = 12;
    public static final int TAG_BITS = 128;

    public static String encrypt(ConfigBackup backup, String password) throws GeneralSecurityException {
        // A new salt and nonce on every call: encrypting the same backup twice with one password
        // gives two different envelopes, and GCM needs a nonce that is never reused under one key.
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[SALT_BYTES];
        random.nextBytes(salt);
        byte[] nonce = new byte[NONCE_BYTES];
        random.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, deriveKey(password, salt, ITERATIONS), new GCMParameterSpec(TAG_BITS, nonce));
        // The bytes doFinal returns already end with the authentication tag, which is what lets
        // decrypt tell a wrong password from a right one.
        byte[] ciphertext = cipher.doFinal(ConfigBackupManager.toJson(backup).getBytes(Charsets.UTF_8));
        Base64.Encoder base64 = Base64.getEncoder();
        // A LinkedHashMap keeps insertion order, so the envelope text always lists format first
        // and ciphertext last.
        LinkedHashMap<String, JsonElement> fields = new LinkedHashMap<>();
        fields.put("format", JsonElementKt.JsonPrimitive(FORMAT));
        fields.put("version", JsonElementKt.JsonPrimitive(VERSION));
        fields.put("kdf", JsonElementKt.JsonPrimitive(KDF));
        fields.put("iterations", JsonElementKt.JsonPrimitive(ITERATIONS));
        fields.put("salt", JsonElementKt.JsonPrimitive(base64.encodeToString(salt)));
        fields.put("nonce", JsonElementKt.JsonPrimitive(base64.encodeToString(nonce)));
        fields.put("ciphertext", JsonElementKt.JsonPrimitive(base64.encodeToString(ciphertext)));
        return new JsonObject(fields).toString();
    }

    /**
     * Throws WrongPasswordException when the ciphertext does not authenticate, and
     * UnsupportedFileException for an envelope of another format, version or key derivation. Any
     * other failure (malformed envelope or backup JSON) passes out as it is.
     */
    public static ConfigBackup decrypt(String encryptedText, String password) throws GeneralSecurityException, WrongPasswordException, UnsupportedFileException {
        JsonObject envelope = JsonElementKt.getJsonObject(ConfigBackup.json.parseToJsonElement(encryptedText));
        // field returns a primitive's content as text, so the stored number 1 is compared as "1".
        // A missing field gives null and fails equals, so such envelopes are refused before any
        // key work.
        if (!FORMAT.equals(field(envelope, "format")) || !String.valueOf(VERSION).equals(field(envelope, "version")) || !KDF.equals(field(envelope, "kdf"))) {
            throw new UnsupportedFileException("unsupported encrypted backup");
        }
        Base64.Decoder base64 = Base64.getDecoder();
        // Integer.parseInt throws NumberFormatException when iterations is absent (null) or not an
        // integer, and that exception passes out unchanged.
        int iterations = Integer.parseInt(field(envelope, "iterations"));
        // The Base64 decoder throws IllegalArgumentException on malformed text and
        // NullPointerException on a missing field.
        byte[] salt = base64.decode(field(envelope, "salt"));
        byte[] nonce = base64.decode(field(envelope, "nonce"));
        byte[] ciphertext = base64.decode(field(envelope, "ciphertext"));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The envelope does not record the tag length, so this must match the TAG_BITS that
        // encrypt used.
        cipher.init(Cipher.DECRYPT_MODE, deriveKey(password, salt, iterations), new GCMParameterSpec(TAG_BITS, nonce));
        byte[] plaintext;
        try {
            // GCM checks the tag before it releases any plaintext. A wrong password and any
            // altered byte of salt, nonce or ciphertext both surface here as AEADBadTagException.
            plaintext = cipher.doFinal(ciphertext);
        } catch (AEADBadTagException e) {
            throw new WrongPasswordException(e);
        }
        return ConfigBackupManager.fromJson(new String(plaintext, Charsets.UTF_8));
    }

    /**
     * PBKDF2 with HMAC-SHA256 stretches the password over the salt for the given number of rounds
     * into KEY_BITS bits, which become a 32-byte AES-256 key.
     */
    private static SecretKeySpec deriveKey(String password, byte[] salt, int iterations) throws GeneralSecurityException {
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterations, KEY_BITS);
        byte[] key = SecretKeyFactory.getInstance(KDF).generateSecret(spec).getEncoded();
        // Wipes the password characters the spec holds once the key bytes have been taken out.
        spec.clearPassword();
        return new SecretKeySpec(key, "AES");
    }

    // the field's text, or null when it is missing or not a primitive
    private static String field(JsonObject envelope, String name) {
        JsonElement element = envelope.get(name);
        // JsonNull is also a JsonPrimitive, and getContentOrNull turns it into null, so a JSON
        // null reads the same as a missing field; objects and arrays also give null.
        if (!(element instanceof kotlinx.serialization.json.JsonPrimitive)) {
            return null;
        }
        return JsonElementKt.getContentOrNull((kotlinx.serialization.json.JsonPrimitive)element);
    }
}
