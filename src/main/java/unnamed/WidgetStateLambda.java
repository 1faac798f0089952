/*
 * Composable content with two modes chosen by the constructor. Tag 0 shows a text button whose
 * click handler is a ContextLambda remembered per context. Tag 1 draws the sync widget background.
 * For the widget, the snapshot is reloaded from context each time the refresh tick changes.
 * WidgetParams are rebuilt in a second remembered slot keyed on the same tick: package name,
 * layout-direction flag, localized record count and plural, last-sync text, status string, button
 * text and five colors. When the composer says no work is needed, the group is skipped.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.calvatec.lifedashboard.R;

import java.text.NumberFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class WidgetStateLambda implements Function2 {

    public final byte $arity;
    public final Context $context;

    /**
     * syncInput is not stored; it only selects tag 1.
     */
    public WidgetStateLambda(Context context, SyncInput syncInput) {
        this.$arity = (byte) 1;
        this.$context = context;
    }

    public WidgetStateLambda(Context context) {
        this.$arity = (byte) 0;
        this.$context = context;
    }

    @Override
    public Object invoke(Object obj, Object changed) {
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Empty;
        Context context = this.$context;
        if ($arity == 0) {
            Composer composer = (Composer) obj;
            int changedFlags = (Integer) changed;
            // shouldExecute gets bit 0 of changed and whether bits 0 and 1 together differ from 2;
            // if it says no, the group is skipped.
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                String label = StringResources.stringResource(R.string.scan_permission_open_settings, composer);
                boolean contextChanged = composer.changedInstance(context);
                Object onClick = composer.rememberedValue();
                // A new ContextLambda is made only when context changed or the slot still holds
                // Composer.Empty; otherwise the remembered one is reused.
                if (contextChanged || onClick == empty) {
                    onClick = new ContextLambda(context, (byte) 6);
                    composer.updateRememberedValue(onClick);
                }
                ButtonComposables.TextButton(label, null, (Function0) onClick, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) changed;
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            MutableStateFlow stateFlow = WidgetSyncState.syncState;
            StateFlow refreshTicks = WidgetSyncState.refreshTicks;
            // Refresh ticks are read as State, starting from the flow's current value; a new tick
            // value makes both changed(...) checks below return true.
            State flowValue = LifecycleFlows.collectAsState(refreshTicks, refreshTicks.getValue(), composer, 0, 0);
            // The snapshot is reloaded only on first composition or when the tick value changed.
            boolean changed2 = composer.changed(((Number) flowValue.getValue()).intValue());
            Object nextSlotValue = composer.rememberedValue();
            if (changed2 || nextSlotValue == empty) {
                nextSlotValue = WidgetSyncState.load(context, null);
                composer.updateRememberedValue(nextSlotValue);
            }
            WidgetSyncSnapshot snapshot = (WidgetSyncSnapshot) nextSlotValue;
            // The same tick is checked again for the params slot, so params are rebuilt whenever
            // the snapshot is reloaded.
            boolean changed3 = composer.changed(((Number) flowValue.getValue()).intValue());
            Object nextSlotValue2 = composer.rememberedValue();
            if (changed3 || nextSlotValue2 == empty) {
                String packageName = context.getPackageName();
                packageName.getClass();
                // rtl is true whenever the app's configured layout direction differs from the
                // system's.
                boolean rtl = context.getResources().getConfiguration().getLayoutDirection() != Resources.getSystem().getConfiguration().getLayoutDirection();
                // The count is formatted for the default locale with grouping, for example 1234 as
                // "1,234" in an English locale, and the plural form is chosen from the same count.
                String recordsText = NumberFormat.getIntegerInstance().format(Integer.valueOf(snapshot.recordsToday));
                recordsText.getClass();
                String quantityString = context.getResources().getQuantityString(R.plurals.widget_records_today, snapshot.recordsToday);
                quantityString.getClass();
                String formattedDate;
                if (snapshot.lastSyncAt != null) {
                    long lastSyncAt = snapshot.lastSyncAt.longValue();
                    SyncInputCompanion companion = SyncInput.Companion;
                    // The sync instant is turned into a date in the system default zone before it
                    // is compared with today's date in that zone.
                    LocalDate today = LocalDate.now();
                    ZoneId systemDefault = ZoneId.systemDefault();
                    companion.getClass();
                    // Show only the time when the last sync happened today
                    boolean isFresh = Intrinsics.areEqual(Instant.ofEpochMilli(lastSyncAt).atZone(systemDefault).toLocalDate(), today);
                    String timeText;
                    if (isFresh) {
                        timeText = DateFormat.getTimeFormat(context).format(new Date(lastSyncAt));
                    } else {
                        timeText = DateUtils.formatDateTime(context, lastSyncAt, 65560);
                    }
                    // A failed sync always uses the failure string; for a successful one,
                    // freshness picks "synced at" or "synced on".
                    if (!snapshot.lastSyncSucceeded) {
                        formattedDate = context.getString(R.string.ld_home_failed_time, timeText);
                        formattedDate.getClass();
                    } else if (isFresh) {
                        formattedDate = context.getString(R.string.widget_synced_at, timeText);
                        formattedDate.getClass();
                    } else {
                        formattedDate = context.getString(R.string.widget_synced_on, timeText);
                        formattedDate.getClass();
                    }
                } else {
                    // With no recorded sync, this text is used and the status string below stays
                    // null.
                    formattedDate = context.getString(R.string.widget_no_syncs);
                    formattedDate.getClass();
                }
                PipelineStatus status;
                // No timestamp gives NEVER; otherwise the success flag picks SUCCEEDED or FAILED.
                // The same rule is computed again at the WidgetBackground call.
                if (snapshot.lastSyncAt == null) {
                    status = PipelineStatus.NEVER;
                } else if (snapshot.lastSyncSucceeded) {
                    status = PipelineStatus.SUCCEEDED;
                } else {
                    status = PipelineStatus.FAILED;
                }
                status.getClass();
                Number num;
                switch (status) {
                    case NEVER:
                        num = null;
                        break;
                    case SUCCEEDED:
                        num = R.string.widget_last_sync_succeeded;
                        break;
                    case FAILED:
                        num = R.string.widget_last_sync_failed;
                        break;
                    default:
                        // Reached only for a status outside the three cases; noWhenBranchMatched
                        // is called and null is returned if it does not throw.
                        UnreachableUtils.noWhenBranchMatched();
                        return null;
                }
                String string = num != null ? context.getString(num.intValue()) : null;
                String string3 = context.getString(R.string.sync_now);
                string3.getClass();
                // Colors and strings are resolved from resources only when this slot is rebuilt,
                // on first composition or a new tick.
                WidgetParams params = new WidgetParams(packageName, rtl, recordsText, quantityString, formattedDate, string, string3, SyncInput.colorOf(context, R.color.widget_accent), SyncInput.colorOf(context, R.color.widget_accent_text), SyncInput.colorOf(context, R.color.widget_warning), SyncInput.colorOf(context, R.color.widget_flat), SyncInput.colorOf(context, R.color.widget_on_accent));
                // The new params are stored in the slot and used directly in this pass.
                composer.updateRememberedValue(params);
                nextSlotValue2 = params;
            }
            WidgetComposables.INSTANCE.WidgetBackground(snapshot.lastSyncAt == null ? PipelineStatus.NEVER : snapshot.lastSyncSucceeded ? PipelineStatus.SUCCEEDED : PipelineStatus.FAILED, (WidgetParams) nextSlotValue2);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
