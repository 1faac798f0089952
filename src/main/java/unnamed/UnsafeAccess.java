package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Direct memory access through sun.misc.Unsafe.
 */
public abstract class UnsafeAccess {
    public static final Unsafe UNSAFE;
    // Offset of element 0 in a byte[]; array indexes are added to it.
    public static final long BYTE_ARRAY_BASE_OFFSET;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BYTE_ARRAY_BASE_OFFSET = UNSAFE.arrayBaseOffset(byte[].class);
    }

    // Writes value at index of target without a bounds check.
    public static void putByte(byte[] target, long index, byte value) {
        UNSAFE.putByte(target, BYTE_ARRAY_BASE_OFFSET + index, value);
    }
}
