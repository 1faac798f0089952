/*
 * Base for flows backed by a channel, holding a coroutine context, a buffer capacity and an
 * overflow policy. fuse merges a downstream context, capacity and policy into these settings. It
 * returns this instance when nothing changes and otherwise asks the subclass for a copy through
 * createFused. produceIn creates a channel sized from capacity and starts a producer coroutine
 * that is returned as the ReceiveChannel; produceTo is the abstract hook subclasses implement.
 * toString lists only the settings that differ from their defaults.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChannelFlow  implements FusibleFlow  {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }


    @Override
    public final Flow2 fuse(CoroutineContext newContext, int i, BufferOverflow overflow) {
        BufferOverflow fusedOverflow;
        CoroutineContext currentContext = this.context;
        // With Kotlin's plus, elements of this flow's own context override those of the incoming
        // one when their keys collide.
        CoroutineContext combinedContext = newContext.plus(currentContext);
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        BufferOverflow currentOverflow = this.onBufferOverflow;
        int currentCapacity = this.capacity;
        // For a SUSPEND request the current policy is kept and the capacities combine. A -3 on
        // either side yields the other value, and so does a -2. Otherwise the two are added, for
        // example 16 and 64 give 80, and a sum that overflows below zero is clamped to
        // Integer.MAX_VALUE.
        if (overflow == suspend) {
            if (currentCapacity != -3) {
                if (i != -3) {
                    if (currentCapacity != -2) {
                        if (i != -2) {
                            int sum = i + currentCapacity;
                            i = sum < 0 ? Integer.MAX_VALUE : sum;
                        } else {
                            i = currentCapacity;
                        }
                    }
                } else {
                    i = currentCapacity;
                }
            }
            fusedOverflow = currentOverflow;
        } else {
            // Any other requested policy replaces the current one, and the requested capacity is
            // taken as given.
            fusedOverflow = overflow;
        }
        // When context, capacity and policy all match, this instance is returned, so repeated
        // fusion does not allocate an equivalent flow.
        if (ConditionUtils.areEqual(combinedContext, currentContext) && i == currentCapacity && fusedOverflow == currentOverflow) {
            return this;
        }
        return createFused(combinedContext, i, fusedOverflow);
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = SyncStrings.runScoped(new DispatchAction(flowCollector, this, null, (byte) 7), continuation);
        // The suspension marker is passed back unchanged; any other completion is reported as
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public abstract Object produceTo(ProducerScope producerScope, Continuation continuation);

    public abstract ChannelFlow createFused(CoroutineContext context, int i, BufferOverflow onBufferOverflow);

    public String debugName() {
        return null;
    }

    public Flow2 getConsumer() {
        return null;
    }

    public ReceiveChannel produceIn(CoroutineScope coroutineScope) {
        int i = this.capacity;
        // A capacity of -3 is not handed to the channel factory; it is replaced by -2 first.
        if (i == -3) {
            i = -2;
        }
        CoroutineBlock block = new CoroutineBlock(this, null, (byte) 11);
        MessageChannel source = ChannelFactory.create(i, this.onBufferOverflow, null, 4);
        // The producer runs in the scope's context combined with this flow's context, and it is
        // returned directly as the receive side.
        CoroutineContext producerContext = FutureUtils.newContext(coroutineScope, this.context);
        ProducerCoroutine producer = new ProducerCoroutine(producerContext, source);
        producer.start(StartMode.ATOMIC, producer, block);
        return producer;
    }

    @Override
    public String toString() {
        // An initial size of 4 covers the most entries that can be added: name, context, capacity
        // and policy.
        ArrayList arrayList = new ArrayList(4);
        String debugName = debugName();
        if (debugName != null) {
            arrayList.add(debugName);
        }
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        CoroutineContext currentContext = this.context;
        if (currentContext != emptyContext) {
            arrayList.add("context=" + currentContext);
        }
        int i = this.capacity;
        // Capacity -3, an empty context and SUSPEND count as defaults and are left out. The
        // remaining entries are joined with ", " after the simple class name and '['.
        if (i != -3) {
            arrayList.add("capacity=" + i);
        }
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        BufferOverflow currentOverflow = this.onBufferOverflow;
        if (currentOverflow != suspend) {
            arrayList.add("onBufferOverflow=" + currentOverflow);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append('[');
        return MiscUtils.appendAndReturn(sb, CollectionUtils.joinToString(arrayList, ", ", null, null, null, 62), ']');
    }
}
