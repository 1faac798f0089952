/*
 * Renders one of several pieces of UI, or computes a pivot point, depending on the action byte
 * fixed at construction, using the one shared MutableState. In most cases the two arguments are a
 * Composer and an Integer of change flags. Those cases emit a container, button or toggle, caching
 * their callback objects in the composer's remembered slots. Case 2 instead reads the arguments as
 * two IntBounds and writes a PackedOrigin into the state. Every call returns Unit.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import java.util.Iterator;

public final class ComposeContentRenderer implements ArgsFunction {
    /**
     * Selects which branch of invoke runs; cases 1, 2, 3, 4 and 6 are explicit, and every other
     * value takes the default branch.
     */
    public final byte action;
    /**
     * Read as the content lambda in case 1 and as a Boolean in case 4 and the default. Captured by
     * the cached callbacks in cases 3, 4, 6 and the default, and written with a PackedOrigin in
     * case 2.
     */
    public final MutableState stateHolder;

    public ComposeContentRenderer(MutableState mutableState, byte b) {
        this.action = b;
        this.stateHolder = mutableState;
    }

    @Override // unnamed.ArgsFunction
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.action;
        MutableState mutableState = this.stateHolder;
        // Sentinel that rememberedValue returns when nothing has been remembered yet; each
        // composable case compares against it so it builds its cached object only on first
        // composition.
        ArrangementType arrangementType = ComposeMarkers.empty;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 1:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Through shouldCompose, bit 0 and the low two bits of the change flags decide
                // whether to emit anything; when it returns false, the group is skipped with
                // skipToGroupEnd.
                if (composer3.shouldCompose(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Object remembered2 = composer3.rememberedValue();
                    // The ValueLambdas object captures no state, so it is built once and reused on
                    // every later recomposition.
                    if (remembered2 == arrangementType) {
                        remembered2 = new ValueLambdas((byte) 7);
                        composer3.updateRememberedValue(remembered2);
                    }
                    // The content lambda is read from the state on each pass, so a new value
                    // stored in the state is picked up on recomposition.
                    Containers.wrap(ModifierOps.withProperties(BaseModifier.INSTANCE, false, (ValueFunction) remembered2), (ArgsFunction) mutableState.getValue(), composer3, 0);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 2:
                IntBounds bounds = (IntBounds) obj;
                IntBounds target = (IntBounds) obj2;
                int targetLeft = target.left;
                int targetBottom = target.bottom;
                int targetRight = target.right;
                int targetTop = target.top;
                int boundsRight = bounds.right;
                int boundsTop = bounds.top;
                int boundsBottom = bounds.bottom;
                int boundsLeft = bounds.left;
                // Starts at 1.0 so that a target lying wholly above the bounds (bottom at or above
                // the bounds' top) keeps a pivot at its bottom edge, because no branch below sets
                // it in that case.
                float pivotY = 1.0f;
                float pivotX;
                // fractions of the target's size at the middle of its overlap with the bounds
                if (targetLeft < boundsRight) {
                    if (targetRight <= boundsLeft) {
                        pivotX = 1.0f;
                    } else if (target.width() != 0) {
                        int max = Math.max(boundsLeft, targetLeft);
                        // Integer division happens before the float cast. Bounds 0..100 and target
                        // 50..150 with width() 100 give (100 + 50) / 2 - 50 = 25, so 0.25.
                        pivotX = (float) ((Math.min(bounds.right, targetRight) + max) / 2 - targetLeft) / target.width();
                    } else {
                        pivotX = 0.0f;
                    }
                } else {
                    pivotX = 0.0f;
                }
                if (targetTop < boundsBottom) {
                    if (targetBottom > boundsTop) {
                        if (target.height() != 0) {
                            int max = Math.max(boundsTop, targetTop);
                            // Same rule vertically: bounds 0..200 and target 100..300 with
                            // height() 200 give (200 + 100) / 2 - 100 = 50, so 0.25.
                            pivotY = (float) ((Math.min(boundsBottom, targetBottom) + max) / 2 - targetTop) / target.height();
                        } else {
                            pivotY = 0.0f;
                        }
                    }
                } else {
                    pivotY = 0.0f;
                }
                // Both fractions are packed into one long, so the state holds a single
                // PackedOrigin value.
                long packed = UiHelpers.packFloats(pivotX, pivotY);
                mutableState.setValue(new PackedOrigin(packed));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer4.shouldCompose(intValue3 & 1, (intValue3 & 3) != 2)) {
                    boolean changed3 = composer4.changed(mutableState);
                    Object remembered3 = composer4.rememberedValue();
                    // The callback captures the state, so it is rebuilt whenever composer.changed
                    // reports a different state object, as well as on first composition.
                    if (changed3 || remembered3 == arrangementType) {
                        remembered3 = new StateActions(mutableState, (byte) 15);
                        composer4.updateRememberedValue(remembered3);
                    }
                    ButtonComposables.button((Callback) remembered3, null, false, null, null, null, ConditionUtils.buttonLabel, composer4, 805306368, 510);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer5.shouldCompose(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // The Boolean is read outside the remembered block, so each recomposition
                    // passes the current value to toggle while the callback itself is built only
                    // once.
                    boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    Object remembered4 = composer5.rememberedValue();
                    if (remembered4 == arrangementType) {
                        remembered4 = new StateActions(mutableState, (byte) 18);
                        composer5.updateRememberedValue(remembered4);
                    }
                    ErrorConverter.toggle(booleanValue, (Callback) remembered4, composer5, 48);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            // Kinds 0 (LicenceRows) and 5 (AppSearchField) moved to classes of their own.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer7.shouldCompose(intValue6 & 1, (intValue6 & 3) != 2)) {
                    boolean changed6 = composer7.changed(mutableState);
                    Object remembered6 = composer7.rememberedValue();
                    // Rebuilt when the state object changes, as in case 3, because the
                    // StateHandlers object captures it.
                    if (changed6 || remembered6 == arrangementType) {
                        remembered6 = new StateHandlers(mutableState, (byte) 3);
                        composer7.updateRememberedValue(remembered6);
                    }
                    ButtonComposables.button((Callback) remembered6, null, false, null, null, null, FlowBuilder.buttonLabel, composer7, 805306368, 510);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer8 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer8.shouldCompose(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // Same pattern as case 4, but with a StateHandlers callback of kind 6.
                    boolean booleanValue2 = ((Boolean) mutableState.getValue()).booleanValue();
                    Object remembered7 = composer8.rememberedValue();
                    if (remembered7 == arrangementType) {
                        remembered7 = new StateHandlers(mutableState, (byte) 6);
                        composer8.updateRememberedValue(remembered7);
                    }
                    ErrorConverter.toggle(booleanValue2, (Callback) remembered7, composer8, 48);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
        }
        // Case 2 reports its result only by writing to the state; no branch returns anything but
        // Unit.
        return unit;
    }
}
