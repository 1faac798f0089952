package unnamed;

/**
 * Stand-in for androidx.compose.animation.core.AnimatableKt: Animatable(initialValue) for a Float.
 */
public final class AnimatableFactory {
    private AnimatableFactory() {
    }

    public static FloatAnimatable create(float initialValue) {
        return new FloatAnimatable(initialValue);
    }
}
