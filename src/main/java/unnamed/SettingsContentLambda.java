/*
 * A three-argument function whose kind byte, fixed by the constructor that ran, picks the content
 * that invoke builds. Kind 1 keeps what a schedule form needs, a RefreshInterval, callbacks, two
 * states, resources and a locale, and kind 0 keeps what the advanced screen needs. Every invoke
 * builds a fresh content object from the stored fields and forwards all three arguments to it. The
 * same fields hold different types per kind, so the casts in invoke must match each constructor's
 * assignment order.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsContentLambda implements Function3
{
    public final byte kind;
    public final Object state;
    public final Object payload;
    public final Object extra;
    public final MutableState stateHolder;
    public final Object values;
    public final Object callback;
    public final Object options;

    public SettingsContentLambda(final RefreshInterval state, final Function1 wp, final MutableState s, final MutableState pb, final Resources resources, final Function0 up, final Locale locale) {
        this.kind = 1;
        this.state = state;
        this.payload = wp;
        // The first state goes into stateHolder and the second into extra. invoke passes
        // stateHolder before extra, so ScheduleContent gets them in the order given here.
        this.stateHolder = s;
        this.extra = pb;
        this.values = resources;
        this.callback = up;
        this.options = locale;
    }

    public SettingsContentLambda(final ConnectionSettingsHost state, final LDSection payload, final SettingsStore extra, final MutableState stateHolder, final android.app.Activity values, final List callback, final com.calvatec.lifedashboard.ui.ld.LDNavigator options) {
        this.kind = 0;
        this.state = state;
        this.payload = payload;
        // Here extra holds the SettingsStore and stateHolder the state, the reverse of the kind 1
        // layout.
        this.extra = extra;
        this.stateHolder = stateHolder;
        this.values = values;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (kind) {
            // Any kind other than 0 takes this branch, though only kind 1 is ever set by the
            // constructors.
            default:
                // Kind 1 (the when to send form) moved to ScheduleContent.
                return new ScheduleContent((RefreshInterval)this.state, (kotlin.jvm.functions.Function1)this.payload, (androidx.compose.runtime.MutableState)this.stateHolder, (androidx.compose.runtime.MutableState)this.extra, (Resources)this.values, (kotlin.jvm.functions.Function0)this.callback, (Locale)this.options).invoke(o, o2, o3);
            case 0:
                // Kind 0 (the advanced screen's body) moved to AdvancedContent.
                return new AdvancedContent((ConnectionSettingsHost)this.state, (LDSection)this.payload, (SettingsStore)this.extra, (androidx.compose.runtime.MutableState)this.stateHolder, (android.app.Activity)this.values, (List)this.callback, (com.calvatec.lifedashboard.ui.ld.LDNavigator)this.options).invoke(o, o2, o3);
        }
    }
}
