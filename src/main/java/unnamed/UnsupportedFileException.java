package unnamed;

/**
 * An encrypted backup envelope in a format, version or key derivation this app does not read.
 */
public final class UnsupportedFileException extends Exception {
    public UnsupportedFileException(String message) {
        super(message);
    }
}
