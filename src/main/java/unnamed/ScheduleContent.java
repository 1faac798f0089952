package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The when to send form, moved here from SettingsContentLambda (kind 1, where R8 had merged it
 * with the advanced screen's body): what the schedule does (never, every so many minutes, or how
 * many fixed times), the mode, the fixed times with Add time or the interval, the days, the
 * limits (quiet hours), and a notice when it never runs. state is the schedule, payload the
 * form's change, stateHolder the time picker shown, extra the interval's text, values the
 * resources, callback what the interval's text calls when it changes, options the locale.
 */
public final class ScheduleContent implements Function3 {
    public final Object state;
    public final Object payload;
    public final Object extra;
    public final MutableState stateHolder;
    public final Object values;
    public final Object callback;
    public final Object options;

    public ScheduleContent(final RefreshInterval state, final Function1 wp, final MutableState s, final MutableState pb, final Resources resources, final Function0 up, final Locale locale) {
        this.state = state;
        this.payload = wp;
        this.stateHolder = s;
        this.extra = pb;
        this.values = resources;
        this.callback = up;
        this.options = locale;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
                final Composer composer = (Composer)o2;
                final int intValue = (int)o3;
                int n;
                if ((intValue & 0x11) != 0x10) {
                    n = 1;
                }
                else {
                    n = 0;
                }
                if (composer.shouldExecute(intValue & 0x1, n != 0)) {
                    composer.startReplaceGroup(-308209310);
                    final boolean d = ((RefreshInterval)this.state).neverRuns();
                    final List c = ((RefreshInterval)this.state).times;
                    final RepeatMode a = ((RefreshInterval)this.state).mode;
                    String s;
                    if (d) {
                        s = HashUtils.textWithNote(composer, 776613331, R.string.ld_when_never, composer, false);
                    }
                    else {
                        composer.startReplaceGroup(776656576);
                        composer.endReplaceGroup();
                        switch (a) {
                            case INTERVAL: {
                                composer.startReplaceGroup(163602895);
                                s = StringResources.stringResource(R.string.ld_when_every, new Object[] { ((RefreshInterval)this.state).minutes }, composer);
                                composer.endReplaceGroup();
                                break;
                            }
                            case TIMES: {
                                composer.startReplaceGroup(776829184);
                                final List d2 = CollectionsKt.sorted(CollectionsKt.toSet(c));
                                int count;
                                if (d2.isEmpty()) {
                                    count = 0;
                                }
                                else {
                                    final Iterator iterator = d2.iterator();
                                    count = 0;
                                    while (iterator.hasNext()) {
                                        final LocalTime localTime = (LocalTime)iterator.next();
                                        // count times outside the quiet hours, guarding against overflow
                                        if (SyncWorkTracker.quietAt((RefreshInterval)this.state, localTime) == null && ++count < 0) {
                                            CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                s = StringResources.pluralStringResource(R.plurals.ld_when_times, count, new Object[] { count }, composer);
                                composer.endReplaceGroup();
                                break;
                            }
                            default: {
                                throw new NoWhenBranchMatchedException();
                            }
                        }
                    }
                    composer.endReplaceGroup();
                    LazyFactory.sectionTitle(s, null, composer, 0);
                    UiComponents.HeightSpacer(14.0f, composer, 6);
                    final RepeatMode a2 = ((RefreshInterval)this.state).mode;
                    final List q = CollectionsKt.listOf(new Pair[] { new Pair(RepeatMode.INTERVAL, StringResources.stringResource(R.string.schedule_mode_interval, composer)), new Pair(RepeatMode.TIMES, StringResources.stringResource(R.string.ld_when_fixed_times, composer)) });
                    final boolean b2 = composer.changed(this.payload) | composer.changedInstance(this.state);
                    Object k2 = composer.rememberedValue();
                    if (b2 || k2 == Composer.Empty) {
                        k2 = new ScheduleEdit((Function1)this.payload, (RefreshInterval)this.state, null, (byte)0);
                        composer.updateRememberedValue(k2);
                    }
                    ScheduleKit.segmented(a2, q, (Function1)k2, null, StringResources.stringResource(R.string.ld_when_mode, composer), composer, 0, 8);
                    switch (a.ordinal()) {
                        default: {
                            throw new NoWhenBranchMatchedException();
                        }
                        case 1: {
                            composer.startReplaceGroup(-1122780978);
                            LazyFactory.sectionTitle(StringResources.stringResource(R.string.schedule_times_title, composer), null, composer, 0);
                            final List list = CollectionsKt.sorted(CollectionsKt.toSet(c));
                            if (list.isEmpty()) {
                                composer.startReplaceGroup(-1122623436);
                                LazyFactory.sectionText(StringResources.stringResource(R.string.schedule_no_times, composer), null, 0L, 0.0f, null, composer, 3072, 22);
                                composer.endReplaceGroup();
                            }
                            else {
                                composer.startReplaceGroup(-1122511588);
                                ScheduleKit.chipRow(null, ComposableLambdas.rememberLambda(1482910224, new TimeChips((RefreshInterval)this.state, (Function1)this.payload), composer), composer, 48);
                                composer.endReplaceGroup();
                            }
                            UiComponents.HeightSpacer(8.0f, composer, 6);
                            final String c2 = StringResources.stringResource(R.string.schedule_add_time, composer);
                            final ButtonStyle ghost = ButtonStyle.Ghost;
                            final ButtonSize medium = ButtonSize.Medium;
                            final boolean n4 = composer.changed(this.stateHolder);
                            final MutableState stateHolder = this.stateHolder;
                            Object k3 = composer.rememberedValue();
                            if (n4 || k3 == Composer.Empty) {
                                k3 = new ScheduleEdit(stateHolder, null, ScheduleKit.ADD_TIME, (byte)10);
                                composer.updateRememberedValue(k3);
                            }
                            FutureUtils.textButton(c2, null, ghost, medium, false, false, false, (Function0)k3, composer, 3456, 242);
                            composer.endReplaceGroup();
                            break;
                        }
                        case 0: {
                            composer.startReplaceGroup(-1123600866);
                            LazyFactory.sectionTitle(StringResources.stringResource(R.string.sync_interval_title, composer), null, composer, 0);
                            Cards.card(null, 0.0f, ComposableLambdas.rememberLambda(-509517129, new ScheduleKit.IntervalField((MutableState)this.extra, (Resources)this.values, (Function0)this.callback), composer), composer, 384, 3);
                            LazyFactory.sectionText(StringResources.stringResource(R.string.ld_when_minimum, new Object[] { 15 }, composer), null, 0L, 0.0f, TextSize.Small, composer, 24576, 14);
                            composer.endReplaceGroup();
                            break;
                        }
                    }
                    LazyFactory.sectionTitle(StringResources.stringResource(R.string.schedule_days_title, composer), null, composer, 0);
                    composer.startReplaceGroup(1349283376);
                    final List entries = Arrays.asList(DayOfWeek.values());
                    final ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    for (final DayOfWeek dayOfWeek : (Iterable<DayOfWeek>)entries) {
                        final boolean contains = ((RefreshInterval)this.state).days.contains(dayOfWeek);
                        final TextStyle narrow = TextStyle.NARROW;
                        final Locale locale = (Locale)this.options;
                        final String s4 = dayOfWeek.getDisplayName(narrow, locale);
                        final String displayName = dayOfWeek.getDisplayName(TextStyle.FULL, locale);
                        final boolean n5 = composer.changed(this.payload) | composer.changedInstance(this.state) | composer.changed(contains) | composer.changed(dayOfWeek.ordinal());
                        Object k6 = composer.rememberedValue();
                        if (n5 || k6 == Composer.Empty) {
                            k6 = new ScheduleEdit((Function1)this.payload, (RefreshInterval)this.state, dayOfWeek, (byte)1);
                            composer.updateRememberedValue(k6);
                        }
                        list2.add(new ScheduleKit.DayChip(s4, displayName, contains, (Function0)k6));
                    }
                    composer.endReplaceGroup();
                    ScheduleKit.dayRow(list2, null, composer, 0);
                    LazyFactory.sectionTitle(StringResources.stringResource(R.string.ld_when_limits, composer), null, composer, 0);
                    Cards.card(null, 0.0f, ComposableLambdas.rememberLambda(663915967, new ScheduleKit.Limits((RefreshInterval)this.state, (Function1)this.payload, this.stateHolder), composer), composer, 384, 3);
                    if (((RefreshInterval)this.state).neverRuns()) {
                        composer.startReplaceGroup(-1120106918);
                        ScheduleKit.notice(StringResources.stringResource(R.string.ld_when_never, composer), null, StringResources.stringResource(R.string.schedule_never_runs, composer), null, composer, 0, 10);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(-1119983910);
                        composer.endReplaceGroup();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
