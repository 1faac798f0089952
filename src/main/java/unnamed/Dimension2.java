/*
 * Two-value axis enum: Width has ordinal 0 and Height has ordinal 1.
 */
package unnamed;

public enum Dimension2 {
    Width,
    Height
}
