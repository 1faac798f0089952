/*
 * Builds enter and exit transitions from single fade or slide parts, holds shared spring specs,
 * and provides a composable that calls back once an animation has settled. notifyWhenSettled keeps
 * two remembered slots across compositions. It also registers a RestartBlock on the ChildState
 * returned by endRestartGroup, so the scope can rerun it with the same arguments.
 */
package unnamed;

import java.util.Map;

public abstract class TransitionUtils {
    public static final TwoWayPair TWO_WAY_PAIR;
    public static final SpringParams FADE_SPEC;
    public static final SpringParams SLIDE_SPEC;
    public static final SpringParams SCALE_SPEC_A;
    public static final SpringParams SCALE_SPEC_B;

    static {
        VectorConversion toVector = VectorConversion.TO_VECTOR;
        VectorConversion fromVector = VectorConversion.FROM_VECTOR;
        TWO_WAY_PAIR = new TwoWayPair(toVector, fromVector);
        // The fade and slide specs come from identical arguments, so they have the same settings
        // but are distinct objects.
        FADE_SPEC = LifeDashboardUi.createSpringSpec(0.0f, 400.0f, null, 5);
        SLIDE_SPEC = LifeDashboardUi.createSpringSpec(0.0f, 400.0f, null, 5);
        Map converters = SizeConverters.converters;
        // 4294967297L packs the pair (1, 1)
        SCALE_SPEC_A = LifeDashboardUi.createSpringSpec(0.0f, 400.0f, new IntOffsetValue(4294967297L), 1);
        SCALE_SPEC_B = LifeDashboardUi.createSpringSpec(0.0f, 400.0f, new IntSizeValue(4294967297L), 1);
    }

    public static EnterAnimation enterWithFade(MotionSpec motionSpec) {
        // Only the fade slot is filled, with 0.0f and the given spec. createColorAnimation uses
        // identical parts for an exit.
        return new EnterAnimation(new TransitionParts(new Fade(0.0f, motionSpec), null, null, null, 126));
    }

    public static final EnterAnimation enterWithSlide(ValueFunction valueFunction, MotionSpec motionSpec) {
        // Byte 0 here and 1 in exitWithSlide are the only difference between the two slide
        // builders, and only the slide slot is filled.
        SlideOffsetFunction offsetFunction = new SlideOffsetFunction(valueFunction, (byte) 0);
        return new EnterAnimation(new TransitionParts(null, new SlideMotion(offsetFunction, motionSpec), null, null, 125));
    }

    /* Invokes the callback once the animation has reached its target with no active transform. */
    public static final void notifyWhenSettled(Animation animation, Callback callback, UiComposer composer, int i) {
        int changedFlags;
        composer.startRestartGroup(-1186853286);
        // When mask 6 of i is 0, the animation's change state is computed: 4 if changed, 2 if
        // unchanged. Mask 48 does the same for the callback, using 32 and 16.
        int paramBits = i & 6;
        if (paramBits == 0) {
            changedFlags = (composer.changed(animation) ? 4 : 2) | i;
        } else {
            changedFlags = i;
        }
        if ((i & 48) == 0) {
            changedFlags |= composer.changedInstance(callback) ? 32 : 16;
        }
        // With i = 0 and both parameters unchanged, the flags are 2 | 16 = 18. Since 18 & 19 ==
        // 18, the second argument is false.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
            ObservableValue activeTransform = animation.activeTransform;
            ObservableValue targetValue = animation.targetValue;
            boolean transforming = activeTransform.getValue() != null;
            // Fires at once when the current value already equals the target and no transform is
            // active.
            if (KotlinChecks.areEqual(animation.state.currentValue(), targetValue.getValue()) && !transforming) {
                callback.invoke();
            }
            // The two remembered slots are read in the same order on every composition, and each
            // cast depends on that order.
            Object remembered = composer.rememberedValue();
            ArrangementType empty = ComposerSlots.EMPTY;
            if (remembered == empty) {
                remembered = new boolean[]{transforming};
                composer.updateRememberedValue(remembered);
            }
            boolean[] lastTransforming = (boolean[]) remembered;
            Object rememberedTarget = composer.rememberedValue();
            if (rememberedTarget == empty) {
                rememberedTarget = new Object[]{null};
                composer.updateRememberedValue(rememberedTarget);
            }
            Object[] lastTarget = (Object[]) rememberedTarget;
            // A target change fires the callback only if no transform is active now or was active
            // at the previous composition. The new target is then recorded.
            if (!KotlinChecks.areEqual(lastTarget[0], targetValue.getValue())) {
                if (!transforming && !lastTransforming[0]) {
                    callback.invoke();
                }
                lastTarget[0] = targetValue.getValue();
            }
            // Written after the target check, so that check sees the previous composition's value.
            lastTransforming[0] = transforming;
        } else {
            composer.skipToGroupEnd();
        }
        ChildState scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Stores a RestartBlock carrying the same animation, callback and flags, so the scope
            // can rerun this function.
            scopeUpdate.block = new RestartBlock(animation, callback, i);
        }
    }

    public static ExitAnimation createColorAnimation(MotionSpec motionSpec) {
        return new ExitAnimation(new TransitionParts(new Fade(0.0f, motionSpec), null, null, null, 126));
    }

    public static final ExitAnimation exitWithSlide(ValueFunction valueFunction, MotionSpec motionSpec) {
        SlideOffsetFunction offsetFunction = new SlideOffsetFunction(valueFunction, (byte) 1);
        return new ExitAnimation(new TransitionParts(null, new SlideMotion(offsetFunction, motionSpec), null, null, 125));
    }
}
