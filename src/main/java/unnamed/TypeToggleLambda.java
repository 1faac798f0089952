package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$TypeCategory;
import com.calvatec.lifedashboard.ui.ld.LDTypeCategory;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The what to send rows' actions (missing from the source; written from their callers,
 * WhatToSendPresets and WhatToSendCategories): kind 2 chooses the given types (all of them),
 * kind 3 opens the given category.
 */
public final class TypeToggleLambda implements Function0 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public TypeToggleLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 3) {
            ((LDNavigator) this.first).navigate(new LDRoute$TypeCategory((LDTypeCategory) this.second));
        } else {
            ((SettingsStore) this.first).saveSelectedTypes((Set) this.second);
        }
        return Unit.INSTANCE;
    }
}
