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
            case 5:
                {
                    AppUsageRecord appUsage = (AppUsageRecord) primary;
                    String emptyName = (String) secondary;
                    UsageStats stats = (UsageStats) tertiary;
                    UiModifier rowModifier = (UiModifier) firstObject;
                    Composer composer = (Composer) secondObject;
                    int dirty = (Integer) thirdObject;
                    rowModifier.getClass();
                    // Bits 1 and 2 of dirty hold the rowModifier change state. If the caller did
                    // not supply it, the composer computes it here: 4 means changed, 2 means same.
                    if ((dirty & 6) == 0) {
                        dirty |= composer.f(rowModifier) ? 4 : 2;
                    }
                    // Unlike the other cases, the mask 0x13 against 18 also includes the
                    // rowModifier bits, so a new modifier forces recomposition.
                    if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
                        if (appUsage != null) {
                            composer.X(-977454408);
                            Object[] args = new Object[2];
                            args[0] = emptyName;
                            Object[] innerArgs = new Object[2];
                            // durationMs is cut to whole minutes before formatting. For example,
                            // 125000 ms becomes 2.
                            String duration = LifeDashboardUi.formatDuration(appUsage.durationMs / 60000L, composer);
                            innerArgs[0] = appUsage.label;
                            innerArgs[1] = duration;
                            // The text is nested key-value pairs: emptyName paired with (label
                            // paired with duration). It serves as the accessibility description
                            // for the whole column.
                            args[1] = ResourceText.formatted(R.string.ld_key_value, innerArgs, composer);
                            String description = ResourceText.formatted(R.string.ld_key_value, args, composer);
                            boolean descriptionChanged = composer.f(description);
                            Object rememberedSemantics = composer.K();
                            if (descriptionChanged || rememberedSemantics == empty) {
                                rememberedSemantics = new ErrorCallback(description, (byte) 25);
                                composer.i0(rememberedSemantics);
                            }
                            UiModifier columnModifier = SemanticsMods.replaceSemantics(rowModifier, (ValueFunction) rememberedSemantics);
                            LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(ComposeSupport.TOP, DispatcherKeys.START, composer, 0);
                            int keyHash = Long.hashCode(composer.T);
                            LocalsMap locals = composer.l();
                            UiModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                            NodeSetters.INSTANCE.getClass();
                            composer.b0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.l0();
                            }
                            NodeSetter setMeasurePolicy = DispatcherKeys.SET_MEASURE_POLICY;
                            HealthDataFlows.set(setMeasurePolicy, composer, columnPolicy);
                            NodeSetter setLocals = DispatcherKeys.SET_LOCALS;
                            HealthDataFlows.set(setLocals, composer, locals);
                            Integer keyHashValue = keyHash;
                            NodeSetter setKeyHash = DispatcherKeys.SET_KEY_HASH;
                            HealthDataFlows.set(setKeyHash, composer, keyHashValue);
                            HealthDataFlows.syncNode(composer);
                            NodeSetter setModifier = DispatcherKeys.SET_MODIFIER;
                            HealthDataFlows.set(setModifier, composer, materialized);
                            // Builds a row inside the column. It must be closed by the first
                            // p(true) before the label text, and the second p(true) closes the
                            // column.
                            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(6.0F, true, new AlignmentLambda((byte) 3)), DispatcherKeys.CENTER_VERTICAL, composer, 54);
                            int rowKeyHash = Long.hashCode(composer.T);
                            LocalsMap rowLocals = composer.l();
                            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, modifier);
                            composer.b0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.l0();
                            }
                            HealthDataFlows.set(setMeasurePolicy, composer, rowPolicy);
                            HealthDataFlows.set(setLocals, composer, rowLocals);
                            NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                            HealthDataFlows.set(setModifier, composer, rowMaterialized);
                            ScreenTimeSection.AppIcon(appUsage.packageName, 22, composer, 48);
                            LifeDashboardUi.Caption(duration, composer, 0);
                            composer.p(true);
                            TypeStyle labelStyle = TypeScale.LABEL;
                            TextViews.Text(emptyName, null, ((ColorPalette) composer.j(PaletteLocals.CURRENT)).muted, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            composer.X(-976773586);
                            String headerValue;
                            // With no record and no stats, a dash is shown. If stats exist but no
                            // record was picked, the "none" string is used instead. Only the dash
                            // branch opens its own group here.
                            if (stats == null) {
                                composer.X(-976724966);
                                composer.p(false);
                                headerValue = "-";
                            } else {
                                headerValue = GroupedStrings.stringInGroup(composer, 1492513719, R.string.dashboard_none, composer, false);
                            }
                            // Shifts the rowModifier dirty bits from 1..2 into the 7..9 bits
                            // expected by the third parameter of SectionHeader.
                            LifeDashboardUi.SectionHeader(headerValue, emptyName, rowModifier, composer, dirty << 6 & 0x380);
                            composer.p(false);
                        }
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            // The default kind (the server certificates list) moved to ServerTrustList.
        }
    }
}
