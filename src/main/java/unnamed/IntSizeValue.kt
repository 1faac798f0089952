package unnamed

/** Compose's IntSize boxed: the width in the high 32 bits of packed, the height in the low. */
class IntSizeValue(@JvmField val packed: Long)
