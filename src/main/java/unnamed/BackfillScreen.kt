package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calvatec.lifedashboard.BackfillJobStore
import com.calvatec.lifedashboard.BackfillRepository
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.ui.ld.LDBackfillStage
import com.calvatec.lifedashboard.ui.ld.LDNavigator
import com.calvatec.lifedashboard.ui.ld.`LDRoute$Backfill`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The backfill route's screens, standing for BackfillComposables.BackfillScreen while it stays out
 * of the build (its view model, SettingsStore, is not in yet). Choose: a length in days and Start,
 * which starts the backfill (BackfillRepository.start) and opens the running stage, or shows why
 * it could not start. Running: the progress of the stored job and of the work
 * "health_backfill_work", and Stop, which cancels it as SettingsStore.cancelBackfill does (the
 * stored job dropped, the work cancelled).
 */
object BackfillScreen {
    private val DAY_CHOICES = listOf(7, 30, 90)

    @JvmStatic
    fun Show(stage: LDBackfillStage, composer: Composer, changed: Int) {
        composer.startRestartGroup(1965845722)
        if (stage == LDBackfillStage.Running) Running(composer) else Choose(composer)
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            Show(stage, c as Composer, Composer.updateChangedFlags(changed or 1))
            Unit
        }
    }

    private fun Choose(composer: Composer) {
        composer.startReplaceGroup(857597740)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val navigator = composer.consume(PermissionEffects.LOCAL_NAVIGATOR) as LDNavigator
        val days = remembered(composer) { StateFactory.mutableStateOf(DAY_CHOICES.first()) }
        val problem = remembered(composer) { StateFactory.mutableStateOf<String?>(null) }
        val body = ComposableLambdas.composableLambda(857597741, { c: Any?, _: Any? ->
            val inner = c as Composer
            LdText.body(StringResources.stringResource(R.string.ld_backfill_choose_length, inner), null, 0L, 4.0F, null, inner, 0, 26)
            FoundationLayouts.row(EmptyModifier.INSTANCE, Arrangements.spacedBy(8.0F), Alignments.CenterVertically, { _: Any?, rc: Any?, _: Any? ->
                for (choice in DAY_CHOICES) {
                    (rc as Composer).startMovableGroup(857597742, choice)
                    FutureUtils.textButton(
                        StringResources.stringResource(R.string.ld_backfill_days, arrayOf<Any?>(choice), rc), null,
                        if (choice == days.value) null else ButtonStyle.Ghost, ButtonSize.Small, false, true, false, { days.value = choice; Unit }, rc, 0, 0
                    )
                    rc.endMovableGroup()
                }
                Unit
            }, inner, 0)
            problem.value?.let {
                val colors = inner.consume(ThemeLocals.LOCAL_COLORS) as ColorPalette
                LdText.body(it, null, colors.warningText, 8.0F, null, inner, 0, 26)
            }
            Unit
        }, composer)
        val actions = ComposableLambdas.composableLambda(857597743, { c: Any?, _: Any? ->
            FutureUtils.textButton(
                StringResources.stringResource(R.string.ld_backfill_start, arrayOf<Any?>(StringResources.stringResource(R.string.ld_backfill_days, arrayOf<Any?>(days.value), c as Composer)), c), null, null, null, false, true, false, {
                    val refused = BackfillRepository(context).start(days.value)
                    if (refused == null) navigator.navigate(`LDRoute$Backfill`(LDBackfillStage.Running))
                    else problem.value = WebhookHelpers.describeError(refused, context.resources)
                    Unit
                }, c, 0, 0
            )
            Unit
        }, composer)
        UiComponents.TitledPanel(
            null, StringResources.stringResource(R.string.ld_title_backfill, composer), null, 0L, null, null, null,
            actions, body, composer, 100663296, 125
        )
        composer.endReplaceGroup()
    }

    private fun Running(composer: Composer) {
        composer.startReplaceGroup(1273663912)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        // The state of the backfill work and the stored job's next window and days, kept up to date
        // while the screen shows.
        val progress = remembered(composer) { StateFactory.mutableStateOf<Triple<WorkInfo.State?, Int, Int>?>(null) }
        val watch: suspend CoroutineScope.() -> Unit = {
            var first = true
            while (true) {
                // The wait is on the IO threads too, so that it follows the wall clock.
                progress.value = withContext(Dispatchers.IO) {
                    if (!first) delay(250)
                    val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(BackfillRepository.WORK_NAME).get().lastOrNull()
                    val job = BackfillJobStore.loadJob(context)
                    Triple(work?.state, job?.nextWindow ?: work?.outputData?.getInt("done", 0) ?: 0, job?.days ?: work?.outputData?.getInt("total", 0) ?: 0)
                }
                if (progress.value?.first?.isFinished != false) break
                first = false
            }
        }
        @Suppress("UNCHECKED_CAST")
        Effects.launchedEffect(watch as Function2<Any?, Any?, Any?>, composer, context)
        val current = progress.value
        val body = ComposableLambdas.composableLambda(1273663913, { c: Any?, _: Any? ->
            val inner = c as Composer
            if (current != null) {
                val (state, done, total) = current
                val heading = when (state) {
                    WorkInfo.State.SUCCEEDED -> StringResources.stringResource(R.string.ld_backfill_done_heading, inner)
                    WorkInfo.State.FAILED -> StringResources.stringResource(R.string.ld_backfill_failed_heading, inner)
                    WorkInfo.State.CANCELLED, null -> StringResources.stringResource(R.string.ld_backfill_stopped_heading, inner)
                    else -> StringResources.stringResource(R.string.ld_backfill_running_heading, arrayOf<Any?>(done, total), inner)
                }
                LdText.body(heading, null, 0L, 4.0F, null, inner, 0, 26)
            }
            Unit
        }, composer)
        val running = current?.first?.isFinished == false
        val actions = if (!running) null else ComposableLambdas.composableLambda(1273663914, { c: Any?, _: Any? ->
            FutureUtils.textButton(
                StringResources.stringResource(R.string.ld_backfill_stop_discard, c as Composer), null, ButtonStyle.Danger, null, false, true, false, {
                    BackfillJobStore.save(context, null)
                    WorkManager.getInstance(context).cancelUniqueWork(BackfillRepository.WORK_NAME)
                    Unit
                }, c, 0, 0
            )
            Unit
        }, composer)
        UiComponents.TitledPanel(
            null, StringResources.stringResource(R.string.ld_title_backfill, composer), null, 0L, null, null, null,
            actions, body, composer, 100663296, if (actions == null) 253 else 125
        )
        composer.endReplaceGroup()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> remembered(composer: Composer, create: () -> MutableState<T>): MutableState<T> {
        var value = composer.rememberedValue()
        if (value === Composer.Empty) {
            value = create()
            composer.updateRememberedValue(value)
        }
        return value as MutableState<T>
    }
}
