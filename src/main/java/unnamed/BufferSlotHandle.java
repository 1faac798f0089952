/*
 * Handle for an item placed in an EventChannel ring slot at a sequence; dispose clears that slot
 * and asks the channel to clean up.
 */
package unnamed;

public final class BufferSlotHandle implements Disposable2 {
    public final EventChannel buffer;
    public final PendingResume cont;
    public final Object item;
    public final long sequence;

    public BufferSlotHandle(EventChannel eventChannel, long j, Object obj, PendingResume continuation) {
        this.buffer = eventChannel;
        this.sequence = j;
        this.item = obj;
        this.cont = continuation;
    }

    @Override
    public final void dispose() {
        EventChannel eventChannel = this.buffer;
        synchronized (eventChannel) {
            long j = this.sequence;
            if (j >= eventChannel.headIndex()) {
                Object[] slots = eventChannel.slots;
                slots.getClass();
                // The mask assumes a power-of-two slot count: with 8 slots, sequence 13 maps to
                // slot 5. The identity test skips a slot that a later sequence already reused.
                if (slots[((int) j) & (slots.length - 1)] == this) {
                    SlotBuffers.setAt(slots, j, SlotBuffers.NO_VALUE);
                    eventChannel.cleanUp();
                }
            }
        }
    }
}
