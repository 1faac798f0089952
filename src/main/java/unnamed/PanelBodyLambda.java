/*
 * Composable body invoked with the panel box's constraints scope, the composer and changed flags.
 * It caps a box at the panel box's maximum height in dp. The box is made full width and vertically
 * scrollable with the shared ScrollState. Inside it, the three slot lambdas are drawn through a
 * remembered TripleLambda built from header, body and content.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The body box of UiComponents.TitledPanel (moved here from ComposeLambda2, whose kind 3 it was):
 * handed the box's constraints, it shows the header and the body in a column that scrolls with the
 * panel's scroll state and is at least as high as the box.
 */
public final class PanelBodyLambda implements Function3 {
    public final ScrollState state;
    public final Function2 header;
    public final Function2 body;
    public final Function2 content;

    public PanelBodyLambda(ScrollState state, Function2 header, Function2 body, Function2 content) {
        this.state = state;
        this.header = header;
        this.body = body;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Modifier modifierBase = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Stays false; only used as the skip result.
        boolean alwaysFalse = false;
        int notChanged = 2;
        ScrollState state = this.state;
        Function2 loadingContent = this.header;
        Function2 emptyContent = this.body;
        Function2 content = this.content;
        ConstraintsScope scope = (ConstraintsScope) arg1;
        Composer composer = (Composer) arg2;
        int flags = (Integer) arg3;
        // If the caller passed no change bits for the scope, the scope is compared here and the
        // result is folded into the flags.
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : notChanged;
        }
        // Skipping is decided from the flags; when they show a change, the body is drawn again.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18 ? true : alwaysFalse)) {
            DensityScope density = scope.density;
            // The constraints arrive as one packed long in pixels, so the maximum height goes
            // through the density to become dp.
            long constraints = scope.constraints;
            // With unbounded height the cap is infinite, so the box is not limited.
            float maxHeight = Constraints.hasBoundedHeight(constraints)
                    ? density.toDp(Constraints.maxHeight(constraints))
                    : Float.POSITIVE_INFINITY;
            // heightIn with its lower bound left to the default: no bound of its own.
            Modifier boxModifier = SizeModifiers.fillMaxWidth(
                    SizeModifiers.heightIn(ScrollModifiers.verticalScroll(modifierBase, state, true, false), Float.NaN, Float.NaN), 1.0F);
            // The modifier chain scrolls first, then applies heightIn and full width. The slot
            // lambda is remembered under a fixed key, so the box gets the same instance across
            // recompositions.
            Spacers.maxHeightBox(maxHeight, 384, ComposableLambdas.rememberLambda(156023659,
                    new TripleLambda(loadingContent, emptyContent, content, (byte) 19), composer), composer,
                    boxModifier);
        } else {
            // When skipped, the previous output stays as it was.
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
