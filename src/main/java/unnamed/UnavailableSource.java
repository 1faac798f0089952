package unnamed;

/**
 * The source of a store whose key could not be used: nothing reads or encrypts.
 */
public final class UnavailableSource extends MigrationSource {
    public UnavailableSource() {
        super(null, null);
    }

    @Override
    public StoredValue read(String key) {
        return new FailedValue(new IllegalStateException("secure storage is unavailable"));
    }

    @Override
    public String encrypt(String key, String value) {
        throw new IllegalStateException("secure storage is unavailable");
    }

    @Override
    public StoredValue write(String key, String encrypted) {
        return read(key);
    }
}
