package unnamed

/**
 * The paired-result screen's name for the destination a pairing link brought in.
 */
typealias PairedDevice = PingRequest
