/*
 * A suspend lambda that scrolls its CollectorScope receiver by scale and writes the amount
 * returned into target.value. create copies target and scale and binds the receiver. invoke runs
 * the body once on that copy and always returns Unit.
 */
package unnamed;

public final class FloatAnimationLambda extends SuspendLambdaBase implements ArgsFunction {
    public final FloatHolder target;

    public final float scale;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // receiver is set only in create, so this body depends on running on an instance made by
        // create.
        float value = ((CollectorScope) this.receiver).scrollBy(this.scale);

        // target receives the value returned by scrollBy, which need not equal scale.
        target.value = value;

        return Unit.INSTANCE;
    }

    public Object receiver;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FloatAnimationLambda scaleLambda = new FloatAnimationLambda(this.target, this.scale, continuation);

        scaleLambda.receiver = obj;

        return scaleLambda;
    }

    public FloatAnimationLambda(FloatHolder obj2, float scale, Continuation continuation) {
        super(2, continuation);
        this.target = obj2;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FloatAnimationLambda scaleLambda = (FloatAnimationLambda) create((CollectorScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;

        // The return value of invokeSuspend is discarded, and invoke reports Unit whatever it was.
        scaleLambda.invokeSuspend(unit);

        return unit;
    }
}
