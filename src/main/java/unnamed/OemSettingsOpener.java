/*
 * Click callback that tries the maker's battery settings intents for this app's package one by
 * one. It stops at the first ActivityStarter.tryStart call that reports success. If none succeed,
 * or the list is empty, it falls back to the system's battery optimisation settings list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The battery hint's maker button (ReportCallback kind 3 in ComposeDispatchLambda; ReportCallback
 * is not in the source, so this one kind is written here from its caller): opens the first of the
 * maker's screens that this phone has, else the system's list of battery optimisations.
 */
public final class OemSettingsOpener implements Function0 {
    public final Context context;
    public final OemBatterySettings hint;

    public OemSettingsOpener(Context context, OemBatterySettings hint) {
        this.context = context;
        this.hint = hint;
    }

    @Override
    public final Object invoke() {
        Iterator it = hint.intents(context.getPackageName()).iterator();
        while (it.hasNext()) {
            if (ActivityStarter.tryStart(context, (Intent) it.next())) {
                return Unit.INSTANCE;
            }
        }
        // The fallback's result is not checked, and invoke returns Unit either way.
        ActivityStarter.tryStart(context, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        return Unit.INSTANCE;
    }
}
