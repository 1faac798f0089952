/*
 * Drives an animated value of any type that VectorConverter can turn into a MotionVector and back.
 * The value lives in animationState, and isRunning and targetValue are observable states.
 * runAnimation and snapTo both pass their block to MutationMutex.mutate on the shared mutex, so
 * those blocks run one at a time against that state. The velocity vector's class picks
 * per-component bounds, which clampToBounds applies to a value.
 */
package unnamed;

public final class AnimationController {
    public final VectorConverter converter;
    public final Object defaultValue;
    public final AnimationState animationState;
    public final ObservableState isRunning;
    public final ObservableState targetValue;
    public final MutationMutex mutex;
    public final SpringAnimationSpec defaultSpec;
    public final MotionVector minBounds;
    public final MotionVector maxBounds;
    public final MotionVector resolvedMin;
    public final MotionVector resolvedMax;

    public AnimationController(Object initialVal, VectorConverter converter, Object defaultValue, int i) {
        // Bit 4 of i replaces the given default with null: i = 4 passes null, while i = 0 passes
        // defaultValue through.
        this(initialVal, converter, (i & 4) != 0 ? null : defaultValue);
    }

    public AnimationController(Object initialVal, VectorConverter converter, Object defaultValue) {
        this.converter = converter;
        this.defaultValue = defaultValue;
        this.animationState = new AnimationState(converter, initialVal, null, 60);
        Boolean bool = Boolean.FALSE;
        this.isRunning = WidgetRefresh.stateOf(bool);
        this.targetValue = WidgetRefresh.stateOf(initialVal);
        this.mutex = new MutationMutex();
        this.defaultSpec = new SpringAnimationSpec(defaultValue);
        MotionVector vector = this.animationState.velocityVector;
        boolean z = vector instanceof SingleFloatVector;
        // Bounds follow the vector's class: SingleFloatVector takes set 1, FloatPoint set 2,
        // AnimationVector3D set 3 and any other class set 4. maxBounds on the next line uses the
        // same order.
        this.minBounds = z ? CoroutineHelper.lowerBound1 : vector instanceof FloatPoint ? CoroutineHelper.lowerBound2 : vector instanceof AnimationVector3D ? CoroutineHelper.lowerBound3 : CoroutineHelper.lowerBound4;
        this.maxBounds = z ? CoroutineHelper.upperBound1 : vector instanceof FloatPoint ? CoroutineHelper.upperBound2 : vector instanceof AnimationVector3D ? CoroutineHelper.upperBound3 : CoroutineHelper.upperBound4;
        this.resolvedMin = this.minBounds;
        this.resolvedMax = this.maxBounds;
    }

    public static Object runAnimation(AnimationController animationController, Object target, AnimationSpecification spec, Continuation continuation, int i) {
        // Bit 2 of i swaps the spec argument for defaultSpec, so i = 2 animates with the
        // controller's spring spec.
        AnimationSpecification animationSpec = (i & 2) != 0 ? animationController.defaultSpec : spec;
        // The velocity is read as a value, then turned back into a vector for TargetAnimation. Its
        // value form also goes to AnimateBlock.
        Object velocityValue = animationController.converter.fromVector.invoke(animationController.animationState.velocityVector);
        Object currentValue = animationController.getCurrentValue();
        VectorConverter converter = animationController.converter;
        TargetAnimation animation = new TargetAnimation(animationSpec, converter, currentValue, target, (MotionVector) converter.toVector.invoke(velocityValue));
        long j = animationController.animationState.startTime;
        return MutationMutex.mutate(animationController.mutex, new AnimateBlock(animationController, velocityValue, animation, j, null), continuation);
    }

    public final Object clampToBounds(Object obj) {
        // When both resolved bounds match the defaults, the object comes back untouched without
        // any vector conversion.
        if (ConditionUtils.areEqual(this.resolvedMin, this.minBounds) && ConditionUtils.areEqual(this.resolvedMax, this.maxBounds)) {
            return obj;
        }
        VectorConverter converter = this.converter;
        MotionVector vector = (MotionVector) converter.toVector.invoke(obj);
        int size = vector.getSize();
        boolean z = false;
        for (int i = 0; i < size; i++) {
            // A component out of range is replaced by the result of HealthSourceProvider.clamp
            // with that component's bounds. For example, with bounds 0 and 10 a component of 12
            // fails the upper test, so it is replaced and z is set.
            if (vector.get(i) < this.resolvedMin.get(i) || vector.get(i) > this.resolvedMax.get(i)) {
                vector.set(i, HealthSourceProvider.clamp(vector.get(i), this.resolvedMin.get(i), this.resolvedMax.get(i)));
                z = true;
            }
        }
        // With no component out of range, the original object is returned rather than one rebuilt
        // from the vector.
        if (!z) {
            return obj;
        }
        return converter.fromVector.invoke(vector);
    }


    public final void reset() {
        AnimationState animationState = this.animationState;
        animationState.velocityVector.reset();
        animationState.startTime = Long.MIN_VALUE;
        this.isRunning.setValue(Boolean.FALSE);
    }

    public final Object getCurrentValue() {
        return this.animationState.valueState.getValue();
    }

    public final Object snapTo(Continuation continuation, Object obj) {
        SnapBlock snapBlock = new SnapBlock(this, obj, null, (byte) 0);
        Object a = MutationMutex.mutate(this.mutex, snapBlock, continuation);
        // COROUTINE_SUSPENDED passes through when the locked block suspends. Otherwise Unit.VALUE
        // is returned, whatever the block produced.
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : Unit.VALUE;
    }
}
