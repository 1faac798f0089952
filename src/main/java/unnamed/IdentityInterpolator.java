package unnamed;

public final class IdentityInterpolator implements Interpolator2 {

    @Override
    public final float getInterpolation(float f) {
        // Output equals input, so progress is linear.
        return f;
    }
}
