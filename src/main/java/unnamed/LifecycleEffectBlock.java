/*
 * A one-shot suspending effect that ends at once if isVisible is already true. Otherwise it waits
 * delayMs milliseconds, then checks the lifecycle. If the owner is at least STARTED, it snaps
 * scale to 1 and sets isVisible to true. If the owner is still below STARTED after the delay,
 * nothing changes and isVisible stays false.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * AboutActivity's launched effect: while the content is not visible yet, it waits the shared delay
 * and, once the activity is at least started, shows the content at full scale.
 */
public final class LifecycleEffectBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FloatAnimatable scale;
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final MutableState isVisible;
    public final MutableState delayMs;
    /**
     * Resume point: 0 before the first step, 1 after the delay suspended, 2 after snapTo
     * suspended. Any other value throws.
     */
    public int label;

    public LifecycleEffectBlock(FloatAnimatable scale, Context context, LifecycleOwner lifecycleOwner, MutableState isVisible, MutableState delayMs, Continuation completion) {
        super(2, completion);
        this.scale = scale;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.isVisible = isVisible;
        this.delayMs = delayMs;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance, so every run starts at label 0.
        return new LifecycleEffectBlock(this.scale, this.context, this.lifecycleOwner, this.isVisible, this.delayMs, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LifecycleEffectBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (Boolean.TRUE.equals(this.isVisible.getValue())) {
                    return Unit.INSTANCE;
                }
                this.label = 1;
                // delayMs is read once, here; a value of 300, for example, suspends for 300 ms
                // before the lifecycle check.
                if (DelayKt.delay(((Number) this.delayMs.getValue()).longValue(), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                // Resuming after the snap finishes the same step as the path at the bottom that
                // did not suspend.
                this.isVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // isAtLeast(STARTED) is true for both STARTED and RESUMED.
        if (this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.label = 2;
            if (this.scale.snapTo(Float.valueOf(1.0f), this) == suspended) {
                return suspended;
            }
            this.isVisible.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
