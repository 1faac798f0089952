/*
 * Saves a new set of chosen types through the settings store on each invoke:
 * DataTypeSets.essentials when kind is 1 and the empty set otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

/**
 * The what to send presets that reset the chosen types (missing from the source; written from its
 * caller, WhatToSendPresets): kind 1 chooses the essentials, kind 2 none.
 */
public final class ResetLambda implements Function0 {
    public final SettingsStore store;
    public final byte kind;

    public ResetLambda(SettingsStore store, byte kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 1, not only 2, saves the empty set.
        this.store.saveSelectedTypes(this.kind == 1 ? DataTypeSets.essentials : EmptySet.INSTANCE);
        return Unit.INSTANCE;
    }
}
