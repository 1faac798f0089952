package unnamed

/** A value kept between calls. */
class CachedState(@JvmField val value: Any?)
