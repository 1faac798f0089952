/*
 * Builds one label and value row. Colour and monospace are settled from the defaults bits when the
 * row is constructed.
 */
package unnamed;

/**
 * One row of a log entry's detail table: its label, its value, the value's colour (null: the
 * palette's text colour) and whether the value is shown whole in monospace (an address or a type
 * name). As the Kotlin defaults constructor: bit 4 of defaults leaves the colour out, bit 8 the
 * monospace flag (false).
 */
public final class DetailRow {
    public final String label;
    public final String value;
    public final Long color;
    public final boolean monospace;

    public DetailRow(String label, String value, Long color, int defaults) {
        this.label = label;
        this.value = value;
        this.color = (defaults & 4) != 0 ? null : color;
        // monospace is true exactly when bit 8 is clear, and no monospace argument is taken.
        // Example: defaults 4 gives a null colour and monospace true. Defaults 12 gives a null
        // colour and monospace false.
        this.monospace = (defaults & 8) == 0;
    }
}
