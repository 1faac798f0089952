package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The kind 17 form of Dispatcher (its apply), written out here as the rest of that class does not
 * build: a chain step over a plain mapping, whose value it answers as a done future.
 */
public final class ValueStep implements ResultMapper {
    public final Object payload;

    public ValueStep(Object payload) {
        this.payload = payload;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return FutureUtils.immediateFuture(((ValueMapper) this.payload).apply(input));
    }
}
