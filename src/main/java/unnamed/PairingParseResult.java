package unnamed;

/**
 * What reading a link for pairing gave: PairingParseSuccess, PairingParseError or PairingParseNone.
 */
public interface PairingParseResult {
}
