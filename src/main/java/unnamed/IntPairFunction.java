/*
 * Composable callback that passes two stored ints and the composer to one of two renderers:
 * Buttons.labeled for caseIndex 0 and JsonWriterUtils.pairLabel for any other value.
 */
package unnamed;

public final class IntPairFunction implements ArgsFunction {

    public final int first;

    public final int second;

    public final byte caseIndex;

    public IntPairFunction(int first, int second, int ignored, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte caseIndex = this.caseIndex;
        Composer composer = (Composer) composerArg;
        switch (caseIndex) {
            case 0: {
                // Neither branch forwards changedArg; both pass changedFlags(1).
                Buttons.labeled(this.first, this.second, composer, Companion.changedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                JsonWriterUtils.pairLabel(this.first, this.second, composer, Companion.changedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
