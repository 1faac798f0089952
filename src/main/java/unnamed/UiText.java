package unnamed;

/**
 * A message for the screen, already resolved to its text (the backup import reports its errors as
 * one).
 */
public final class UiText {
    public final String text;

    public UiText(String text) {
        this.text = text;
    }
}
