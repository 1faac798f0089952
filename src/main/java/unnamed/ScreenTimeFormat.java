/*
 * Turns a count of minutes into short localized text, such as hours followed by minutes, and
 * caches it in the composition. formatDuration takes the first locale of the current
 * configuration. It reuses the remembered string while neither the minutes nor the locale change;
 * otherwise it builds one or two ICU measures and formats them in narrow width.
 */
package unnamed;

import android.content.res.Configuration;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

/**
 * The screen time duration text of LifeDashboardUi (moved here; its list builder and composition
 * local named as the build has them): minutes as narrow hours and minutes in the locale.
 */
public final class ScreenTimeFormat {
    private ScreenTimeFormat() {
    }

    public static final String formatDuration(long minutes, Composer composer) {
        Locale locale = ((Configuration) composer.consume(AndroidLocals.LOCAL_CONFIGURATION)).getLocales().get(0);
        // Both the minute value and the locale are part of the key, so a locale change re-formats
        // the text instead of reusing the cached string.
        boolean changed = composer.changed(minutes) | composer.changed(locale);
        // The remembered slot holds the last formatted string. Composer.Empty marks a first run,
        // when nothing has been stored yet, so the text is built then even if neither key changed.
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Empty) {
            locale.getClass();
            // Splits total minutes into hours and leftover minutes. For example, 135 becomes "2 h
            // 15 min" in narrow width, 120 gives hours only, and 0 gives "0 min", because minutes
            // are kept whenever hours is 0.
            long hours = minutes / 60L;
            long restMinutes = minutes % 60L;
            List builder = CollectionsKt.createListBuilder();
            if (hours > 0L) {
                builder.add(new Measure(Long.valueOf(hours), MeasureUnit.HOUR));
            }
            if (restMinutes > 0L || hours == 0L) {
                builder.add(new Measure(Long.valueOf(restMinutes), MeasureUnit.MINUTE));
            }
            List measureList = CollectionsKt.build(builder);
            // Narrow width gives the shortest unit forms the locale has. The measures are
            // formatted in list order, so hours always come before minutes.
            MeasureFormat format = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW);
            Measure[] measures = (Measure[]) measureList.toArray(new Measure[0]);
            remembered = format.formatMeasures(Arrays.copyOf(measures, measures.length));
            remembered.getClass();
            composer.updateRememberedValue(remembered);
        }
        return (String) remembered;
    }
}
