package unnamed;

/**
 * How one run of the backfill job ended; BackfillFailure is the run that stopped on a failure.
 */
public interface BackfillOutcome {
}
