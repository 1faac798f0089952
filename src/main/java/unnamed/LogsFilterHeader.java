/*
 * Draws the head of the logs list as one column: the status filter tabs with the count of failed
 * entries, a spacer, a divider, and a no-match line when the filtered list is empty. The three
 * constructor values are the full log list, the mutable filter state and the already filtered
 * entries, and invoke casts them back on every call. A tab click writes the chosen filter into the
 * shared state, and that changes what the caller filters next. The node setup, the group starts
 * and the group ends must stay paired and in order, or the composer's groups go out of step.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.WebhookLog;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The head of the logs list, moved here from ScreenContent (kind 3, where R8 had merged it with
 * other bodies): the status filter tabs with the count of failed entries, a divider, and a line
 * when no entry passes the filter. primary is the log, secondary the filter state, tertiary the
 * entries that the filter shows.
 */
public final class LogsFilterHeader implements Function3 {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * The values are untyped. invoke expects a List, a MutableState holding a LogStatusFilter, and
     * a List, in that order, and a wrong type fails with a ClassCastException there.
     */
    public LogsFilterHeader(Object primaryObject, Object secondaryObject, Object tertiaryObject) {
        this.primary = primaryObject;
        this.secondary = secondaryObject;
        this.tertiary = tertiaryObject;
    }

    @Override
    public final Object invoke(Object firstObject, Object secondObject, Object thirdObject) {
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Object empty = Composer.Empty;
        Unit unit = Unit.INSTANCE;
        List logs = (List) primary;
        MutableState logsForFilter = (MutableState) secondary;
        List visibleLogs = (List) tertiary;
        Object itemScope = firstObject;
        Composer composer = (Composer) secondObject;
        int changed = (Integer) thirdObject;
        // A null item scope throws a NullPointerException here; the scope is not used otherwise.
        itemScope.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, Alignments.Start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            // Starts a column node. inserting is true while inserting, so a new node is
            // created; otherwise the existing one is reused. The setters that follow
            // must run in this order before any children.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            UpdateHelpers.set(DispatcherKeys.setMeasurePolicy, composer, columnPolicy);
            UpdateHelpers.set(DispatcherKeys.setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            UpdateHelpers.set(DispatcherKeys.setKeyHash, composer, keyHashValue);
            UpdateHelpers.markUpdated(composer);
            UpdateHelpers.set(DispatcherKeys.setModifier, composer, materialized);
            // The filter is read once, so the tabs show the value that is current during this
            // composition.
            LogStatusFilter filter = (LogStatusFilter) logsForFilter.getValue();
            int failedCount;
            // Counts logs whose status passes the Failed filter, no matter which
            // filter is active. An empty list gives 0 without iterating.
            if (logs.isEmpty()) {
                failedCount = 0;
            } else {
                Iterator iterator = logs.iterator();
                failedCount = 0;
                while (iterator.hasNext()) {
                    WebhookLog log = (WebhookLog) iterator.next();
                    // Counting stops with an overflow error if the count wraps past
                    // Integer.MAX_VALUE.
                    if (LogStatusFilter.Failed.includes(log) && ++failedCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // The select callback is rebuilt only when the filter state object changes or nothing
            // is remembered yet. Otherwise FilterTab gets the same instance on every
            // recomposition.
            boolean filterChanged = composer.changed(logsForFilter);
            Object rememberedSelect = composer.rememberedValue();
            if (filterChanged || rememberedSelect == empty) {
                // DispatchFunction4 kind 6 there: the tab chosen becomes the filter.
                rememberedSelect = (Function1) selected -> {
                    logsForFilter.setValue((LogStatusFilter) selected);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedSelect);
            }
            // The failed count comes from the full list, so it does not follow the active filter;
            // for example, 5 entries with 2 failures show 2 under All, Sent and Failed.
            DashboardUi2.FilterTab(filter, failedCount, (Function1) rememberedSelect, composer, 0);
            UiComponents.HeightSpacer(10.0F, composer, 6);
            Dividers.divider(null, null, composer, 0, 1);
            // An empty visible list shows the no-match text. Both branches still open
            // a group, and the single endGroup(false) after them closes it.
            if (visibleLogs.isEmpty()) {
                composer.startReplaceGroup(-2022882700);
                LazyFactory.sectionText(StringResources.stringResource(R.string.ld_logs_no_match, composer), null, 0L, 12.0F, null, composer, 3072, 22);
            } else {
                composer.startReplaceGroup(1715205324);
            }
            composer.endGroup(false);
            // endGroup(true) closes the column node opened by startNode above.
            composer.endGroup(true);
        } else {
            // Nothing needs recomposing, so the body is skipped and the earlier content stays.
            composer.skipToGroupEnd();
        }
        // Returns Unit on both the composing path and the skipping path.
        return unit;
    }
}
