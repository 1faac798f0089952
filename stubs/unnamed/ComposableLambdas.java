package unnamed;

/**
 * Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt: the remembered composable
 * lambda of a call site (rememberComposableLambda / composableLambda).
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** The lambda remembered at this place, its block replaced by this pass's block. */
    public static ComposeLambda rememberLambda(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        ComposeLambda lambda;
        if (remembered == Composer.Empty) {
            lambda = new ComposeLambda(key, block, true);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (ComposeLambda) remembered;
            lambda.update(block);
        }
        return lambda;
    }

    /** composableLambda(composer, key, tracked, block): the same in a group of its own. */
    public static ComposeLambda composableLambda(int key, Object block, Composer composer) {
        composer.startReplaceGroup(key);
        ComposeLambda lambda = rememberLambda(key, block, composer);
        composer.endReplaceGroup();
        return lambda;
    }

    /** composableLambdaInstance: an unremembered lambda for static content. */
    public static ComposeLambda composableLambdaInstance(int key, boolean tracked, Object block) {
        return new ComposeLambda(key, block, tracked);
    }
}
