/*
 * Holds a three-component float vector that the AnimationVector API reads and writes by index 0, 1
 * and 2. get and set map those indices to v1, v2 and v3. newVector gives a new zeroed vector of
 * the same size, and reset zeroes this one in place.
 */
package unnamed;

public final class AnimationVector3D extends AnimationVector {
    public float v1;
    public float v2;
    public float v3;

    public AnimationVector3D(float v1, float v2, float v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    public final float get(int index) {
        // Any index other than 0, 1 or 2, including a negative one, reads as 0.0f instead of
        // throwing.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return 0.0f;
                }
                return this.v3;
            }
            return this.v2;
        }
        return this.v1;
    }

    @Override
    public final int getSize() {
        return 3;
    }

    @Override
    public final AnimationVector newVector() {
        return new AnimationVector3D(0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
        this.v3 = 0.0f;
    }

    @Override
    public final void set(int index, float value) {
        if (index != 0) {
            if (index != 1) {
                // An index outside 0..2 is ignored, so no field changes.
                if (index == 2) {
                    this.v3 = value;
                }
            } else {
                this.v2 = value;
            }
        } else {
            this.v1 = value;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AnimationVector3D that) {
            // Components are compared with float ==, so 0.0f and -0.0f count as equal and a NaN
            // component never matches.
            if (that.v1 == this.v1 && that.v2 == this.v2 && that.v3 == this.v3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // All three components feed the hash: v1's float hash times 31 and v2 go through
        // HashUtils.combine, and v3's float hash is added to that result.
        return Float.hashCode(this.v3) + HashUtils.combine(Float.hashCode(
                this.v1) * 31, this.v2, 31);
    }

    @Override
    public final String toString() {
        float v1 = this.v1;
        float v2 = this.v2;
        float v3 = this.v3;
        StringBuilder sb = new StringBuilder();
        sb.append("AnimationVector3D: v1 = ");
        sb.append(v1);
        sb.append(", v2 = ");
        sb.append(v2);
        sb.append(", v3 = ");
        sb.append(v3);
        return sb.toString();
    }
}
