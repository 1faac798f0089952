/*
 * Composes the what to send panel. It reads the SettingsStore and its state, then takes the chosen
 * types from the state's sync selection. Inside a titled panel it places the presets card and the
 * categories card with a 12 spacer between them. The card bodies are WhatToSendPresets, given the
 * chosen set and the store, and WhatToSendCategories, given the navigator and the chosen set.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The what to send screen of the health section (route whatToSend; the source keeps its bodies,
 * WhatToSendPresets and WhatToSendCategories, but not their caller): the presets and the type
 * categories, each in a card, over the chosen types of the settings store's state.
 */
public final class WhatToSendScreen {
    private WhatToSendScreen() {
    }

    public static void show(Composer composer, int changed) {
        // Must be matched by the endReplaceGroup at the end of this method, on every path through
        // it.
        composer.startReplaceGroup(-870449152);
        SettingsStore store = ErrorConverter.rememberSettingsStore(composer);
        // collectAsState starts from the flow's current value, so the first frame already shows
        // the stored selection, and later emissions recompose the screen.
        State state = LifecycleFlows.collectAsState(store.state, store.state.getValue(), composer, 0, 0);
        LDNavigator navigator = (LDNavigator) composer.consume(PermissionEffects.LOCAL_NAVIGATOR);
        // Read on each composition, so both cards get the latest selection through the body lambda
        // that captures it.
        Set selected = ((SettingsState) state.getValue()).syncSelection.enabledTypes;
        Function2 body = (c, f) -> {
            Composer bodyComposer = (Composer) c;
            Cards.card(EmptyModifier.INSTANCE, 0.0F, ComposableLambdas.composableLambda(-870449151, new WhatToSendPresets(selected, store), bodyComposer), bodyComposer, 384, 2);
            UiComponents.HeightSpacer(12.0F, bodyComposer, 6);
            Cards.card(EmptyModifier.INSTANCE, 0.0F, ComposableLambdas.composableLambda(-870449149, new WhatToSendCategories(navigator, selected), bodyComposer), bodyComposer, 384, 2);
            return Unit.INSTANCE;
        };
        UiComponents.TitledPanel(null, StringResources.stringResource(R.string.ld_title_what_to_send, composer), null, 0L, null, null, null, null,
                ComposableLambdas.composableLambda(-870449150, body, composer), composer, 100663296, 253);
        composer.endReplaceGroup();
    }
}
