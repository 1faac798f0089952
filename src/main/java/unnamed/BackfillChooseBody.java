/*
 * Composable body, run as a Kotlin Function2 of (composer, changed), that picks one of two
 * contents by hasDestinations. With destinations, it hands the current SettingsState from uiState
 * and the store to BackfillChooseContent. Without them, it draws the webhook note, a spacer of 12
 * and a text button that navigates to the add-destination route.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AddDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The body of the backfill's choose screen (its code is not in the source; written from its caller,
 * BackfillComposables.BackfillChooseScreen): with a health destination, the choice of the length
 * (BackfillChooseContent); without one, the note that a backfill needs a webhook and the way to add
 * a destination.
 */
public final class BackfillChooseBody implements Function2 {
    public final boolean hasDestinations;
    public final SettingsStore viewModel;
    public final State uiState;
    public final LDNavigator controller;

    public BackfillChooseBody(boolean hasDestinations, SettingsStore viewModel, State uiState, LDNavigator controller) {
        this.hasDestinations = hasDestinations;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Each branch opens a group with its own key, and the single endReplaceGroup after the if
        // closes whichever group was opened, so the two contents stay apart when hasDestinations
        // changes.
        if (this.hasDestinations) {
            composer.startReplaceGroup(-1706530391);
            BackfillComposables.BackfillChooseContent((SettingsState) this.uiState.getValue(), this.viewModel, composer, 0);
        } else {
            composer.startReplaceGroup(-1706530390);
            LazyFactory.sectionText(StringResources.stringResource(R.string.health_backfill_needs_webhook, composer), null, 0L, 0.0F, null, composer, 0, 30);
            UiComponents.HeightSpacer(12.0F, composer, 6);
            // The navigator is copied to a local first, so the click lambda captures only the
            // navigator and not this body.
            LDNavigator navigator = this.controller;
            Function0 onAdd = () -> {
                navigator.navigate(new LDRoute$AddDestination());
                return Unit.INSTANCE;
            };
            FutureUtils.textButton(StringResources.stringResource(R.string.ld_add_destination_title, composer), null, null, null, false, true, false, onAdd, composer, 0, 254);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
