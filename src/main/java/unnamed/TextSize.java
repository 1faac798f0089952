package unnamed;

/**
 * The text sizes of the app's body text (LdText.body): a null size is the regular body size.
 */
public enum TextSize {
    Small
}
