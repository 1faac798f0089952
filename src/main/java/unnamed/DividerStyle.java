/*
 * Enum passed to Dividers.divider to pick a divider's look.
 */
package unnamed;

/** The look of a divider: Flat is a hairline in the palette's divider colour. */
public enum DividerStyle {
    Flat
}
