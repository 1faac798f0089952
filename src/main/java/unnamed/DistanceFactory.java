/*
 * Builds a LengthValue in meters from a raw double.
 */
package unnamed;

public final class DistanceFactory {
    public static LengthValue meters(double distance) {
        return new LengthValue(distance, LengthUnit.METERS);
    }
}
