/*
 * Tracks which element indices of a serial descriptor have been handled, with one bit per index.
 * Indices 0 to 63 live in a single long and higher ones in an overflow array of longs. markRead
 * sets a bit, and nextUnreadIndex walks the clear bits in order, offering each to a reader until
 * the reader accepts one.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class OptionalFieldTracker {

    public final FieldBits bitState;
    public boolean initialized;

    public OptionalFieldTracker(SerialDescriptor descriptor) {
        // A null descriptor fails here with a NullPointerException.
        descriptor.getClass();
        this.bitState = new FieldBits(
                descriptor,
                new ReadIfAbsentRef(2, this, OptionalFieldTracker.class, "readIfAbsent",
                        "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, (byte) 3)
        );
    }

    public final void markRead(int index) {
        FieldBits bits = this.bitState;
        // Worked example: index 70 goes to overflow slot (70 >>> 6) - 1 = 0 at bit 70 & 63 = 6, so
        // slot s covers indices 64(s+1) to 64(s+1)+63.
        if (index < 64) {
            bits.bits |= 1L << index;
        } else {
            long[] overflow = (long[]) bits.overflow;
            overflow[(index >>> 6) - 1] |= 1L << (index & 0x3f);
        }
    }

    // Returns the next index whose bit is still clear and that the reader accepts, or -1.
    public final int nextUnreadIndex() {
        FieldBits bits = this.bitState;
        ReadIfAbsentRef reader = (ReadIfAbsentRef) bits.reader;
        SerialDescriptor descriptor = (SerialDescriptor) bits.descriptor;
        int fieldCount = descriptor.f();

        long word;
        int readIdx;
        while ((word = bits.bits) != 0xFFFFFFFFFFFFFFFFL) {
            // The lowest clear bit is the number of trailing zeros of the inverted word, so a word
            // of 0b1011 gives index 2.
            readIdx = Long.numberOfTrailingZeros(~word);
            // The bit is set before the reader is asked, so each index is offered at most once and
            // stays marked even when the reader rejects it.
            bits.bits |= 1L << readIdx;
            if (((Boolean) reader.invoke(descriptor, readIdx)).booleanValue()) {
                return readIdx;
            }
        }

        // Overflow words are scanned only when the descriptor has more than 64 elements; otherwise
        // a full primary word means there is nothing left to offer.
        if (fieldCount > 64) {
            long[] overflow = (long[]) bits.overflow;
            int length = overflow.length;
            int next;
            for (int slot = 0; slot < length; slot = next) {
                next = slot + 1;
                int base = next << 6;
                long value = overflow[slot];

                while (value != 0xFFFFFFFFFFFFFFFFL) {
                    int bit = Long.numberOfTrailingZeros(~value);
                    value |= 1L << bit;
                    int index = base + bit;
                    if (((Boolean) reader.invoke(descriptor, Integer.valueOf(index))).booleanValue()) {
                        // The updated word is written back both on a hit and after a slot is used
                        // up, which keeps rejected indices marked.
                        overflow[slot] = value;
                        return index;
                    }
                }

                overflow[slot] = value;
            }
        }

        // -1 is returned once every bit in the primary word and the scanned overflow words is set.
        return -1;
    }
}
