/*
 * Holds one shared default column definition built from two column types and the value zero.
 */
package unnamed;

public abstract class ColumnDefaults {
    public static final ColumnDefinition DEFAULT_KEY = new ColumnDefinition(ColumnTypes.STRING, ColumnTypes.INT64, 0L);
}
