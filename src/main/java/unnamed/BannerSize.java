/*
 * Size choices for a status line's text; only Small exists.
 */
package unnamed;

/** The size of a status line's text (missing from the source; its caller, ScreenTimeContent, asks for Small). */
public enum BannerSize {
    Small
}
