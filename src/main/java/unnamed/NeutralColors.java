/*
 * One constant, converted once by ColorValue.fromArgb when the class initialises.
 */
package unnamed;

/** Neutral colours shared by both schemes: the text and icon colour on the accent. */
public abstract class NeutralColors {
    public static final long onAccent = ColorValue.fromArgb(0xFFFFFFFF);
}
