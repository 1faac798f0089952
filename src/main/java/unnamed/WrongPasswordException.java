/*
 * Checked exception for an encrypted backup that fails authentication, carrying the underlying
 * decryption failure as its cause.
 */
package unnamed;

/**
 * An encrypted backup whose ciphertext does not authenticate under the key derived from the given
 * password.
 */
public final class WrongPasswordException extends Exception {
    public WrongPasswordException(Throwable cause) {
        super("wrong password", cause);
    }
}
