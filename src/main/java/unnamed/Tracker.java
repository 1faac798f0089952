/*
 * Immutable group of five Shape values, extraSmall through extraLarge, kept together so callers
 * can pass the whole scale as one object.
 */
package unnamed;

/** The app's shapes (Material Shapes): rounded corners from extra small to extra large. */
public final class Tracker {
    public final Shape extraSmall;
    public final Shape small;
    public final Shape medium;
    public final Shape large;
    public final Shape extraLarge;

    public Tracker(Shape extraSmall, Shape small, Shape medium, Shape large, Shape extraLarge) {
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }
}
