package unnamed;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ServerTrust;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One Function3 shared by several composable bodies and one callback. caseIndex picks the body,
 * and the three captured objects are cast differently in each case. The selector and the capture
 * order must agree with the case that reads them.
 */
public final class ScreenContent implements Function3 {
    public final byte caseIndex;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ScreenContent(Object primaryObject, Object secondaryObject, Object tertiaryObject, byte selector) {
        this.caseIndex = selector;
        this.primary = primaryObject;
        this.secondary = secondaryObject;
        this.tertiary = tertiaryObject;
    }

    @Override
    public final Object invoke(Object firstObject, Object secondObject, Object thirdObject) {
        // The fields are copied into locals once, so every case below reads the same captured
        // values.
        byte caseIndex = this.caseIndex;
        NodeFactory nodeFactory = LayoutNodes.FACTORY;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        EmptyMarker empty = ComposerKeys.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (caseIndex) {
            case 0:
                {
                    fw queue = (fw) secondary;
                    PendingSend entry = (PendingSend) tertiary;
                    Throwable throwable = (Throwable) firstObject;
                    ExecutionContext scope = (ExecutionContext) thirdObject;
                    // NONE means no element was taken from the channel, so there is nothing to
                    // report as undelivered. Any other value is handed back along with the pending
                    // send's context.
                    if (primary != ChannelSymbols.NONE) {
                        HealthSourceProvider.notifyUndelivered(queue.t, primary, entry.context);
                    }
                    return unit;
                }
            // Kind 1 (the data resolution list) moved to DataResolutionContent, kind 2 (the
            // resolution chips of a series type) to IntervalChips.
            case 3:
                {
                    List logs = (List) primary;
                    MutableState logsForFilter = (MutableState) secondary;
                    List visibleLogs = (List) tertiary;
                    ItemScope itemScope = (ItemScope) firstObject;
                    Composer composer = (Composer) secondObject;
                    int changed = (Integer) thirdObject;
                    itemScope.getClass();
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(ComposeSupport.TOP, DispatcherKeys.START, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        LocalsMap locals = composer.l();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        NodeSetters.INSTANCE.getClass();
                        // Starts a column node. S is true while inserting, so a new node is
                        // created; otherwise the existing one is reused. The setters that follow
                        // must run in this order before any children.
                        composer.b0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        HealthDataFlows.set(DispatcherKeys.SET_MEASURE_POLICY, composer, columnPolicy);
                        HealthDataFlows.set(DispatcherKeys.SET_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        HealthDataFlows.set(DispatcherKeys.SET_KEY_HASH, composer, keyHashValue);
                        HealthDataFlows.syncNode(composer);
                        HealthDataFlows.set(DispatcherKeys.SET_MODIFIER, composer, materialized);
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
                                AppUsageRecordLog log = (AppUsageRecordLog) iterator.next();
                                // Counting stops with an overflow error if the count wraps past
                                // Integer.MAX_VALUE.
                                if (LogStatusFilter.Failed.includes(log.status) && ++failedCount < 0) {
                                    ConditionUtils.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        boolean filterChanged = composer.f(logsForFilter);
                        Object rememberedSelect = composer.K();
                        if (filterChanged || rememberedSelect == empty) {
                            rememberedSelect = new DispatchFunction4(logsForFilter, (byte) 6);
                            composer.i0(rememberedSelect);
                        }
                        DashboardUi.FilterTab(filter, failedCount, (ValueFunction) rememberedSelect, composer, 0);
                        UiComponents.VerticalSpace(10.0F, composer, 6);
                        UiComponents.SectionDivider(null, composer, 0);
                        // An empty visible list shows the no-match text. Both branches still open
                        // a group, and the single p(false) after them closes it.
                        if (visibleLogs.isEmpty()) {
                            composer.X(-2022882700);
                            LazyFactory.Paragraph(ResourceText.string(R.string.ld_logs_no_match, composer), null, 0L, 12.0F, null, composer, 3072, 22);
                        } else {
                            composer.X(1715205324);
                        }
                        composer.p(false);
                        // p(true) closes the column node opened by b0 above.
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            // Kind 4 (the app filter of the screen time apps screen) moved to ScreenTimeAppsContent.
            // Kind 5 (the top app card of the screen time home) moved to TopAppCardLambda.
            // The default kind (the server certificates list) moved to ServerTrustList.
        }
    }
}
