/*
 * Lays out a screen from five slot boxes that share one measure policy, with the container color
 * drawn behind them. The policy measures the content at full size and the bars, snackbar and
 * button loosely. It writes the top and bottom bar heights into a remembered padding state and
 * then places each box. Composition reads that state and passes it to the content, so a change in
 * bar height recomposes the content with new padding.
 */
package unnamed;

import java.util.Collections;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Material 3 Scaffold (ScaffoldKt): the content fills the screen on the container color; the top
 * bar sits over its top, the bottom bar and the floating action button over its bottom, and the
 * content is handed the padding that keeps it clear of the bars.
 */
public abstract class ScreenScaffold {
    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
     * floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content).
     * Bits of defaults mark parameters the caller left out, in that order.
     */
    public static final void show(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost, Function2 floatingActionButton, int fabPosition,
                                  long containerColor, long contentColor, Object contentWindowInsets, Function3 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1219521777);
        // Each bit of defaults clears one slot. Bit 1 clears the modifier. Bits 2, 4, 8 and 16
        // clear the top bar, bottom bar, snackbar and button, which then become empty boxes.
        Modifier outer = (defaults & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        Function2 top = (defaults & 2) != 0 ? null : topBar;
        Function2 bottom = (defaults & 4) != 0 ? null : bottomBar;
        Function2 snackbar = (defaults & 8) != 0 ? null : snackbarHost;
        Function2 fab = (defaults & 0x10) != 0 ? null : floatingActionButton;
        // the bars' heights, found while measuring, give the content its padding in the next pass
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            // The padding starts at zero, so the content's first composition has no inset until
            // the first measure reports the bar heights.
            remembered = StateFactory.mutableStateOf(new PaddingValues(0.0f, 0.0f, 0.0f, 0.0f));
            composer.updateRememberedValue(remembered);
        }
        MutableState padding = (MutableState) remembered;
        DensityScope density = (DensityScope) composer.consume(AndroidLocals.LOCAL_DENSITY);
        Modifier background = BackgroundModifiers.background(outer, containerColor, RectangleShape.INSTANCE);
        MeasurePolicy policy = (scope, measurables, constraints) -> {
            // Loose constraints keep the maximum size but drop the minimum. The bars can then
            // measure smaller than the screen, while the content gets the full incoming
            // constraints.
            long loose = Constraints.loose(constraints);
            int width = Constraints.getMaxWidth(constraints);
            int height = Constraints.getMaxHeight(constraints);
            // Indexes 0 to 4 follow the order in which the slots are emitted below. Every slot
            // emits a box even when its body is null, so the list always has five entries.
            PlaceableBox contentPlaceable = ((Measurable) measurables.get(0)).measure(constraints);
            PlaceableBox topPlaceable = ((Measurable) measurables.get(1)).measure(loose);
            PlaceableBox bottomPlaceable = ((Measurable) measurables.get(2)).measure(loose);
            PlaceableBox snackbarPlaceable = ((Measurable) measurables.get(3)).measure(loose);
            PlaceableBox fabPlaceable = ((Measurable) measurables.get(4)).measure(loose);
            // Only the top and bottom heights, converted to dp, go into the padding. Start and end
            // stay 0.
            PaddingValues next = new PaddingValues(0.0f, scope.toDp(topPlaceable.height), 0.0f, scope.toDp(bottomPlaceable.height));
            // Writing only on a real change keeps a measure pass from invalidating the composition
            // when the bars keep their size.
            if (!next.equals(padding.getValue())) {
                padding.setValue(next);
            }
            // The button's 16 dp margin, rounded to pixels at the current density.
            int fabSpace = scope.roundToPx(16.0f);
            // The layout takes the full maximum width and height and reports no alignment lines.
            return scope.layout(width, height, Collections.emptyMap(), placement -> {
                EventHolder placer = (EventHolder) placement;
                // Placement order is drawing order: the content goes first, so the bars, snackbar
                // and button draw over it.
                placer.place(contentPlaceable, 0, 0);
                placer.place(topPlaceable, 0, 0);
                placer.place(bottomPlaceable, 0, height - bottomPlaceable.height);
                // The snackbar is centered horizontally and sits directly above the bottom bar.
                placer.place(snackbarPlaceable, (width - snackbarPlaceable.width) / 2, height - bottomPlaceable.height - snackbarPlaceable.height);
                // fabPosition 1 centers the button, 0 puts it 16 dp from the start, and any other
                // value puts it 16 dp from the end. Example: a width of 1080 px, a button of 168
                // px and a margin of 42 px give x 456, 42 or 870.
                int fabX = fabPosition == 1 ? (width - fabPlaceable.width) / 2 : fabPosition == 0 ? fabSpace : width - fabPlaceable.width - fabSpace;
                // In right-to-left layouts x is mirrored. With the numbers above, the start
                // position 42 becomes 1080 minus 42 minus 168, which is 870.
                placer.place(fabPlaceable, placer.getParentLayoutDirection() == LayoutDirection.Rtl ? width - fabX - fabPlaceable.width : fabX,
                        height - bottomPlaceable.height - fabPlaceable.height - fabSpace);
                return Unit.INSTANCE;
            });
        };
        // The padding is read during composition, so the writes made while measuring cause this
        // group to recompose with the new value.
        PaddingValues contentPadding = (PaddingValues) padding.getValue();
        UiLayout.layout(background, policy, (c, f) -> {
            Composer inner = (Composer) c;
            // one box per slot, in a fixed order: content, top bar, bottom bar, snackbar, button
            slot(content == null ? null : (Function2) (cc, ff) -> content.invoke(contentPadding, cc, Integer.valueOf(changed >> 24 & 0x70)), inner);
            slot(top, inner);
            slot(bottom, inner);
            slot(snackbar, inner);
            slot(fab, inner);
            return Unit.INSTANCE;
        }, composer);
        // When this scope recomposes on its own, the update block runs show again with the same
        // arguments. changed is ORed with 1 and passed through updateChangedFlags.
        ScopeUpdateRecord scope = composer.endRestartGroup();
        scope.updateBlock = (c, f) -> {
            show(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor, contentWindowInsets, content, (Composer) c,
                    Composer.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        };
    }

    /**
     * Wraps one slot in a top-start box layout. A null body still produces an empty box, which
     * keeps the five measurables in fixed positions. Bodies are called with changed flags 0.
     */
    static void slot(Function2 body, Composer composer) {
        UiLayout.layout(EmptyModifier.INSTANCE, new BoxMeasurePolicy(Alignments.TopStart, true), body == null ? null : (Function2) (c, f) -> body.invoke(c, Integer.valueOf(0)), composer);
    }
}
