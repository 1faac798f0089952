/*
 * The composable body of the export panel, run inside a column as a three-argument function taking
 * a scope, a composer and change flags. Its four captured values are stored untyped and cast back
 * in invoke. In order, it draws a heading, an intro that depends on the section, and a card whose
 * content comes from onShareText through rememberLambda. After the card come a hint chosen from
 * the share state and the section, and a small line in the secondary colour when the preview state
 * holds text.
 */
package unnamed;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The export panel, moved here from ComposeLambda2 (kind 2, where R8 had merged it with other
 * bodies): its intro text chosen by section type, the card of share actions, a hint and a line
 * for the last export's problem when there is one.
 */
public final class ExportPanel implements Function3 {
    /**
     * The constructor's order fixes what each field means: section, share state, card content,
     * then the state of the preview line. invoke casts them back in that order, so passing them in
     * another order fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ExportPanel(LDSection type, ShareState shareState, Function2 onShareText, MutableState previewTextFlow) {
        this.first = type;
        this.second = shareState;
        this.third = onShareText;
        this.fourth = previewTextFlow;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Modifier modifierBase = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        LDSection type = (LDSection) first;
        ShareState shareState = (ShareState) second;
        Function2 onShareText = (Function2) third;
        MutableState previewTextFlow = (MutableState) fourth;
        Composer composer = (Composer) arg2;
        // arg2 is the composer and arg3 holds the change flags as a boxed Integer.
        int flags = (Integer) arg3;
        // The body may be skipped only when bits 0x11 equal 16, meaning nothing
        // changed.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            LazyFactory.sectionTitle(StringResources.stringResource(R.string.ld_export_heading, composer), null, composer, 0);
            LDSection health = LDSection.Health;
            // Health gets its own intro, and every other section gets the screen time intro.
            LazyFactory.sectionText(StringResources.stringResource(type == health ? R.string.ld_export_intro_health
                    : R.string.ld_export_intro_screen_time, composer), null, 0L, 6.0F, null, composer, 3072, 22);
            UiComponents.HeightSpacer(12.0F, composer, 6);
            // The card's content is the onShareText function; ExportScreen passes its list of
            // share rows, one per export format.
            Cards.card(SectionAppear.item(modifierBase, 0), 0.0F,
                    ComposableLambdas.rememberLambda(-25957014, onShareText, composer),
                    composer, 384, 2);
            int groupKey;
            int hintRes;
            // Sharing available wins; otherwise Health shows a "no types" hint and any
            // other section shows an access-needed hint.
            if (shareState.canShare) {
                groupKey = -1923366801;
                hintRes = R.string.ld_export_opens_share;
            } else if (type == health) {
                groupKey = -1923363796;
                hintRes = R.string.ld_export_no_types;
            } else {
                groupKey = -1923361614;
                hintRes = R.string.screentime_access_needed;
            }
            // Each hint gets its own group key, so switching hints replaces the group
            // instead of reusing its slots.
            String hint = ComposeStrings.groupString(composer, groupKey, hintRes, composer, false);
            TextSize small = TextSize.Small;
            // The hint uses the small text size, like the preview line below it.
            LazyFactory.sectionText(hint, null, 0L, 0.0F, small, composer, 24576, 14);
            // Reading the state's value during composition ties the panel to it, so setting the
            // state later recomposes the panel and adds or removes the line.
            String previewText = (String) previewTextFlow.getValue();
            // With no preview text an empty group is still emitted, which keeps the
            // group structure the same for both outcomes.
            if (previewText == null) {
                composer.startReplaceGroup(505465101);
                composer.endGroup(false);
            } else {
                // Each branch has its own group key, so Compose replaces the group when the text
                // appears or goes away, instead of reusing its slots.
                composer.startReplaceGroup(505465102);
                // The line's semantics block (PropertyLambda kind 23 there) is not in the source:
                // the line is drawn without it.
                LazyFactory.sectionText(previewText,
                        modifierBase,
                        ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).secondary, 0.0F, small,
                        composer, 24576, 8);
                composer.endGroup(false);
            }
        } else {
            // When skipped, the groups this body already wrote are kept as they are.
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
