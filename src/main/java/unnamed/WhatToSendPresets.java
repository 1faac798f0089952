/*
 * Draws three choice rows in a card: essentials, all types and none. It checks the row whose set
 * equals the chosen types. The chosen set and the SettingsStore arrive through the fields. Each
 * row's click action is built from the store and kept in a remembered slot of the composer.
 * Because those slots are read by position, the three rows must be composed in this order every
 * time, and each rebuild check runs whether or not its slot is empty.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The what to send screen's presets, moved here from LdComposableLambda (kind 16; the rest of that
 * merged class does not build yet): essentials, all types or none, the one the chosen types match
 * marked. first is the chosen types, second the settings store.
 */
public final class WhatToSendPresets implements Function2 {
    public final Object first;
    public final Object second;

    public WhatToSendPresets(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
                {
                    Set selectedTypes = (Set) first;
                    SettingsStore store = (SettingsStore) second;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    // When the flags allow a skip, skipToGroupEnd keeps the three rows from the
                    // last pass untouched.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // allTypes is a new set each pass, so changedInstance on it can rebuild
                        // the all action every time.
                        Set allTypes = CollectionsKt.toSet(HealthRecordType.getEntries());
                        String essentialsTitle = StringResources.stringResource(R.string.ld_what_essentials, composer);
                        // Set equality, so the order and the set implementation of the chosen
                        // types make no difference.
                        boolean isEssentials = selectedTypes.equals(DataTypeSets.essentials);
                        // changedInstance compares by identity, so a new SettingsStore object
                        // rebuilds the action even if it holds the same data.
                        boolean storeChanged = composer.changedInstance(store);
                        // The three rows read remembered slots in a fixed order; adding or
                        // reordering rows shifts them.
                        Object essentialsAction = composer.rememberedValue();
                        if (storeChanged || essentialsAction == Composer.Empty) {
                            essentialsAction = new ResetLambda(store, (byte) 1);
                            composer.updateRememberedValue(essentialsAction);
                        }
                        FutureUtils.choiceRow(essentialsTitle, null, isEssentials, null, null, (Function0) essentialsAction, composer, 0, 26);
                        String allTitle = StringResources.stringResource(R.string.ld_what_all_types, composer);
                        // Set equality compares elements only; a selection matching neither
                        // essentials, all nor empty leaves every row unchecked.
                        boolean all = selectedTypes.equals(allTypes);
                        // Using | evaluates both checks, so neither changed call is skipped and
                        // the composer's sequence of checks stays the same on every pass.
                        boolean allChanged = composer.changedInstance(store) | composer.changedInstance(allTypes);
                        Object allAction = composer.rememberedValue();
                        if (allChanged || allAction == Composer.Empty) {
                            allAction = new TypeToggleLambda(store, allTypes, (byte) 2);
                            composer.updateRememberedValue(allAction);
                        }
                        FutureUtils.choiceRow(allTitle, null, all, null, null, (Function0) allAction, composer, 0, 26);
                        String noneTitle = StringResources.stringResource(R.string.ld_what_none, composer);
                        // With essentials chosen, only the first row is checked; with nothing
                        // chosen, only the third; with every type chosen, only the second.
                        boolean empty = selectedTypes.isEmpty();
                        boolean noneChanged = composer.changedInstance(store);
                        Object noneAction = composer.rememberedValue();
                        if (noneChanged || noneAction == Composer.Empty) {
                            noneAction = new ResetLambda(store, (byte) 2);
                            composer.updateRememberedValue(noneAction);
                        }
                        FutureUtils.choiceRow(noneTitle, null, empty, null, null, (Function0) noneAction, composer, 0, 26);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
    }
}
