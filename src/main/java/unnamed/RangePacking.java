/*
 * Holds one shared static int, which is zero until something assigns it.
 */
package unnamed;

/**
 * Packing of a text range into one long. The text editing commands read base before they unpack a
 * selection, and use no value of it.
 */
public final class RangePacking {
    public static int base;
}
