package unnamed;

/**
 * The companion object of KeyBlobDecryptor.
 */
public final class KeyBlobDecryptorCompanion {
}
