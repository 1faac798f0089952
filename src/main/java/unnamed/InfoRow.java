/*
 * Holds one label and value line of a figures list, with an optional colour override for the
 * value. Bit 4 of defaults discards any passed colour, so the list's own text colour is used.
 */
package unnamed;

/**
 * One label and value line of a figures list (its code is not in the source; written from its
 * callers in NerdStatsContent): the value's colour, or null for the list's own. Defaults: bit 4
 * the colour.
 */
public final class InfoRow {
    public final String label;
    public final String value;
    public final Long color;

    public InfoRow(String label, String value, Long color, int defaults) {
        this.label = label;
        this.value = value;
        // For example, defaults 4 with a colour gives null, while defaults 0 keeps the colour.
        this.color = (defaults & 4) != 0 ? null : color;
    }
}
