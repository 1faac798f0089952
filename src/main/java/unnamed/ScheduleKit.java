package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The pieces of the when to send form that ScheduleContent calls and the source lacks (written
 * from those calls): the mode choice, the row of time chips, the day chips, the never-runs notice,
 * the interval field, the limits (quiet hours) and the time picker they open.
 */
public final class ScheduleKit {
    // What the time picker sets (the form's stateHolder; null while it is closed).
    public static final String ADD_TIME = "add";
    public static final String QUIET_FROM = "from";
    public static final String QUIET_TO = "to";

    private ScheduleKit() {
    }

    /** The label, then a row per option (a pair of value and title), the selected one marked. */
    public static void segmented(Object selected, List options, Function1 onSelect, Modifier modifier, String label, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1794215424);
        LazyFactory.sectionText(label, modifier, 0L, 0.0F, null, composer, 3072, 22);
        for (Object item : options) {
            Pair option = (Pair) item;
            composer.startMovableGroup(-1794215423, option.getFirst());
            FutureUtils.choiceRow((String) option.getSecond(), null, option.getFirst() == selected, null, null, () -> onSelect.invoke(option.getFirst()), composer, 0, 26);
            composer.endMovableGroup();
        }
        composer.endReplaceGroup();
    }

    /** The content in a row, spaced. */
    public static void chipRow(Modifier modifier, Function2 content, Composer composer, int changed) {
        FoundationLayouts.row(modifier == null ? EmptyModifier.INSTANCE : modifier, Arrangements.spacedBy(8.0F), Alignments.CenterVertically, (Function3) (scope, c, f) -> {
            content.invoke(c, 0);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /** A day of the form: its short and full name, whether it is chosen, and what a tap does. */
    public static final class DayChip {
        public final String label;
        public final String description;
        public final boolean selected;
        public final Function0 onClick;

        public DayChip(String label, String description, boolean selected, Function0 onClick) {
            this.label = label;
            this.description = description;
            this.selected = selected;
            this.onClick = onClick;
        }
    }

    /** The days in a row, each a chip, the chosen ones in the accent colour. */
    public static void dayRow(List days, Modifier modifier, Composer composer, int changed) {
        chipRow(modifier, (c, f) -> {
            Composer row = (Composer) c;
            for (Object item : days) {
                DayChip day = (DayChip) item;
                row.startMovableGroup(-1794215422, day.description);
                chip(day.label, day.selected, day.onClick, row);
                row.endMovableGroup();
            }
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /** A small tappable label with a border, in the accent colour when chosen. */
    public static void chip(String label, boolean selected, Function0 onClick, Composer composer) {
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        Modifier chip = Paddings.padding(BackgroundModifiers.border(EmptyModifier.INSTANCE, 1.0F, selected ? colors.accent : colors.ghostBorder, RoundedCornerShape.ofPercent(50))
                .then(new ClickableElement(null, null, true, true, null, null, onClick)), 10.0F, 6.0F);
        FoundationLayouts.box(chip, Alignments.Center, false, (Function3) (s, c, f) -> {
            TextHelpers.text(label, null, selected ? colors.accentTextSoft : colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, (Composer) c, 0, 0, 131066);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /** A notice: the title, and the message under it. */
    public static void notice(String title, Modifier modifier, String message, Object trailing, Composer composer, int changed, int defaults) {
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        LazyFactory.sectionText(title, modifier, colors.warning, 8.0F, null, composer, 3072, 16);
        LazyFactory.sectionText(message, null, 0L, 0.0F, TextSize.Small, composer, 24576, 14);
    }

    /** The interval's text field (its text, extra, as typed; callback is told of each change). */
    public static final class IntervalField implements Function2 {
        public final MutableState text;
        public final Resources resources;
        public final Function0 callback;

        public IntervalField(MutableState text, Resources resources, Function0 callback) {
            this.text = text;
            this.resources = resources;
            this.callback = callback;
        }

        @Override
        public Object invoke(Object c, Object f) {
            BasicTextField.textField((String) this.text.getValue(), value -> {
                this.text.setValue(value);
                this.callback.invoke();
                return Unit.INSTANCE;
            }, Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 12.0F), true, true, TextStyles.body, 2, (Composer) c, 0);
            return Unit.INSTANCE;
        }
    }

    /** The limits: the quiet hours' start and end, each opening the time picker; Clear drops them. */
    public static final class Limits implements Function2 {
        public final RefreshInterval schedule;
        public final Function1 onChange;
        public final MutableState picker;

        public Limits(RefreshInterval schedule, Function1 onChange, MutableState picker) {
            this.schedule = schedule;
            this.onChange = onChange;
            this.picker = picker;
        }

        @Override
        public Object invoke(Object c, Object f) {
            Composer composer = (Composer) c;
            String none = StringResources.stringResource(R.string.schedule_quiet_none, composer);
            SettingsRows.navigationRow(StringResources.stringResource(R.string.schedule_quiet_from, composer), null, null,
                    schedule.quietFrom == null ? none : TimeFormat.format(schedule.quietFrom), 0L, false, false, false, () -> {
                picker.setValue(QUIET_FROM);
                return Unit.INSTANCE;
            }, null, composer, 0, 0x2c6);
            SettingsRows.navigationRow(StringResources.stringResource(R.string.schedule_quiet_to, composer), null, null,
                    schedule.quietTo == null ? none : TimeFormat.format(schedule.quietTo), 0L, false, false, false, () -> {
                picker.setValue(QUIET_TO);
                return Unit.INSTANCE;
            }, null, composer, 0, 0x2c6);
            if (schedule.quietFrom != null || schedule.quietTo != null) {
                FutureUtils.textButton(StringResources.stringResource(R.string.schedule_quiet_clear, composer), null, ButtonStyle.Ghost, ButtonSize.Small, false, true, false,
                        () -> onChange.invoke(RefreshInterval.copy(schedule, null, null, null, null, null, null, 15)), composer, 0, 0x70);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * The time picker the form's stateHolder opens: a time typed as HH:MM sets the target (a new
     * fixed time, or an end of the quiet hours) on the schedule handed to onChange.
     */
    public static void timePicker(MutableState picker, RefreshInterval schedule, Function1 onChange, Composer composer) {
        composer.startReplaceGroup(-1794215421);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = StateFactory.mutableStateOf("");
            composer.updateRememberedValue(remembered);
        }
        MutableState typed = (MutableState) remembered;
        Object target = picker.getValue();
        Function0 close = () -> {
            typed.setValue("");
            picker.setValue(null);
            return Unit.INSTANCE;
        };
        Function0 confirm = () -> {
            LocalTime time;
            try {
                time = LocalTime.parse(((String) typed.getValue()).trim());
            } catch (DateTimeParseException e) {
                return Unit.INSTANCE;
            }
            if (ADD_TIME.equals(target)) {
                if (!schedule.times.contains(time)) {
                    new TimeToggle(onChange, schedule, time).invoke();
                }
            } else if (QUIET_FROM.equals(target)) {
                onChange.invoke(RefreshInterval.copy(schedule, null, null, null, null, time, null, 47));
            } else {
                onChange.invoke(RefreshInterval.copy(schedule, null, null, null, null, null, time, 31));
            }
            return close.invoke();
        };
        String title = StringResources.stringResource(R.string.schedule_time_hint, composer);
        String ok = StringResources.stringResource(R.string.ld_save, composer);
        String cancel = StringResources.stringResource(R.string.common_cancel, composer);
        AlertDialogs.alertDialog(close, (Function2) (c, f) -> {
            UiComponents.ToggleLabel(ok, true, confirm, (Composer) c, 0);
            return Unit.INSTANCE;
        }, null, (Function2) (c, f) -> {
            UiComponents.ToggleLabel(cancel, true, close, (Composer) c, 0);
            return Unit.INSTANCE;
        }, (Function2) (c, f) -> {
            TextHelpers.text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, (Composer) c, 0, 0, 131070);
            return Unit.INSTANCE;
        }, (Function2) (c, f) -> {
            BasicTextField.textField((String) typed.getValue(), value -> {
                typed.setValue(value);
                return Unit.INSTANCE;
            }, Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 8.0F), true, true, TextStyles.body, 1, (Composer) c, 0);
            return Unit.INSTANCE;
        }, null, 0L, 0L, 0L, 0L, null, composer, 0, 0x1f84);
        composer.endReplaceGroup();
    }
}
