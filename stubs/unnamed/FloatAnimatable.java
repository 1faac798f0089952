package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for androidx.compose.animation.core.Animatable for a Float (what
 * AnimatableFactory.create makes). There is no animation engine here: animateTo jumps to the
 * target at once; reads of the value are state reads, so the composables that read it follow it.
 * (The project's AnimationController is the full Animatable; it needs the whole animation engine.)
 */
public final class FloatAnimatable {
    private final SnapshotMutableState<Float> value;
    private final SnapshotMutableState<Float> targetValue;
    private final SnapshotMutableState<Boolean> running = new SnapshotMutableState<>(Boolean.FALSE);

    public FloatAnimatable(float initialValue) {
        this.value = new SnapshotMutableState<>(initialValue);
        this.targetValue = new SnapshotMutableState<>(initialValue);
    }

    public Object getValue() {
        return this.value.getValue();
    }

    public Object getTargetValue() {
        return this.targetValue.getValue();
    }

    public boolean isRunning() {
        return this.running.getValue();
    }

    /** Suspends (without suspending) and ends at the target; returns Unit. */
    public Object animateTo(Object target, Object animationSpec, Continuation continuation) {
        // Jumps straight to the target, ignores the spec and never sets running, so isRunning
        // stays false, unlike Compose's Animatable, which steps the value over frames and reports
        // running meanwhile.
        float to = ((Number) target).floatValue();
        this.targetValue.setValue(to);
        this.value.setValue(to);
        return Unit.INSTANCE;
    }

    public Object snapTo(Object target, Continuation continuation) {
        float to = ((Number) target).floatValue();
        this.targetValue.setValue(to);
        this.value.setValue(to);
        return Unit.INSTANCE;
    }

    public Object stop(Continuation continuation) {
        this.running.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
