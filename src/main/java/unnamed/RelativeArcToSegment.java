/*
 * Immutable relative arc path command made of two ellipse radii, an angle theta, the
 * isMoreThanHalf and isPositiveArc flags, and the end point offsets deltaX and deltaY. Apart from
 * passing 3 to the PathCommand constructor, it only carries data, with value equality, hashing and
 * a string form.
 */
package unnamed;

public final class RelativeArcToSegment extends PathCommand {

    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    /**
     * Offsets of the arc's end point, stored as given and never adjusted by this class.
     */
    public final float deltaX;
    public final float deltaY;

    public RelativeArcToSegment(float horizontalEllipseRadius, float verticalEllipseRadius,
                                float theta, boolean isMoreThanHalf,
                                boolean isPositiveArc, float deltaX, float deltaY) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }

    /**
     * Float.compare is used instead of ==, so NaN matches NaN while 0.0f and -0.0f differ. This
     * keeps equals consistent with the Float.hashCode values used in hashCode.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof RelativeArcToSegment)) {
            return false;
        } else {
            RelativeArcToSegment segment = (RelativeArcToSegment) object;
            if (Float.compare(this.horizontalEllipseRadius, segment.horizontalEllipseRadius) != 0) {
                return false;
            } else if (Float.compare(this.verticalEllipseRadius, segment.verticalEllipseRadius) != 0) {
                return false;
            } else if (Float.compare(this.theta, segment.theta) != 0) {
                return false;
            } else if (isMoreThanHalf != segment.isMoreThanHalf) {
                return false;
            } else if (isPositiveArc != segment.isPositiveArc) {
                return false;
            } else if (Float.compare(this.deltaX, segment.deltaX) != 0) {
                return false;
            } else {
                return Float.compare(this.deltaY, segment.deltaY) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Float.hashCode hashes the raw float bits, so 0.0f and -0.0f hash differently, which
        // agrees with equals treating them as unequal.
        int horizontalEllipseRadius = Float.hashCode(this.horizontalEllipseRadius);
        int verticalEllipseRadius = Float.hashCode(this.verticalEllipseRadius);
        int theta = Float.hashCode(this.theta);
        int isMoreThanHalf = Boolean.hashCode(this.isMoreThanHalf);
        int isPositiveArc = Boolean.hashCode(this.isPositiveArc);
        int deltaX = Float.hashCode(this.deltaX);
        int deltaY = Float.hashCode(this.deltaY);
        // This is a 31-based polynomial over all seven fields in declaration order. Changing the
        // order changes hash values but keeps them consistent with equals.
        return ((((((horizontalEllipseRadius * 31 + verticalEllipseRadius) * 31 + theta) * 31
                + isMoreThanHalf) * 31 + isPositiveArc) * 31 + deltaX) * 31)
                + deltaY;
    }

    @Override
    public final String toString() {
        return "RelativeArcTo(horizontalEllipseRadius=" + this.horizontalEllipseRadius + ", " +
                "verticalEllipseRadius=" + this.verticalEllipseRadius + ", " +
                "theta=" + this.theta + ", " +
                "isMoreThanHalf=" + this.isMoreThanHalf + ", " +
                "isPositiveArc=" + this.isPositiveArc +
                this.deltaX +
                this.deltaY + ")";
    }
}
