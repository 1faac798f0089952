/*
 * Runs one of two bodies as a two-argument suspend lambda, and the byte id picks which. With id 0
 * it returns the Choreographer of the calling thread. With any other id it returns Unit. invoke
 * always builds a fresh instance through create with the same id, then runs invokeSuspend on it
 * with Unit.
 */
package unnamed;

import android.view.Choreographer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class ChoreographerFrameLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Used by invoke, create and invokeSuspend: 0 takes the Choreographer path, and every other
     * value takes the Unit path.
     */
    public final byte id;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new instance from create, so no continuation state carries over
        // between calls.
        switch (this.id) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                // The id 0 branch returns whatever invokeSuspend returns. The other branch throws
                // that result away and returns Unit itself.
                return ((ChoreographerFrameLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                Flow flow2 = (Flow) obj;
                Continuation continuation2 = (Continuation) obj2;
                Unit unit = Unit.INSTANCE;
                ((ChoreographerFrameLambda) create(flow2, continuation2)).invokeSuspend(unit);
                return unit;
        }
    }
    public ChoreographerFrameLambda(int arity, Continuation continuation, byte b) {
        super(arity, continuation);
        this.id = b;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.id) {
            case 0:
                // create ignores obj, so the scope or flow argument is never kept in the new
                // instance.
                return new ChoreographerFrameLambda(2, continuation, (byte) 0);
            default:
                return new ChoreographerFrameLambda(2, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.id) {
            case 0:
                // If the resume value holds a failed Result, this rethrows its exception before
                // any work runs.
                ResultKt.throwOnFailure(obj);
                // Choreographer.getInstance is per-thread, so the result depends on which thread
                // runs this lambda.
                return Choreographer.getInstance();
            default:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
    }
}
