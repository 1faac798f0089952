/*
 * Decrypts AES-GCM blobs laid out as a 12-byte nonce followed by ciphertext with a 128-bit tag,
 * and authenticates caller-supplied associated data as well. keyErrorMessages holds key-failure
 * texts.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import kotlin.collections.CollectionsKt;

public final class KeyBlobDecryptor {
    public static final KeyBlobDecryptorCompanion Companion = new KeyBlobDecryptorCompanion();
    public static final List keyErrorMessages = CollectionsKt.listOf(new String[]{"Key not found", "Key blob corrupted", "Invalid key blob", "Key permanently invalidated"});
    public final SecretKey key;

    public KeyBlobDecryptor(SecretKey secretKey) {
        this.key = secretKey;
    }

    public final byte[] decrypt(byte[] data, byte[] associatedData) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // A blob of 12 bytes or fewer has nothing past the nonce, so it is rejected before any
        // cipher work.
        if (data.length <= 12) {
            throw new AEADBadTagException("too short");
        }
        Cipher cipherInstance = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 bytes of the blob are the GCM nonce
        GCMParameterSpec spec = new GCMParameterSpec(128, data, 0, 12);
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipherInstance.init(2, this.key, spec);
        // AAD must be given before doFinal, and a mismatch with the AAD used when encrypting makes
        // doFinal throw AEADBadTagException.
        cipherInstance.updateAAD(associatedData);
        // Example: a 40-byte blob passes bytes 12 to 39 (28 bytes), whose last 16 are the tag,
        // giving 12 bytes of plaintext.
        byte[] plaintext = cipherInstance.doFinal(data, 12, data.length - 12);
        plaintext.getClass();
        return plaintext;
    }
}
