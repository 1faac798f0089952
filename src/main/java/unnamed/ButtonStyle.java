/*
 * Variants passed to the app's button; only the two non-default looks need constants.
 */
package unnamed;

/**
 * The look of the app's buttons (FutureUtils.textButton; the code also calls it ButtonVariant):
 * a null style is the filled accent button, Ghost a bare one, Danger one whose label warns.
 */
public enum ButtonStyle {
    Ghost,
    Danger
}
