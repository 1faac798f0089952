/*
 * Turns a corner size in dp into a rounded Shape.
 */
package unnamed;

/** RoundedCornerShape(size.dp), as AppTheme builds its shapes. */
public abstract class Dimens {
    public static Shape of(float size) {
        return RoundedCornerShape.of(size);
    }
}
