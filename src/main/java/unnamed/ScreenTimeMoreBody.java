/*
 * Draws the content of the screen time more screen as a column body: the More title, then four
 * cards with spacers between them. The four constructor values are held in generic fields and cast
 * back on every invoke. The navigator and state feed the first two cards, the host and state feed
 * the usage access card, and the version text and navigator feed the last card.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The screen time more screen's body, moved here from ComposeLambda2 (kind 8, where R8 had merged
 * it with other bodies): the heading and four cards, the section's settings rows, its data rows,
 * the usage access row and the About row with the version. The state goes into fourth and the
 * text (the version) into third.
 */
public final class ScreenTimeMoreBody implements Function3 {
    /**
     * The fields keep the constructor's values typed as Object: first is the navigator, second the
     * host, third the version text and fourth the state. invoke casts each back before use.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    public ScreenTimeMoreBody(LDNavigator controller, State state, SyncSettingsHost host, String text) {
        this.first = controller;
        fourth = state;
        this.second = host;
        third = text;
    }

    /**
     * arg1 is not read. arg2 is the Composer and arg3 holds the integer change flags.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Modifier modifierBase = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
                {
                    LDNavigator controller = (LDNavigator) first;
                    State state = (State) fourth;
                    SyncSettingsHost host = (SyncSettingsHost) second;
                    String text = (String) third;
                    Composer composer = (Composer) arg2;
                    int flags = (Integer) arg3;
                    // The body runs unless bit 0 of the flags is clear and bit 4 is set. For
                    // example, flags 16 give (16 & 0x11) == 16 and skip, while flags 17 or 0 run
                    // the body.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        LazyFactory.sectionTitle(StringResources.stringResource(R.string.ld_title_more, composer), null, composer, 0);
                        UiComponents.HeightSpacer(12.0F, composer, 6);
                        // The two ControllerStateLambda cards get the same navigator and state and
                        // differ only in their last argument, 0 here and 1 below. The index passed
                        // to SectionAppear.item is each card's position, 0 to 3.
                        Cards.card(SectionAppear.item(modifierBase, 0), 0.0F, ComposableLambdas.rememberLambda(-218399651,
                                new ControllerStateLambda(controller, state, (byte) 0), composer), composer, 384, 2);
                        UiComponents.HeightSpacer(10.0F, composer, 6);
                        Cards.card(SectionAppear.item(modifierBase, 1), 0.0F, ComposableLambdas.rememberLambda(-1694136364,
                                new ControllerStateLambda(controller, state, (byte) 1), composer), composer, 384, 2);
                        UiComponents.HeightSpacer(10.0F, composer, 6);
                        Cards.card(SectionAppear.item(modifierBase, 2), 0.0F, ComposableLambdas.rememberLambda(787038229,
                                new UsageAccessRow(host, state), composer), composer, 384, 2);
                        UiComponents.HeightSpacer(10.0F, composer, 6);
                        Cards.card(SectionAppear.item(modifierBase, 3), 0.0F, ComposableLambdas.rememberLambda(-1026754474,
                                new VersionAboutRow(text, controller), composer), composer, 384, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
    }
}
