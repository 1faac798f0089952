package unnamed;

/**
 * What the "when to send" schedule says about a moment of the day; QuietPeriod is the answer for
 * a moment inside the quiet hours.
 */
public interface p05 {
}
