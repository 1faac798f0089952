/*
 * Collects static helpers used across the app. It covers a settings section that toggles which
 * types are synced, a timeout-bounded coroutine runner, a `StaticLayout` builder, `FieldValue`
 * builders, per-view store lookup, a camera use-case simulation and sync-failure notifications.
 * The notification helpers share the "life_dashboard_prefs" preferences. In them, streak counters
 * grow per category, a notification is posted each time a streak reaches a multiple of the
 * configured threshold, and the notification is cancelled when the streak resets.
 * `handleSyncResult` calls `handleSyncFailure` first and then tracks partial deliveries
 * separately. `cameraUseCaseAdapterProvider` must be assigned before `simulateAddUseCases` is
 * called.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.util.Range
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.ui.ld.LDTypeCategory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

object SyncStatusHelper {
    /**
     * Read only by `simulateAddUseCases`; while it is null that method reports a failure instead
     * of simulating.
     */
    @JvmField
    var cameraUseCaseAdapterProvider: CameraHolder? = null

    @Composable
    @JvmStatic
    fun WhatToSendSection(category: LDTypeCategory) {
        val settings = SettingsStores.rememberSettings()
        val settingsState = FlowState.collect(settings.state)
        // `enabledTypes` is read once per composition and drives the checked state of every row.
        val enabledTypes = (settingsState.value as SettingsState).syncSelection.enabledTypes
        val types = category.types
        // Remembered per `settingsState`, this lambda reads the state's value when it is called.
        // The change handler therefore compares against the latest settings, not the snapshot
        // taken at composition.
        val isEnabled: (Any?) -> Boolean = remember(settingsState) {
            { type -> type in (settingsState.value as SettingsState).syncSelection.enabledTypes }
        }
        SectionCard(
            title = StringResources.stringResource(R.string.ld_title_what_to_send),
        ) {
            types.forEach { type ->
                ToggleRow(
                    label = type.displayName(),
                    checked = type in enabledTypes,
                    onCheckedChange = { checked ->
                        if (isEnabled(type) != checked) {
                            // Writes only when the requested state differs from the current one,
                            // so repeating the same toggle leaves the settings untouched.
                            settings.update { it.toggle(type, checked) }
                        }
                    },
                )
            }
        }
    }

    @JvmStatic
    fun delayCoroutine(i: Long, kq: Function2<Any?, Any?, Any?>?, lk: Continuation<Any?>): Any? {
        val continuation: TimeoutContinuation
        if (lk is TimeoutContinuation && (lk.label and Int.MIN_VALUE) != 0) {
            // a resumed call reuses its own continuation once the marker bit is cleared
            lk.label -= Int.MIN_VALUE
            continuation = lk
        } else {
            continuation = TimeoutContinuation(lk)
        }
        val result = continuation.result
        val coroutineRef: Ref.ObjectRef<Any?>
        val timeout: TimeoutCancellation
        when (continuation.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // A zero or negative timeout returns null at once, without running `kq`.
                if (i <= 0L) return null
                coroutineRef = Ref.ObjectRef<Any?>()
                try {
                    // The scope reference and label are saved before starting, so a resume in the
                    // label-1 branch can compare the raised timeout with the same scope.
                    continuation.savedRef = coroutineRef
                    continuation.label = 1
                    val timeoutScope = TimeoutScope(i, continuation)
                    coroutineRef.element = timeoutScope
                    val handle = DelayLookup.delayOf(timeoutScope.continuation.context)
                        .scheduleTimeout(timeoutScope.timeMillis, timeoutScope, timeoutScope.context)
                    // Ties disposal of the scheduled timeout handle to the scope's completion, so
                    // a `kq` that finishes first does not leave the timeout pending.
                    Internals.disposeOnCompletion(timeoutScope, true, HandleDisposer(handle))
                    val outcome = Undispatched.startIgnoringTimeout(timeoutScope, false, timeoutScope, kq)
                    val suspended = COROUTINE_SUSPENDED
                    if (outcome === suspended) {
                        return suspended
                    }
                    return outcome
                } catch (e: TimeoutCancellation) {
                    timeout = e
                }
            }
            1 -> {
                // Resumed after suspension: a successful result is returned as is, while a failed
                // one is rethrown and checked below if it is a `TimeoutCancellation`.
                coroutineRef = continuation.savedRef
                try {
                    ResultUtils.throwOnFailure(result)
                    return result
                } catch (e: TimeoutCancellation) {
                    timeout = e
                }
            }
            else -> {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // only a timeout raised by this call's own coroutine turns into null
        if (timeout.coroutine !== coroutineRef.element) {
            throw timeout
        }
        return null
    }

    @JvmStatic
    fun getTitle(context: Context, logCategory: LogCategory): String {
        // The `when` covers both categories without an else branch, so adding a `LogCategory`
        // value requires adding a title here.
        val resourceId = when (logCategory) {
            LogCategory.HEALTH_CONNECT -> R.string.main_title_health_connect
            LogCategory.SCREEN_TIME -> R.string.main_title_screen_time
        }
        return context.getString(resourceId)
    }

    @JvmStatic
    fun buildStaticLayout(
        charSequence: CharSequence,
        textPaint: TextPaint,
        width: Int,
        end: Int,
        textDirectionHeuristic: TextDirectionHeuristic,
        alignment: Layout.Alignment,
        maxLines: Int,
        truncateAt: TextUtils.TruncateAt?,
        ellipsizedWidth: Int,
        justificationMode: Int,
        padding: Boolean,
        breakStrategy: Int,
        lineBreakStyle: Int,
        lineBreakWordStyle: Int,
        hyphenationFrequency: Int
    ): StaticLayout {
        // The text always starts at index 0, so `end` must lie within 0 to the text length.
        // `maxLines`, `width` and `ellipsizedWidth` must not be negative.
        if (end < 0) Checks.illegalArgument("invalid start value")
        val length = charSequence.length
        if (end < 0 || end > length) Checks.illegalArgument("invalid end value")
        if (maxLines < 0) Checks.illegalArgument("invalid maxLines value")
        if (width < 0) Checks.illegalArgument("invalid width value")
        if (ellipsizedWidth < 0) Checks.illegalArgument("invalid ellipsizedWidth value")

        val builder = StaticLayout.Builder.obtain(charSequence, 0, end, textPaint, width)
        builder.setTextDirection(textDirectionHeuristic)
        builder.setAlignment(alignment)
        builder.setMaxLines(maxLines)
        builder.setEllipsize(truncateAt)
        builder.setEllipsizedWidth(ellipsizedWidth)
        // An extra spacing of 0 and a multiplier of 1 leave line spacing at the font's own
        // metrics.
        builder.setLineSpacing(0.0f, 1.0f)
        builder.setIncludePad(padding)
        builder.setBreakStrategy(breakStrategy)
        builder.setHyphenationFrequency(hyphenationFrequency)
        builder.setIndents(null, null)
        builder.setJustificationMode(justificationMode)
        // Each version helper is called only on API levels at or above the one in its check.
        // `lineBreakStyle` and `lineBreakWordStyle` take effect only from API 33; below that they
        // are ignored.
        if (Build.VERSION.SDK_INT >= 28) {
            StaticLayoutApi28.apply(builder)
        }
        if (Build.VERSION.SDK_INT >= 33) {
            StaticLayoutApi33.setLineBreakConfig(builder, lineBreakStyle, lineBreakWordStyle)
        }
        if (Build.VERSION.SDK_INT >= 35) {
            StaticLayoutApi35.apply(builder)
        }
        return builder.build()
    }

    @Composable
    @JvmStatic
    fun rememberViewStore(): ViewStore {
        // The store is shared per `View` through `getOrCreateViewStore`. The holder is remembered
        // for each store and view pair and registered as a disposable effect keyed on the store.
        val view = AndroidLocals.LOCAL_VIEW.current as View
        val viewStore = getOrCreateViewStore(view)
        val effect = remember(viewStore, view) { ViewStoreHolder(viewStore, view, 5.toByte()) }
        Effects.disposableEffect(viewStore, effect)
        return viewStore
    }

    @JvmStatic
    fun doubleToValue(d: Double): FieldValue {
        // All four `FieldValue` builders follow the same order: `copyOnWrite` is called before the
        // builder's instance is written, and `build` returns the result.
        val newBuilder = FieldValue.newBuilder()
        newBuilder.copyOnWrite()
        (newBuilder.instance as FieldValue).setDoubleValue(d)
        return newBuilder.build() as FieldValue
    }

    @JvmStatic
    fun createSyncFailureChannel(context: Context) {
        // The channel id "sync_failures" must match the id the notification builders below use.
        // Each notifier calls this before posting.
        val manager = (context.getSystemService("notification")) as NotificationManager
        val channel = NotificationChannel("sync_failures", context.getString(R.string.sync_failures_channel_name), 3)
        channel.setDescription(context.getString(R.string.sync_failures_channel_description))
        manager.createNotificationChannel(channel)
    }

    @JvmStatic
    fun stringToValue(s: String): FieldValue {
        val newBuilder = FieldValue.newBuilder()
        newBuilder.copyOnWrite()
        (newBuilder.instance as FieldValue).setStringValue(s)
        return newBuilder.build() as FieldValue
    }

    @JvmStatic
    fun lookupValue(i: Int, map: Map<Int, String>): FieldValue? {
        // A missing key gives null; a present one becomes a string `FieldValue` through
        // `stringToValue`.
        val string = (map.get(i))
        return string?.let { stringToValue(it) }
    }

    @JvmStatic
    fun findViewModelStoreOwner(view: View): ViewModelStoreOwner? {
        // Walks up from `view` through `ViewTree.parentOf`, checking each view's owner tag. The
        // walk returns the first `ViewModelStoreOwner` found, and returns null once a parent is
        // not a `View`.
        var currentView: View? = view
        while (currentView != null) {
            val ownerTag = currentView.getTag(R.id.view_tree_view_model_store_owner)
            if (ownerTag is ViewModelStoreOwner) return ownerTag
            val parent = ViewTree.parentOf(currentView)
            currentView = parent as? View
        }
        return null
    }

    @JvmStatic
    fun getOrCreateViewStore(view: View): ViewStore {
        // Locking the shared map makes lookup and insertion one step, so concurrent callers for
        // the same view receive the same `ViewStore`.
        synchronized(ViewStore.instances) {
            var value = ViewStore.instances.get(view)
            if (value == null) {
                value = ViewStore(view)
                ViewStore.instances.put(view, value)
            }
            return value
        }
    }

    @JvmStatic
    fun longToValue(j: Long): FieldValue {
        val newBuilder = FieldValue.newBuilder()
        newBuilder.copyOnWrite()
        (newBuilder.instance as FieldValue).setLongValue(j)
        return newBuilder.build() as FieldValue
    }

    @JvmStatic
    fun scaleDuration(f: Float, j: Long): Long {
        // A NaN factor or a factor of 1 or more returns `j` unchanged. Otherwise the fraction
        // packed in `j` is scaled. For example, a fraction of 0.8 with `f` 0.5 is written back as
        // 0.4.
        if (f.isNaN() || f >= 1.0f) return j
        return PackedValues.withFraction(PackedValues.fractionOf(j) * f, j)
    }

    @JvmStatic
    fun getErrorMessage(context: Context, th: Throwable?): String {
        // Only a `WebhookDeliveryException` carrying a header gets specific text, choosing between
        // the value and name wordings by `inValue`. A null sanitized result falls back to
        // `describe`, as does every other throwable.
        val converter = th as? WebhookDeliveryException
        val errorDetail = converter?.header
        if (errorDetail != null) {
            val resourceId = if (errorDetail.inValue) R.string.webhook_header_value_blocks_delivery else R.string.webhook_header_name_blocks_delivery
            val format = ErrorText.sanitize(context.getString(resourceId, errorDetail.buildErrorMessage()))
            if (format != null) return format
        }
        return ErrorText.describe(th)
    }

    @JvmStatic
    fun handleSyncResult(context: Context, logCategory: LogCategory, obj: Any?) {
        // `obj` is either a `Failure` or a `DeliveryReport`. The failure streak is updated first,
        // with success meaning "not a Failure". The partial streak counts consecutive deliveries
        // that still reported failed types.
        val isFailure = obj is Failure
        handleSyncFailure(context, logCategory, !isFailure, getErrorMessage(context, (obj as? Failure)?.exception))
        val prefs = context.getSharedPreferences("life_dashboard_prefs", 0)
        val key = "sync_partial_streak_${logCategory.name}"
        val holder = (if (isFailure) null else obj) as DeliveryReport?
        val list: Collection<*> = holder?.failedTypes ?: emptyList<Any>()
        val iValue = (prefs.getInt(key, 0))
        // a failed sync keeps the partial streak, a full delivery resets it
        val newStreak = if (isFailure) iValue else if (list.isEmpty()) 0 else iValue + 1
        // Nothing is written or posted unless the streak changed, so a failed sync never touches
        // the partial notification.
        if (newStreak != iValue) {
            val edit = (prefs.edit())
            edit.putInt(key, newStreak)
            edit.apply()
            if (newStreak == 0) {
                // Each category has its own id (4031 plus its ordinal), so resetting one category
                // leaves the others' notifications in place.
                NotificationManagerCompat.from(context).cancel(null, 4031 + logCategory.ordinal)
            } else if (context.getSharedPreferences("life_dashboard_prefs", 0).getBoolean("failure_notifications_enabled", true)) {
                val threshold = (context.getSharedPreferences("life_dashboard_prefs", 0).getInt("failure_notification_threshold", 3))
                // A threshold below 1 is clamped to 1. This avoids modulo by zero, and the
                // notification then repeats on every increase.
                val intValue = (if (threshold >= 1) threshold else 1)
                // Posts when the streak reaches a multiple of the threshold. With threshold 3 that
                // is at 3, 6, 9 and so on, and only if the notification permission check passes.
                if (newStreak % intValue == 0 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    createSyncFailureChannel(context)
                    val format = list.joinToString(", ")
                    val builder = NotificationCompat.Builder(context, "sync_failures")
                    builder.setSmallIcon(android.R.drawable.stat_notify_error)
                    builder.setContentTitle(context.getString(R.string.partial_delivery_title, getTitle(context, logCategory)))
                    // The plural form is chosen by `newStreak`. The format receives the streak
                    // count and the comma-joined failed types.
                    builder.setContentText(context.getResources().getQuantityString(R.plurals.partial_delivery_text, newStreak, newStreak, format))
                    val style = NotificationCompat.BigTextStyle()
                    style.bigText(context.getResources().getQuantityString(R.plurals.partial_delivery_text, newStreak, newStreak, format))
                    builder.setStyle(style)
                    // Re-posting with the same id updates the existing notification without
                    // alerting again.
                    builder.setOnlyAlertOnce(true)
                    builder.setAutoCancel(true)
                    val notification = builder.build()
                    val dispatcher = NotificationManagerCompat.from(context)
                    dispatcher.notify(4031 + logCategory.ordinal, notification)
                }
            }
        }
    }

    @JvmStatic
    fun handleReceiveResult(context: Context, z: Boolean) {
        val prefs = context.getSharedPreferences("life_dashboard_prefs", 0)
        if (z) {
            if (prefs.getInt("sync_failure_streak_RECEIVE", 0) > 0) {
                val edit = (prefs.edit())
                edit.putInt("sync_failure_streak_RECEIVE", 0)
                edit.apply()
                NotificationManagerCompat.from(context).cancel(null, 4011)
            }
        } else {
            // The count is incremented and saved even when notifications are disabled or the
            // permission is missing, so the streak keeps growing silently.
            val i2 = (prefs.getInt("sync_failure_streak_RECEIVE", 0) + 1)
            val edit2 = (prefs.edit())
            edit2.putInt("sync_failure_streak_RECEIVE", i2)
            edit2.apply()
            if (context.getSharedPreferences("life_dashboard_prefs", 0).getBoolean("failure_notifications_enabled", true)) {
                val threshold2 = (context.getSharedPreferences("life_dashboard_prefs", 0).getInt("failure_notification_threshold", 3))
                val intValue3 = (if (threshold2 >= 1) threshold2 else 1)
                if (i2 % intValue3 == 0 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    createSyncFailureChannel(context)
                    val builder = NotificationCompat.Builder(context, "sync_failures")
                    builder.setSmallIcon(android.R.drawable.stat_notify_error)
                    builder.setContentTitle(context.getString(R.string.receive_failing_title))
                    builder.setContentText(context.getResources().getQuantityString(R.plurals.receive_failing_text, i2, i2))
                    builder.setAutoCancel(true)
                    val notification = builder.build()
                    NotificationManagerCompat.from(context).notify(4011, notification)
                }
            }
        }
    }

    @JvmStatic
    fun handleSyncFailure(context: Context, logCategory: LogCategory, z: Boolean, str: String?) {
        val prefs = context.getSharedPreferences("life_dashboard_prefs", 0)
        val name = "sync_failure_streak_${logCategory.name}"
        if (z) {
            if (prefs.getInt(name, 0) > 0) {
                prefs.edit().putInt(name, 0).apply()
                NotificationManagerCompat.from(context).cancel(null, 4001 + logCategory.ordinal)
            }
        } else {
            val i3 = (prefs.getInt(name, 0) + 1)
            prefs.edit().putInt(name, i3).apply()
            if (context.getSharedPreferences("life_dashboard_prefs", 0).getBoolean("failure_notifications_enabled", true)) {
                val threshold3 = (context.getSharedPreferences("life_dashboard_prefs", 0).getInt("failure_notification_threshold", 3))
                val intValue4 = (if (threshold3 >= 1) threshold3 else 1)
                if (i3 % intValue4 == 0 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    createSyncFailureChannel(context)
                    val body = context.getResources().getQuantityString(R.plurals.sync_failing_text, i3, i3)
                    // A null error leaves the message as the count text alone.
                    val errorDetail2 = if (str != null) " " + context.getString(R.string.sync_failing_last_error, str) else ""
                    val message = (body + errorDetail2)
                    val builder = NotificationCompat.Builder(context, "sync_failures")
                    builder.setSmallIcon(android.R.drawable.stat_notify_error)
                    builder.setContentTitle(context.getString(R.string.sync_failing_title, getTitle(context, logCategory)))
                    builder.setContentText(message)
                    val style = NotificationCompat.BigTextStyle()
                    style.bigText(message)
                    builder.setStyle(style)
                    builder.setAutoCancel(true)
                    val notification = builder.build()
                    val dispatcher = NotificationManagerCompat.from(context)
                    dispatcher.notify(4001 + logCategory.ordinal, notification)
                }
            }
        }
    }

    @JvmStatic
    @Throws(RequestException::class)
    fun simulateAddUseCases(e: CameraRequest, sm1: SessionState, m: FeatureGroup) {
        val holder = cameraUseCaseAdapterProvider
        if (holder != null) {
            val cameraId = e.cameraId()
            val camera = (holder.cameraProvider as CameraProvider).getCamera(cameraId)
            val adapterInfo = AdapterInfo(camera.cameraInfo(), ConfigDefaults.standard)
            val options = CompositionOptions.DEFAULT
            val adapter = MessageScheduler(camera, null, adapterInfo, null, options, options, holder.coordinator as Coordinator, holder.surfaceManager as SurfaceManager, holder.configFactory as ConfigFactory)
            synchronized(adapter.lock) {}
            val effects = sm1.effects as List<*>
            synchronized(adapter.lock) {
                adapter.effects = effects
            }
            synchronized(adapter.lock) {}
            val frameRateRange = sm1.frameRateRange as Range<*>
            synchronized(adapter.lock) {
                adapter.frameRateRange = frameRateRange
            }
            val useCasesToAdd = sm1.useCasesToAdd as List<*>
            Internals.logDebug("CameraUseCaseAdapter", "simulateAddUseCases: appUseCasesToAdd = $useCasesToAdd, featureGroup = $m")
            val layout: StreamLayout = synchronized(adapter.lock) {
                val cameraState = adapter.cameraState
                val settings = adapter.cameraSettings
                // Both the primary state and the secondary state, when present, get the adapter's
                // settings before the layout is computed.
                cameraState.setConfig(settings)
                val secondaryState = adapter.secondaryCameraState
                if (secondaryState != null) {
                    secondaryState.setConfig(settings)
                }
                // The ordered set keeps existing use cases first and drops any added use case
                // already present.
                val useCases = LinkedHashSet<Any?>(adapter.appUseCases)
                useCases.addAll(useCasesToAdd)
                val map = MessageScheduler.prepareFeatures(useCases, m)
                try {
                    adapter.computeLayout(useCases, adapter.secondaryCameraState != null)
                } catch (e8: IllegalArgumentException) {
                    throw RequestException(e8)
                } finally {
                    // Runs on success and failure alike, so the features changed by
                    // `prepareFeatures` are always restored.
                    MessageScheduler.restoreFeatures(map)
                }
            }
        } else {
            Logger2.fail("mCameraUseCaseAdapterProvider must be initialized first!")
        }
    }

    @JvmStatic
    fun textToValue(s: String): FieldValue {
        val newBuilder = FieldValue.newBuilder()
        newBuilder.copyOnWrite()
        (newBuilder.instance as FieldValue).setTextValue(s)
        return newBuilder.build() as FieldValue
    }

    @JvmStatic
    fun truncateAtName(i: Int): String = when(i) {
        1 -> "Clip"
        2 -> "Ellipsis"
        3 -> "Visible"
        4 -> "StartEllipsis"
        5 -> "MiddleEllipsis"
        else -> "Invalid"
    }

    @JvmStatic
    fun createInsetText(i: Int, s: String): InsetText {
        // The insets are zero on all four edges; only `s` is carried into the result.
        return InsetText(EdgeInsets(0, 0, 0, 0), s)
    }
}
