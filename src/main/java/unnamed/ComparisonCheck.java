/*
 * Evaluates a boolean condition over an IntBox, choosing the test by mode.
 */
package unnamed;

public final class ComparisonCheck implements Callback {
    public final byte mode;
    public final IntBox state;

    public ComparisonCheck(IntBox state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte currentMode = mode;
        boolean result = false;
        IntBox box = state;
        switch (currentMode) {
            case 0: {
                // Mode 0 asks whether the counter is still below the limit: counter 3 with limit 5
                // gives true, and 5 with 5 gives false.
                int count = box.counter.getIntValue();
                return Boolean.valueOf(count < box.limit.getIntValue());
            }
            default: {
                // Any other mode only asks whether the counter is positive, so a count of 0 or
                // less gives false.
                if (box.counter.getIntValue() > 0) {
                    result = true;
                }
                return Boolean.valueOf(result);
            }
        }
    }
}
