package unnamed

/** A value kept between calls, with the time it was stored. */
class CachedState(@JvmField val value: Any?, @JvmField val storedAt: Long)
