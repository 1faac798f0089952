/*
 * Builds coroutine channels from a default mask, the form in which compiled callers express
 * omitted optional arguments. Each set bit swaps the passed value for the library default.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * kotlinx.coroutines.channels.ChannelKt.Channel with its defaults as the compiled callers pass
 * them: bit 0 of mask takes the default capacity (rendezvous), bit 1 the default overflow
 * (suspend), bit 2 no undelivered-element handler.
 */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    // Channel(capacity) of one argument.
    public static Channel create(int capacity, int mask, Object marker) {
        // Bits 2 and 4 are forced, so overflow and the handler always take their defaults, while
        // bit 0 from mask still decides capacity. For example, mask 1 gives rendezvous and mask 0
        // keeps the given capacity.
        return create(capacity, null, null, mask | 6);
    }

    public static Channel create(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int mask) {
        // For example, create(10, null, null, 6) builds a channel with capacity 10 that suspends
        // senders when full.
        return ChannelKt.Channel((mask & 1) != 0 ? Channel.RENDEZVOUS : capacity, (mask & 2) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow, (mask & 4) != 0 ? null : onUndeliveredElement);
    }
}
