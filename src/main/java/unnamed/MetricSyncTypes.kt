package unnamed

/** MetricSyncCoroutine's name for the per-type read statistics. */
typealias DefaultUnits = MetricStats

/** MetricSyncCoroutine's name for a per-type time bound (an Instant) that a read starts from. */
typealias TimePreference = Any
