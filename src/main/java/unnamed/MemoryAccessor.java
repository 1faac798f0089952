/*
 * Reads and writes byte, boolean, float and double values through sun.misc.Unsafe, with the
 * variant byte choosing the route. Variants 0 and 1 take the same path in every method here: bytes
 * and booleans go through UnsafeSupport helpers picked by platform byte order, and floats and
 * doubles travel as int and long bit patterns. Any other variant calls Unsafe's typed methods
 * directly. The two support checks probe Unsafe by reflection for exactly the methods their route
 * needs.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class MemoryAccessor extends UnsafeAccessorBase {
    public final byte variant;

    public MemoryAccessor(Unsafe unsafe, byte variant) {
        // The base class always receives 1, whatever the variant.
        super(unsafe, (byte) 1);
        this.variant = variant;
    }

    @Override
    public final boolean getBoolean(long offset, Object obj) {
        boolean value;
        int variant = this.variant;
        boolean nonZero = false;
        if (variant == 0) {
            // UnsafeSupport.bigEndian picks which helper reads the byte, and any nonzero byte
            // counts as true.
            if (UnsafeSupport.bigEndian) {
                value = UnsafeSupport.getByteBigEndian(offset, obj) != 0;
            } else {
                value = UnsafeSupport.getByteLittleEndian(offset, obj) != 0;
            }
            return value;
        } else if (variant != 1) {
            // Variants other than 0 and 1 use Unsafe's own boolean accessor; note that Unsafe
            // takes the object before the offset.
            return this.unsafe.getBoolean(obj, offset);
        } else {
            if (UnsafeSupport.bigEndian) {
                if (UnsafeSupport.getByteBigEndian(offset, obj) != 0) {
                    nonZero = true;
                }
            } else if (UnsafeSupport.getByteLittleEndian(offset, obj) != 0) {
                nonZero = true;
            }
            return nonZero;
        }
    }

    @Override
    public final byte getByte(long offset, Object obj) {
        byte value;
        byte value2;
        int variant = this.variant;
        if (variant == 0) {
            if (UnsafeSupport.bigEndian) {
                value = UnsafeSupport.getByteBigEndian(offset, obj);
            } else {
                value = UnsafeSupport.getByteLittleEndian(offset, obj);
            }
            return value;
        } else if (variant != 1) {
            return this.unsafe.getByte(obj, offset);
        } else {
            if (UnsafeSupport.bigEndian) {
                value2 = UnsafeSupport.getByteBigEndian(offset, obj);
            } else {
                value2 = UnsafeSupport.getByteLittleEndian(offset, obj);
            }
            return value2;
        }
    }

    @Override
    public final double getDouble(long offset, Object obj) {
        int variant = this.variant;
        if (variant == 0) {
            // The 8 bytes are read as a long and reinterpreted, so a long of 0x3FF0000000000000
            // yields 1.0.
            return Double.longBitsToDouble(this.unsafe.getLong(obj, offset));
        }
        if (variant != 1) {
            return this.unsafe.getDouble(obj, offset);
        }
        return Double.longBitsToDouble(this.unsafe.getLong(obj, offset));
    }

    @Override
    public final float getFloat(long offset, Object obj) {
        int variant = this.variant;
        if (variant == 0) {
            // The 4 bytes are read as an int and reinterpreted, so 0x3F800000 yields 1.0f.
            return Float.intBitsToFloat(this.unsafe.getInt(obj, offset));
        }
        if (variant != 1) {
            return this.unsafe.getFloat(obj, offset);
        }
        return Float.intBitsToFloat(this.unsafe.getInt(obj, offset));
    }

    @Override
    public final void putBoolean(Object obj, long offset, boolean value) {
        int variant = this.variant;
        if (variant == 0) {
            if (UnsafeSupport.bigEndian) {
                // True is stored as the byte 1 and false as 0, matching the nonzero test in
                // getBoolean.
                UnsafeSupport.putByteBigEndian(obj, offset, (byte) (value ? 1 : 0));
            } else {
                UnsafeSupport.putByteLittleEndian(obj, offset, (byte) (value ? 1 : 0));
            }
        } else if (variant != 1) {
            this.unsafe.putBoolean(obj, offset, value);
        } else if (UnsafeSupport.bigEndian) {
            UnsafeSupport.putByteBigEndian(obj, offset, (byte) (value ? 1 : 0));
        } else {
            UnsafeSupport.putByteLittleEndian(obj, offset, (byte) (value ? 1 : 0));
        }
    }

    @Override
    public final void putByte(Object obj, long offset, byte value) {
        int variant = this.variant;
        if (variant == 0) {
            if (UnsafeSupport.bigEndian) {
                UnsafeSupport.putByteBigEndian(obj, offset, value);
            } else {
                UnsafeSupport.putByteLittleEndian(obj, offset, value);
            }
        } else if (variant != 1) {
            this.unsafe.putByte(obj, offset, value);
        } else if (UnsafeSupport.bigEndian) {
            UnsafeSupport.putByteBigEndian(obj, offset, value);
        } else {
            UnsafeSupport.putByteLittleEndian(obj, offset, value);
        }
    }

    @Override
    public final void putDouble(Object obj, long offset, double value) {
        int variant = this.variant;
        if (variant == 0) {
            // doubleToLongBits folds every NaN into one canonical bit pattern, so NaN payloads are
            // not kept on this route.
            this.unsafe.putLong(obj, offset, Double.doubleToLongBits(value));
        } else if (variant != 1) {
            this.unsafe.putDouble(obj, offset, value);
        } else {
            this.unsafe.putLong(obj, offset, Double.doubleToLongBits(value));
        }
    }

    @Override
    public final void putFloat(Object obj, long offset, float value) {
        int variant = this.variant;
        if (variant == 0) {
            // floatToIntBits likewise stores every NaN as the canonical float NaN.
            this.unsafe.putInt(obj, offset, Float.floatToIntBits(value));
        } else if (variant != 1) {
            this.unsafe.putFloat(obj, offset, value);
        } else {
            this.unsafe.putInt(obj, offset, Float.floatToIntBits(value));
        }
    }

    @Override
    public final boolean supportsObjectAccess() {
        int variant = this.variant;
        boolean supported = false;
        // Only variant 2 adds the method probe; all other variants return the base class's answer
        // unchanged.
        if (variant != 2) {
            return super.supportsObjectAccess();
        }
        if (super.supportsObjectAccess()) {
            try {
                Class<?> cls = this.unsafe.getClass();
                // getMethod throws when a method is absent. The catch logs it and leaves supported
                // false, so all eight object accessors must exist.
                cls.getMethod("getByte", Object.class, Long.TYPE);
                cls.getMethod("putByte", Object.class, Long.TYPE, Byte.TYPE);
                cls.getMethod("getBoolean", Object.class, Long.TYPE);
                cls.getMethod("putBoolean", Object.class, Long.TYPE, Boolean.TYPE);
                cls.getMethod("getFloat", Object.class, Long.TYPE);
                cls.getMethod("putFloat", Object.class, Long.TYPE, Float.TYPE);
                cls.getMethod("getDouble", Object.class, Long.TYPE);
                cls.getMethod("putDouble", Object.class, Long.TYPE, Double.TYPE);
                supported = true;
            } catch (Throwable th) {
                UnsafeSupport.logMissingMethod(th);
            }
        }
        return supported;
    }

    @Override
    public final boolean supportsMemoryAccess() {
        int variant = this.variant;
        boolean supported = false;
        // Variants 0 and 1 report false without probing anything.
        if (variant != 0 && variant != 1) {
            Unsafe unsafe = this.unsafe;
            // A null Unsafe gives false.
            if (unsafe != null) {
                try {
                    Class<?> cls = unsafe.getClass();
                    cls.getMethod("objectFieldOffset", Field.class);
                    cls.getMethod("getLong", Object.class, Long.TYPE);
                    // If the buffer address field is null, the absolute-address methods are not
                    // probed and the result stays false.
                    if (UnsafeSupport.bufferAddressField() != null) {
                        Class<?> cls2 = unsafe.getClass();
                        cls2.getMethod("getByte", Long.TYPE);
                        cls2.getMethod("putByte", Long.TYPE, Byte.TYPE);
                        cls2.getMethod("getInt", Long.TYPE);
                        cls2.getMethod("putInt", Long.TYPE, Integer.TYPE);
                        cls2.getMethod("getLong", Long.TYPE);
                        cls2.getMethod("putLong", Long.TYPE, Long.TYPE);
                        // Both copyMemory overloads must exist, the address-only one and the
                        // object-plus-offset one.
                        cls2.getMethod("copyMemory", Long.TYPE, Long.TYPE, Long.TYPE);
                        cls2.getMethod("copyMemory", Object.class, Long.TYPE, Object.class, Long.TYPE, Long.TYPE);
                        supported = true;
                    }
                } catch (Throwable th) {
                    UnsafeSupport.logMissingMethod(th);
                }
            }
        }
        return supported;
    }
}
