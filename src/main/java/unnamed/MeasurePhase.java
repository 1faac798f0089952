/*
 * Five phases: measuring, lookahead measuring, laying out, lookahead laying out, and idle.
 */
package unnamed;

public enum MeasurePhase {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle;

    private MeasurePhase() {
    }
}
