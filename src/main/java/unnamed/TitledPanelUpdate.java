/*
 * Stores every argument of a titled-panel call and replays them when the panel's scope recomposes.
 * The composer comes from the call and the incoming flags are ignored. The first changed word is
 * OR'd with 1 and normalised by updateChangedFlags so that the re-run isn't skipped. changed1, the
 * word for the later arguments, is passed on as it is.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart of UiComponents.TitledPanel with the arguments it was called with.
 */
public final class TitledPanelUpdate implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final Function0 onBack;
    /**
     * A packed colour held as a long, so it is passed back without boxing.
     */
    public final long containerColor;
    public final Function3 topBarExtra;
    public final ScrollState scrollState;
    public final Function2 headerContent;
    public final Function2 content;
    public final Function2 bottomBar;
    public final int changed;
    public final int changed1;

    public TitledPanelUpdate(Modifier modifier, String title, Function0 onBack, long containerColor, Function3 topBarExtra, ScrollState scrollState, Function2 headerContent, Function2 content, Function2 bottomBar, int changed, int changed1) {
        this.modifier = modifier;
        this.title = title;
        this.onBack = onBack;
        this.containerColor = containerColor;
        this.topBarExtra = topBarExtra;
        this.scrollState = scrollState;
        this.headerContent = headerContent;
        this.content = content;
        this.bottomBar = bottomBar;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        UiComponents.TitledPanel(this.modifier, this.title, this.onBack, this.containerColor, this.topBarExtra, this.scrollState, this.headerContent, this.content, this.bottomBar, (Composer) composer, Composer.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
