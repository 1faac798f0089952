/*
 * Holds one shared TextStyles built from the title, body and label styles.
 */
package unnamed;

/** The default typography (Material Typography()) AppTheme gives the theme. */
public abstract class AdapterCache {
    public static final TextStyles DEFAULT = new TextStyles(TextStyles.title, TextStyles.body, TextStyles.label);
}
