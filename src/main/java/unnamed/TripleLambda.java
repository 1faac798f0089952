/*
 * Three-slot column content: it calls the first lambda, then the second, and adds a bottom inset
 * spacer only when the third is null. Each slot is wrapped in a replaceable group whose key
 * differs between the present and the absent case. When a slot switches between null and non-null,
 * its group is swapped instead of reusing stale slot state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Column content of a panel body, kind 19 (its code is not in the source; written from its caller,
 * PanelBodyLambda): the header, then the body; with no content after the body box (the panel adds
 * the bottom inset spacer after such content), the body ends with the bottom inset spacer itself.
 */
public final class TripleLambda implements Function3 {
    public final Function2 first;
    public final Function2 second;
    public final Function2 third;
    public final byte kind;

    public TripleLambda(Function2 first, Function2 second, Function2 third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // The whole body is skipped only when the flags mark no change and the composer reports
        // that it may skip.
        if ((flags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.first != null) {
            composer.startReplaceGroup(-1190370013);
            // Slots are invoked with changed flags 0, so no change information is passed down to
            // them.
            this.first.invoke(composer, Integer.valueOf(0));
        } else {
            composer.startReplaceGroup(-1190327110);
        }
        composer.endReplaceGroup();
        if (this.second != null) {
            composer.startReplaceGroup(-1190271965);
            // A body written for the column's scope (a Function3, as the source's section bodies
            // are) gets the scope.
            if (this.second instanceof ComposeLambda && ((ComposeLambda) this.second).getBlock() instanceof Function3) {
                ((Function3) this.second).invoke(scope, composer, Integer.valueOf(0));
            } else {
                this.second.invoke(composer, Integer.valueOf(0));
            }
        } else {
            composer.startReplaceGroup(-1190229062);
        }
        composer.endReplaceGroup();
        // The spacer's height is the bottom inset taken from the current sizes, so the column
        // reserves that inset at its end.
        if (this.third == null) {
            composer.startReplaceGroup(-1190173917);
            FoundationLayouts.spacer(ConditionUtils.bottomHeight(new DispatchScopeFlow(Sizes.current(composer).bottomInsets, InsetSides.BOTTOM)), composer);
        } else {
            composer.startReplaceGroup(-1190131014);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
