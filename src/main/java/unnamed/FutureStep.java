/*
 * Adapts a Kotlin function to ResultMapper. apply passes the previous result to the function and
 * casts the function's return to the next ListenableFuture; a return that is not a future throws
 * ClassCastException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.functions.Function1;

/**
 * The kind 8 form of TaggedAction (its apply), written out here as the rest of that class does not
 * build: a chain step whose function answers the next future.
 */
public final class FutureStep implements ResultMapper {
    public final Object target;

    public FutureStep(Object target) {
        this.target = target;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        return (ListenableFuture) ((Function1) target).invoke(obj);
    }
}
