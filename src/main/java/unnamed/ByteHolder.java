/*
 * Holds one byte as a DisposableHandle whose dispose only reads that byte, so disposing any number
 * of times changes nothing.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class ByteHolder implements DisposableHandle {
    public final byte value;

    public ByteHolder(byte value) {
        this.value = value;
    }

    private void reset() {
    }

    private void flush() {
    }

    private void close() {
    }

    @Override
    public void dispose() {
        byte value = this.value;
    }

}
