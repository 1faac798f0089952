/*
 * Immutable value describing one elliptical-arc path step: two radii, a rotation theta, the two
 * arc-choice flags and the end point arcX, arcY. Equality, hashing and text are all built from
 * these seven fields.
 */
package unnamed;

/**
 * Path command for an elliptical arc.
 */
public final class ArcTo extends PathCommand {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcX;
    public final float arcY;

    public ArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcX, float arcY) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcX = arcX;
        this.arcY = arcY;
    }

    @Override
    public final boolean equals(Object o) {
        // Float fields use Float.compare rather than ==, so two NaN values count as equal and 0.0f
        // differs from -0.0f; this matches Float.hashCode, which keeps equal arcs at equal hashes.
        return this == o
                || o instanceof ArcTo
                && Float.compare(horizontalEllipseRadius, ((ArcTo) o).horizontalEllipseRadius) == 0
                && Float.compare(verticalEllipseRadius, ((ArcTo) o).verticalEllipseRadius) == 0
                && Float.compare(theta, ((ArcTo) o).theta) == 0 && isMoreThanHalf == ((ArcTo) o).isMoreThanHalf
                && isPositiveArc == ((ArcTo) o).isPositiveArc && Float.compare(arcX, ((ArcTo) o).arcX) == 0
                && Float.compare(arcY, ((ArcTo) o).arcY) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of horizontalEllipseRadius times 31, nests BuilderSupport mix calls
        // over the remaining fields in declaration order with multiplier 31, and adds the hash of
        // arcY last.
        return Float.hashCode(arcY) + BuilderSupport.mixFloat(BuilderSupport.mixBoolean(BuilderSupport.mixBoolean(BuilderSupport.mixFloat(BuilderSupport.mixFloat(Float.hashCode(horizontalEllipseRadius) * 31, verticalEllipseRadius, 31), theta, 31), 31, isMoreThanHalf), 31, isPositiveArc), arcX, 31);
    }

    @Override
    public final String toString() {
        return TextBuilders.start("ArcTo(horizontalEllipseRadius=", horizontalEllipseRadius, ", verticalEllipseRadius=", verticalEllipseRadius, ", theta=").append(theta).append(", isMoreThanHalf=").append(isMoreThanHalf).append(", isPositiveArc=").append(isPositiveArc).append("").append(arcX).append("").append(arcY).append(")").toString();
    }
}
