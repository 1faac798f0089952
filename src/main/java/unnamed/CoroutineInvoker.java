/*
 * Continuation that runs a two-argument suspend block once. The first resume starts the block with
 * the receiver and this continuation. The second resume returns the block's result. Any later
 * resume reaches Logger2.fail. Each step first rethrows a failed result through throwOnFailure.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CoroutineInvoker extends ContinuationImpl {
    public byte $state;
    public final Function2 $block;
    public final Continuation $receiver;

    public CoroutineInvoker(Continuation completion, CoroutineContext context, Function2 argsFunction, Continuation continuation) {
        super(completion, context);
        this.$block = argsFunction;
        this.$receiver = continuation;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // $state goes from 0 to 1 to 2 and is advanced before each step's work runs.
        if ($state == 0) {
            $state = (byte) 1;
            ResultKt.throwOnFailure(obj);
            // Checks that $block is a function of arity 2 before it is invoked as Function2.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity($block, 2);
            return $block.invoke($receiver, this);
        } else if ($state == 1) {
            $state = (byte) 2;
            ResultKt.throwOnFailure(obj);
            return obj;
        } else {
            Logger2.fail("This coroutine had already completed");
            return null;
        }
    }
}
