package unnamed;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ServerTrust;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One Function3 shared by several composable bodies and one callback. caseIndex picks the body,
 * and the three captured objects are cast differently in each case. The selector and the capture
 * order must agree with the case that reads them.
 */
public final class ScreenContent implements Function3 {
    public final byte caseIndex;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ScreenContent(Object primaryObject, Object secondaryObject, Object tertiaryObject, byte selector) {
        this.caseIndex = selector;
        this.primary = primaryObject;
        this.secondary = secondaryObject;
        this.tertiary = tertiaryObject;
    }

    @Override
    public final Object invoke(Object firstObject, Object secondObject, Object thirdObject) {
        // The fields are copied into locals once, so every case below reads the same captured
        // values.
        byte caseIndex = this.caseIndex;
        NodeFactory nodeFactory = LayoutNodes.FACTORY;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        EmptyMarker empty = ComposerKeys.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (caseIndex) {
            case 0:
                {
                    fw queue = (fw) secondary;
                    PendingSend entry = (PendingSend) tertiary;
                    Throwable throwable = (Throwable) firstObject;
                    ExecutionContext scope = (ExecutionContext) thirdObject;
                    // NONE means no element was taken from the channel, so there is nothing to
                    // report as undelivered. Any other value is handed back along with the pending
                    // send's context.
                    if (primary != ChannelSymbols.NONE) {
                        HealthSourceProvider.notifyUndelivered(queue.t, primary, entry.context);
                    }
                    return unit;
                }
            // Kind 1 (the data resolution list) moved to DataResolutionContent, kind 2 (the
            // resolution chips of a series type) to IntervalChips.
            // Kind 3 (the head of the logs list) moved to LogsFilterHeader.
            // Kind 4 (the app filter of the screen time apps screen) moved to ScreenTimeAppsContent.
            // Kind 5 (the top app card of the screen time home) moved to TopAppCardLambda.
            // The default kind (the server certificates list) moved to ServerTrustList.
        }
        return unit;
    }
}
