package unnamed;

import android.content.res.Resources;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class SettingsContentLambda implements mq1
{
    public final byte kind;
    public final Object state;
    public final Object payload;
    public final Object extra;
    public final pb3 stateHolder;
    public final Object values;
    public final Object callback;
    public final Object options;

    public SettingsContentLambda(final ScheduleConfig state, final wp1 wp, final pb3 s, final pb3 pb, final Resources resources, final up1 up, final Locale locale) {
        this.kind = 1;
        this.state = state;
        this.payload = wp;
        this.stateHolder = s;
        this.extra = pb;
        this.values = resources;
        this.callback = up;
        this.options = locale;
    }

    public SettingsContentLambda(final ConnectionSettingsHost state, final LDSection payload, final SettingsStore extra, final pb3 stateHolder, final android.app.Activity values, final List callback, final com.calvatec.lifedashboard.ui.ld.LDNavigator options) {
        this.kind = 0;
        this.state = state;
        this.payload = payload;
        this.extra = extra;
        this.stateHolder = stateHolder;
        this.values = values;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (kind) {
            default: {
                final ds1 composer = (ds1)o2;
                final int intValue = (int)o3;
                int n;
                if ((intValue & 0x11) != 0x10) {
                    n = 1;
                }
                else {
                    n = 0;
                }
                if (composer.N(intValue & 0x1, n != 0)) {
                    composer.X(-308209310);
                    final boolean d = ((ScheduleConfig)this.state).d();
                    final List c = ((ScheduleConfig)this.state).c;
                    final SyncMode a = ((ScheduleConfig)this.state).a;
                    String s;
                    if (d) {
                        s = o43.j(composer, 776613331, R.string.ld_when_never, composer, false);
                        composer.p(false);
                    }
                    else {
                        composer.X(776656576);
                        composer.p(false);
                        switch (a) {
                            case INTERVAL: {
                                composer.X(163602895);
                                s = pj5.D(R.string.ld_when_every, new Object[] { ((ScheduleConfig)this.state).c(60).b }, composer);
                                composer.p(false);
                                break;
                            }
                            case TIMES: {
                                composer.X(776829184);
                                final List d2 = ka0.d1(ka0.g1(c));
                                int count;
                                if (d2.isEmpty()) {
                                    count = 0;
                                }
                                else {
                                    final Iterator iterator = d2.iterator();
                                    count = 0;
                                    while (iterator.hasNext()) {
                                        final LocalTime localTime = (LocalTime)iterator.next();
                                        final TimeWindow b = ((ScheduleConfig)this.state).b();
                                        // count times outside the window, guarding against overflow
                                        if ((b == null || !b.a(localTime)) && ++count < 0) {
                                            ud2.g0();
                                            throw null;
                                        }
                                    }
                                }
                                s = pj5.x(R.plurals.ld_when_times, count, new Object[] { count }, composer);
                                composer.p(false);
                                break;
                            }
                            default: {
                                throw o43.h(composer, 163601508, false);
                            }
                        }
                        composer.p(false);
                    }
                    lt0.e(s, null, composer, 0);
                    uj2.b(14.0f, composer, 6);
                    final SyncMode a2 = ((ScheduleConfig)this.state).a;
                    final List q = ud2.Q(new jl2[] { new jl2(SyncMode.INTERVAL, pj5.C(R.string.schedule_mode_interval, composer)), new jl2(SyncMode.TIMES, pj5.C(R.string.ld_when_fixed_times, composer)) });
                    final boolean b2 = composer.f(this.payload) | composer.h(this.state);
                    Object k2 = composer.K();
                    if (b2 || k2 == pg0.a) {
                        k2 = new to5((wp1)this.payload, (ScheduleConfig)this.state, (byte)0);
                        composer.i0(k2);
                    }
                    za.j(a2, q, (wp1)k2, null, pj5.C(R.string.ld_when_mode, composer), composer, 0, 8);
                    switch (a.ordinal()) {
                        default: {
                            throw o43.h(composer, 1349227217, false);
                        }
                        case 1: {
                            composer.X(-1122780978);
                            lt0.g(pj5.C(R.string.schedule_times_title, composer), null, composer, 0);
                            final List list = ka0.X0(ka0.d1(ka0.g1(c)));
                            if (list.isEmpty()) {
                                composer.X(-1122623436);
                                lt0.f(pj5.C(R.string.schedule_no_times, composer), null, 0L, 0.0f, null, composer, 3072, 22);
                                composer.p(false);
                            }
                            else {
                                composer.X(-1122511588);
                                za.g(null, vk.F(1482910224, new ke4(list, (wp1)this.payload, (ScheduleConfig)this.state, (byte)8), composer), composer, 48);
                                composer.p(false);
                            }
                            uj2.b(8.0f, composer, 6);
                            final String c2 = pj5.C(R.string.schedule_add_time, composer);
                            final qi2 ghost = qi2.Ghost;
                            final ri2 medium = ri2.Medium;
                            final boolean n4 = composer.f(this.stateHolder);
                            final pb3 stateHolder = this.stateHolder;
                            Object k3 = composer.K();
                            if (n4 || k3 == pg0.a) {
                                k3 = new mf4(stateHolder, (byte)10);
                                composer.i0(k3);
                            }
                            za.d(c2, null, ghost, medium, false, false, false, (up1)k3, composer, 3456, 242);
                            composer.p(false);
                            break;
                        }
                        case 0: {
                            composer.X(-1123600866);
                            lt0.g(pj5.C(R.string.sync_interval_title, composer), null, composer, 0);
                            cs0.g(null, 0.0f, vk.F(-509517129, new ke4((pb3)this.extra, (Resources)this.values, (up1)this.callback, (byte)7), composer), composer, 384, 3);
                            lt0.f(pj5.D(R.string.ld_when_minimum, new Object[] { 15 }, composer), null, 0L, 0.0f, bk2.Small, composer, 24576, 14);
                            composer.p(false);
                            break;
                        }
                    }
                    lt0.g(pj5.C(R.string.schedule_days_title, composer), null, composer, 0);
                    composer.X(1349283376);
                    final m2 entries = uo5.a;
                    final ArrayList list2 = new ArrayList(la0.q0(entries, 10));
                    for (final DayOfWeek dayOfWeek : (Iterable<DayOfWeek>)entries) {
                        final boolean contains = ((ScheduleConfig)this.state).d.contains(dayOfWeek);
                        final TextStyle narrow = TextStyle.NARROW;
                        final Locale locale = (Locale)this.options;
                        final String s4 = dayOfWeek.getDisplayName(narrow, locale);
                        final String displayName = dayOfWeek.getDisplayName(TextStyle.FULL, locale);
                        final boolean n5 = composer.f(this.payload) | composer.h(this.state) | composer.g(contains) | composer.d(dayOfWeek.ordinal());
                        Object k6 = composer.K();
                        if (n5 || k6 == pg0.a) {
                            k6 = new nf4((wp1)this.payload, (ScheduleConfig)this.state, contains, dayOfWeek, (byte)1);
                            composer.i0(k6);
                        }
                        list2.add(new bj2(s4, displayName, contains, (up1)k6));
                    }
                    composer.p(false);
                    za.h(list2, null, composer, 0);
                    lt0.g(pj5.C(R.string.ld_when_limits, composer), null, composer, 0);
                    cs0.g(null, 0.0f, vk.F(663915967, new ke4((ScheduleConfig)this.state, (wp1)this.payload, this.stateHolder, (byte)9), composer), composer, 384, 3);
                    if (((ScheduleConfig)this.state).d()) {
                        composer.X(-1120106918);
                        lp0.g(pj5.C(R.string.ld_when_never, composer), null, pj5.C(R.string.schedule_never_runs, composer), null, composer, 0, 10);
                        composer.p(false);
                    }
                    else {
                        composer.X(-1119983910);
                        composer.p(false);
                    }
                }
                else {
                    composer.Q();
                }
                return ng5.a;
            }
            case 0:
                // Kind 0 (the advanced screen's body) moved to AdvancedContent.
                return new AdvancedContent((ConnectionSettingsHost)this.state, (LDSection)this.payload, (SettingsStore)this.extra, (androidx.compose.runtime.MutableState)this.stateHolder, (android.app.Activity)this.values, (List)this.callback, (com.calvatec.lifedashboard.ui.ld.LDNavigator)this.options).invoke(o, o2, o3);
        }
    }
}
