package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.calvatec.lifedashboard.AppFilterMode
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The screen time home, day and apps routes' screens, standing for LifeDashboardUi.MainScreen and
 * ScreenContent's apps section while those stay out of the build (their view model is missing).
 * They read the data side directly: the days of usage from NetworkCheck.load() and the app filter
 * stored with AppFilter.read/save.
 */
object ScreenTimeScreens {
    /** Today's screen time (of the apps the filter keeps) and its most used apps, at most five. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Home(composer: Composer, changed: Int) {
        composer.startRestartGroup(-2097640216)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val loaded = loadDays(context, composer)
        val body = ComposableLambdas.composableLambda(-2097640217, { c: Any?, _: Any? ->
            val inner = c as Composer
            when (val days = loaded.value) {
                null -> {}
                is Failure -> {
                    LdText.body(StringResources.stringResource(R.string.ld_screen_heading_no_access, inner), null, 0L, 4.0F, null, inner, 0, 26)
                    LdText.body(StringResources.stringResource(R.string.ld_screen_no_access_body, inner), null, 0L, 4.0F, TextSize.Small, inner, 0, 10)
                }
                else -> {
                    val today = (days as List<ScreenTimeData>).last()
                    val apps = AppFilter.read(MqttSession(context).preferences).apply(today.apps) as List<AppUsageRecord>
                    val minutes = (today.filteredScreenTimeMs ?: today.totalScreenTimeMs) / 60000L
                    LdText.body(
                        StringResources.stringResource(R.string.ld_screen_heading_total, arrayOf<Any?>(ScreenTimeFormat.formatDuration(minutes, inner)), inner),
                        null, 0L, 4.0F, null, inner, 0, 26
                    )
                    LdText.body(StringResources.stringResource(R.string.ld_screen_most_used, inner), null, 0L, 14.0F, null, inner, 0, 26)
                    if (apps.isEmpty()) {
                        LdText.body(StringResources.stringResource(R.string.ld_screen_nothing_today, inner), null, 0L, 4.0F, TextSize.Small, inner, 0, 10)
                    }
                    for (app in apps.take(5)) {
                        inner.startMovableGroup(-2097640218, app.packageName)
                        LdText.body(app.label + " · " + ScreenTimeFormat.formatDuration(app.durationMs / 60000L, inner), null, 0L, 6.0F, null, inner, 0, 26)
                        inner.endMovableGroup()
                    }
                }
            }
            Unit
        }, composer)
        UiComponents.TitledPanel(
            null, StringResources.stringResource(R.string.main_title_screen_time, composer), null, 0L, null, null, null,
            null, body, composer, 100663296, 253
        )
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            Home(c as Composer, Composer.updateChangedFlags(changed or 1))
            Unit
        }
    }

    /** The screen time of each of the last days, newest first (of the apps the filter keeps). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Day(composer: Composer, changed: Int) {
        composer.startRestartGroup(-2097640219)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val loaded = loadDays(context, composer)
        val body = ComposableLambdas.composableLambda(-2097640220, { c: Any?, _: Any? ->
            val inner = c as Composer
            when (val days = loaded.value) {
                null -> {}
                is Failure -> LdText.body(StringResources.stringResource(R.string.ld_screen_heading_no_access, inner), null, 0L, 4.0F, null, inner, 0, 26)
                else -> for (day in (days as List<ScreenTimeData>).asReversed()) {
                    inner.startMovableGroup(-2097640221, day.date)
                    val minutes = (day.filteredScreenTimeMs ?: day.totalScreenTimeMs) / 60000L
                    LdText.body(
                        day.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) + " · " + ScreenTimeFormat.formatDuration(minutes, inner),
                        null, 0L, 6.0F, null, inner, 0, 26
                    )
                    inner.endMovableGroup()
                }
            }
            Unit
        }, composer)
        UiComponents.TitledPanel(
            null, StringResources.stringResource(R.string.ld_title_screen_time_days, composer), null, 0L, null, null, null,
            null, body, composer, 100663296, 253
        )
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            Day(c as Composer, Composer.updateChangedFlags(changed or 1))
            Unit
        }
    }

    /**
     * The app filter: all apps, all but the chosen ones, or only the chosen ones; with a filter
     * other than all, the apps used in the last days to choose from. Each change is stored at once.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Apps(composer: Composer, changed: Int) {
        composer.startRestartGroup(-1454956620)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val preferences = MqttSession(context).preferences
        var stored = composer.rememberedValue()
        if (stored === Composer.Empty) {
            stored = StateFactory.mutableStateOf(AppFilter.read(preferences))
            composer.updateRememberedValue(stored)
        }
        val filter = stored as MutableState<AppFilter>
        val change = { next: AppFilter -> AppFilter.save(preferences, next); filter.value = next }
        val loaded = loadDays(context, composer)
        val body = ComposableLambdas.composableLambda(-1454956621, { c: Any?, _: Any? ->
            val inner = c as Composer
            val current = filter.value
            FoundationLayouts.row(EmptyModifier.INSTANCE, Arrangements.spacedBy(8.0F), Alignments.CenterVertically, { _: Any?, rc: Any?, _: Any? ->
                for ((mode, label) in listOf(
                    AppFilterMode.ALL to R.string.screentime_apps_mode_all,
                    AppFilterMode.BLOCKLIST to R.string.screentime_apps_mode_except,
                    AppFilterMode.ALLOWLIST to R.string.screentime_apps_mode_only
                )) {
                    (rc as Composer).startMovableGroup(-1454956622, mode)
                    FutureUtils.textButton(
                        StringResources.stringResource(label, rc), null, if (mode == current.mode) null else ButtonStyle.Ghost, ButtonSize.Small,
                        false, true, false, { change(AppFilter.copy(current, mode, null, 2)); Unit }, rc, 0, 0
                    )
                    rc.endMovableGroup()
                }
                Unit
            }, inner, 0)
            val description = when (current.mode) {
                AppFilterMode.ALL -> R.string.ld_screen_apps_description_all
                AppFilterMode.BLOCKLIST -> R.string.ld_screen_apps_description_except
                AppFilterMode.ALLOWLIST -> R.string.ld_screen_apps_description_only
            }
            LdText.body(StringResources.stringResource(description, inner), null, 0L, 10.0F, null, inner, 0, 26)
            if (current.mode != AppFilterMode.ALL) {
                val chosen = current.apps as Set<String>
                if (current.mode == AppFilterMode.ALLOWLIST && chosen.isEmpty()) {
                    val colors = inner.consume(ThemeLocals.LOCAL_COLORS) as ColorPalette
                    LdText.body(StringResources.stringResource(R.string.screentime_apps_none_chosen, inner), null, colors.warning, 4.0F, TextSize.Small, inner, 0, 10)
                }
                val days = loaded.value as? List<ScreenTimeData> ?: emptyList()
                val used = LinkedHashMap<String, String>()
                for (day in days.asReversed()) for (app in day.apps) used.putIfAbsent(app.packageName, app.label)
                for ((packageName, label) in used) {
                    inner.startMovableGroup(-1454956623, packageName)
                    val picked = packageName in chosen
                    FutureUtils.textButton(
                        (if (picked) "✓ " else "") + label, null, ButtonStyle.Ghost, ButtonSize.Small, false, true, false,
                        { change(AppFilter.copy(current, null, if (picked) chosen - packageName else chosen + packageName, 1)); Unit }, inner, 0, 0
                    )
                    inner.endMovableGroup()
                }
            }
            Unit
        }, composer)
        UiComponents.TitledPanel(
            null, StringResources.stringResource(R.string.screentime_apps_title, composer), null, 0L, null, null, null,
            null, body, composer, 100663296, 253
        )
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            Apps(c as Composer, Composer.updateChangedFlags(changed or 1))
            Unit
        }
    }

    /** The days NetworkCheck.load() gives (or its Failure), read once off the main thread; null until then. */
    private fun loadDays(context: Context, composer: Composer): MutableState<Any?> {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = StateFactory.mutableStateOf<Any?>(null)
            composer.updateRememberedValue(state)
        }
        @Suppress("UNCHECKED_CAST")
        val loaded = state as MutableState<Any?>
        val load: suspend CoroutineScope.() -> Unit = {
            loaded.value = withContext(Dispatchers.IO) { NetworkCheck(context, MqttSession(context)).load() }
        }
        @Suppress("UNCHECKED_CAST")
        Effects.launchedEffect(load as Function2<Any?, Any?, Any?>, composer, context)
        return loaded
    }
}
