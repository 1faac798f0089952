/*
 * Wraps a ByteBuffer and an int length as a BufferSource. The two constructors differ only in
 * argument order, and that choice sets kind.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferWrapper implements BufferSource {
    // variant chosen by the constructor; only getType differs between them
    public final byte kind;
    public final int length;
    public final ByteBuffer buffer;

    /**
     * Length first sets kind 0, so getType reports 1.
     */
    public ByteBufferWrapper(int length, ByteBuffer buffer) {
        this.kind = (byte) 0;
        this.length = length;
        this.buffer = buffer;
    }

    /**
     * Buffer first sets kind 1, so getType reports 2.
     */
    public ByteBufferWrapper(ByteBuffer buffer, int length) {
        this.kind = (byte) 1;
        this.buffer = buffer;
        this.length = length;
    }

    @Override
    public final ByteBuffer getBuffer() {
        switch (this.kind) {
            case 0:
                return this.buffer;
            default:
                return this.buffer;
        }
    }

    @Override
    public final int getLength() {
        switch (this.kind) {
            case 0:
                return this.length;
            default:
                return this.length;
        }
    }

    /**
     * Any kind other than 0 reports 2.
     */
    @Override
    public final int getType() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 2;
        }
    }
}
