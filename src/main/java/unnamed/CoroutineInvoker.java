package unnamed;

public final class CoroutineInvoker extends SuspendContinuation4 {
    public byte $state;
    public final ArgsFunction $block;
    public final Continuation $receiver;

    public CoroutineInvoker(Continuation completion, CoroutineContext context, ArgsFunction argsFunction, Continuation continuation) {
        super(completion, context);
        this.$block = argsFunction;
        this.$receiver = continuation;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // State 0 runs the block once with the receiver; state 1 returns the resumed result; any
        // later resume is a misuse and fails.
        if ($state == 0) {
            $state = (byte) 1;
            ResultUtils.throwOnFailure(obj);
            // The block is invoked with two arguments, the receiver and this continuation, so it
            // must accept exactly two.
            FunctionArity.check(2, $block);
            return $block.invoke($receiver, this);
        } else if ($state == 1) {
            $state = (byte) 2;
            ResultUtils.throwOnFailure(obj);
            return obj;
        } else {
            Logger2.fail("This coroutine had already completed");
            return null;
        }
    }
}
