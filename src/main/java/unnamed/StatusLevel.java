package unnamed;

/**
 * How the screen time home's destinations fare (missing from the source; written from its caller,
 * ScreenTimeContent): Warning when a delivery failed, Normal when one went through, Flat otherwise.
 */
public enum StatusLevel {
    Warning,
    Normal,
    Flat
}
