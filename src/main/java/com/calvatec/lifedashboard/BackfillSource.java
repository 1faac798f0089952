/*
 * Reads the single stored backfill job text from the app's private preferences as a list of zero
 * or one text; an absent key gives an empty list.
 */
package com.calvatec.lifedashboard;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The stored backfill job texts of a context: the value under "backfill_job" in
 * life_dashboard_prefs, when there is one.
 */
public final class BackfillSource {
    public final Context context;

    public BackfillSource(Context context) {
        this.context = context;
    }

    public final List items() {
        return CollectionsKt.listOfNotNull(this.context.getSharedPreferences("life_dashboard_prefs", 0).getString("backfill_job", null));
    }
}
