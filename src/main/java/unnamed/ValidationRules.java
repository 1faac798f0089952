package unnamed;

/**
 * The rules a backup password is checked against (missing from the source; written from
 * BackupScreens, which checks the length and the confirmation in place): at least minLength code
 * points.
 */
public final class ValidationRules {
    public static final ValidationRules DEFAULT = new ValidationRules(8);

    public final int minLength;

    public ValidationRules(int minLength) {
        this.minLength = minLength;
    }
}
