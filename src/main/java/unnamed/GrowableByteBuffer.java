/*
 * Byte array builder that keeps a used count separate from the array's capacity, grows by copying,
 * and hands out only the first count bytes wrapped as an UnsignedByteArray.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableByteBuffer extends ArrayBuilder {
    public byte[] buffer;
    public int count;

    @Override
    public int size() {
        return this.count;
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        byte[] current = this.buffer;
        if (current.length < requiredCapacity) {
            int length = current.length;
            // Grows to double the length when that covers the need, otherwise to exactly
            // requiredCapacity; for example, length 8 needing 12 becomes 16, and needing 20
            // becomes 20.
            int shift = 1;
            // Grow to at least double the current length
            if ((length << shift) >= requiredCapacity) {
                requiredCapacity = length << shift;
            }
            this.buffer = Arrays.copyOf(current, requiredCapacity);
        }
    }

    @Override
    public Object toByteString() {
        byte[] bytes = Arrays.copyOf(this.buffer, this.count);
        return new UnsignedByteArray(bytes);
    }
}
