package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.KeyEvent;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LdActions;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class DashboardUi {
    public static VectorImage cachedImage;

    /**
     * Large single-metric card: a MetricDetail at the big text size and chart height, filling the
     * width.
     */
    public static final void MetricCard(final MetricSeries series, final int index, final Function0 onClick, final Composer composer, final int changed) {
        composer.startRestartGroup(1442445745);
        // Two bits per argument: 4 = changed, 2 = unchanged.
        int dirty = (changed & 0x6) == 0x0 ? ((((changed & 0x8) == 0x0) ? composer.changed(series) : composer.changedInstance(series)) ? 4 : 2) | changed : changed;
        if ((changed & 0x30) == 0x0) {
            dirty |= (composer.changedInt(index) ? 32 : 16);
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= (composer.changedInstance(onClick) ? 256 : 128);
        }
        // The body runs unless every argument pair is marked unchanged (binary 10 in each of the
        // three pairs, 0x92) and no forced recomposition is requested. Otherwise the group is
        // skipped and the earlier output is kept.
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 146)) {
            // The flags pass the series state through unchanged (dirty & 0xE) and shift the
            // onClick pair from 0x180 up to 0x180000, which is MetricDetail's seventh slot. For
            // example, onClick unchanged is 128, and 128 << 12 = 524288, the value MetricDetail
            // itself uses for "unchanged". The constant 0x361B8 marks the literal sizes as static.
            MetricDetail(series, UiRes.sp(44), UiRes.sp(48), UiRes.em(-0.6), 44.0f, 8.0f, onClick, CoroutineUtils.withIndex(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), index), composer, (0x361B8 | (dirty & 0xE) | (dirty << 12 & 0x380000)));
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateRecord record = composer.endRestartGroup();
        if (record != null) {
            // The restarter is given the caller's original changed flags rather than dirty, so a
            // restart recomputes the change state from scratch.
            record.callback = new MetricRestarter(series, index, onClick, changed, (byte) 0);
        }
    }

    /**
     * Shown when there are no metrics: the record count in large text with a caption, tappable as
     * a whole.
     */
    public static final void RecordsLabel(final int recordCount, final int index, final Function0 onClick, final Composer composer, final int changed) {
        composer.startRestartGroup(750506551);
        int dirty = changed;
        if ((changed & 0x6) == 0x0) {
            dirty = ((composer.changedInt(recordCount) ? 4 : 2) | changed);
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composer.changedInt(index) ? 32 : 16);
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= (composer.changedInstance(onClick) ? 256 : 128);
        }
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 146)) {
            final EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The tap action and the index tag go on the whole column, so the number and the
            // caption share one target.
            final UiModifier modifier = CoroutineUtils.withIndex(ClickModifiers.applyTapAction(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), false, null, new UiRole(0), onClick, 11), index);
            final ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, DispatcherKeys.alignStart, composer, 0);
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final LocalMap localMap = composer.currentLocalMap();
            final UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.nodeConstructor);
            }
            else {
                composer.useNode();
            }
            HealthDataFlows.update(DispatcherKeys.setMeasurePolicy, composer, columnPolicy);
            HealthDataFlows.update(DispatcherKeys.setLocalMap, composer, localMap);
            final Integer keyHash = hashCode;
            HealthDataFlows.update(DispatcherKeys.setKeyHash, composer, keyHash);
            HealthDataFlows.finishKeyHash(composer);
            HealthDataFlows.update(DispatcherKeys.setModifier, composer, materialized);
            final String countText = TimeFormat.formatInt(recordCount);
            final UiModifier fullWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f);
            final TextTheme theme = TextStyles.theme;
            final TextStyleSpec countStyle = TextStyles.styleOf(UiRes.sp(44), FontWeights.bold, UiRes.sp(48), UiRes.em(-0.6));
            final CompositionKey palette = PaletteLocals.localPalette;
            TextViews.text(countText, fullWidth, ((ColorPalette) composer.consume(palette)).text, 0L, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 48, 0, 131064);
            // The singular string is used only when the count is exactly 1. Zero and every other
            // count use the plural form.
            final String label = UiRes.stringResource(((recordCount == 1) ? R.string.ld_today_record : R.string.dashboard_records), composer);
            final TextStyleSpec captionStyle = TextStyles.caption;
            TextViews.text(label, null, ((ColorPalette) composer.consume(palette)).muted, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateRecord record = composer.endRestartGroup();
        if (record != null) {
            record.callback = new RecordsLabelRestarter(recordCount, index, onClick, changed);
        }
    }

    /**
     * Value text, unit caption and sparkline for one series. The whole column is exposed as a
     * single accessibility node.
     */
    public static final void MetricDetail(final MetricSeries series, final long fontSize, final long lineHeight, final long letterSpacing, final float chartHeight, final float chartTopPadding, final Function0 onClick, final UiModifier modifier, final Composer composer, final int changed) {
        composer.startRestartGroup(-1129179263);
        int dirty = changed;
        if ((changed & 0x6) == 0x0) {
            dirty = ((((changed & 0x8) == 0x0) ? composer.changed(series) : composer.changedInstance(series)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composer.changedLong(fontSize) ? 32 : 16);
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= (composer.changedLong(lineHeight) ? 256 : 128);
        }
        if ((changed & 0xC00) == 0x0) {
            dirty |= (composer.changedLong(letterSpacing) ? 2048 : 1024);
        }
        if ((changed & 0x6000) == 0x0) {
            dirty |= (composer.changedFloat(chartHeight) ? 16384 : 8192);
        }
        if ((0x30000 & changed) == 0x0) {
            dirty |= (composer.changedFloat(chartTopPadding) ? 131072 : 65536);
        }
        if ((0x180000 & changed) == 0x0) {
            dirty |= (composer.changedInstance(onClick) ? 1048576 : 524288);
        }
        if ((changed & 0xC00000) == 0x0) {
            dirty |= (composer.changed(modifier) ? 8388608 : 4194304);
        }
        // 0x492492 is "unchanged" in all eight argument pairs. Any other combination runs the
        // body.
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x492493) != 0x492492)) {
            final List points = series.points;
            final MetricKind kind = series.type;
            // The headline value is the last point in the list.
            final String valueText = formatValue(series, ((MetricPoint) JoinUtils.last(points)).value, composer);
            int labelRes;
            switch (kind) {
                case STEPS:
                    labelRes = R.string.data_type_steps;
                    break;
                case SLEEP:
                    labelRes = R.string.data_type_sleep;
                    break;
                case RESTING_HEART_RATE:
                    labelRes = R.string.ld_today_rest_bpm;
                    break;
                case WEIGHT:
                    // Pounds in the countries that still use imperial weight.
                    labelRes = ArrayUtils.setOf(new String[]{"US", "LR", "MM"}).contains(Locale.getDefault().getCountry())
                            ? R.string.ld_today_lb : R.string.ld_today_kg;
                    break;
                default:
                    // Any unexpected kind ends here without drawing anything.
                    UnreachableUtils.noBranchMatched();
                    return;
            }
            final String unitLabel = UiRes.stringResource(labelRes, composer);
            String shownValue;
            if (kind == MetricKind.WEIGHT) {
                // Each branch opens its own replace group with a distinct key, even when empty.
                // This keeps the slot layout stable when the kind switches between weight and the
                // others.
                composer.startReplaceGroup(1485465792);
                shownValue = UiRes.formatResource(R.string.ld_today_weight_value, new Object[] { valueText, unitLabel }, composer);
                composer.endGroup(false);
            }
            else {
                // The group is left empty on purpose: it only reserves a distinct slot for the
                // non-weight branch.
                composer.startReplaceGroup(1485467943);
                composer.endGroup(false);
                shownValue = valueText;
            }
            // The spoken text is the type name, the shown value, and a trend phrase built from the
            // series minimum, maximum and latest value. All three use the same formatting as the
            // visible text.
            final String spoken = UiRes.formatResource(R.string.ld_today_spoken, new Object[] { UiRes.stringResource(kind.getDataType().getDisplayNameRes(), composer), shownValue, UiRes.formatResource(R.string.ld_today_trend, new Object[] { formatValue(series, JoinUtils.minOf(series.values()), composer), formatValue(series, JoinUtils.maxOf(series.values()), composer), valueText }, composer) }, composer);
            final UiModifier clickable = ClickModifiers.applyTapAction(modifier, false, null, new UiRole(0), onClick, 11);
            // The semantics setter is rebuilt only when the spoken text changes. Otherwise the
            // remembered instance is reused and the modifier stays equal across recompositions.
            final boolean spokenChanged = composer.changed(spoken);
            Object semantics = composer.rememberedValue();
            if (spokenChanged || semantics == ComposerEmpty.empty) {
                semantics = new SemanticsSetter(spoken, (byte) 6);
                composer.updateRememberedValue(semantics);
            }
            // Clearing child semantics means a screen reader announces only the combined
            // description, not each text separately.
            final UiModifier described = SemanticsModifiers.clearAndSetSemantics(clickable, (Function1) semantics);
            final ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, DispatcherKeys.alignStart, composer, 0);
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final LocalMap localMap = composer.currentLocalMap();
            final UiModifier materialized = ModifierMaterializer.materialize(composer, described);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.nodeConstructor);
            }
            else {
                composer.useNode();
            }
            HealthDataFlows.update(DispatcherKeys.setMeasurePolicy, composer, columnPolicy);
            HealthDataFlows.update(DispatcherKeys.setLocalMap, composer, localMap);
            final Integer keyHash = hashCode;
            HealthDataFlows.update(DispatcherKeys.setKeyHash, composer, keyHash);
            HealthDataFlows.finishKeyHash(composer);
            HealthDataFlows.update(DispatcherKeys.setModifier, composer, materialized);
            final EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            final UiModifier fullWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f);
            final TextTheme theme = TextStyles.theme;
            final TextStyleSpec valueStyle = TextStyles.styleOf(fontSize, FontWeights.bold, lineHeight, letterSpacing);
            final CompositionKey palette = PaletteLocals.localPalette;
            TextViews.text(valueText, fullWidth, ((ColorPalette) composer.consume(palette)).text, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 48, 0, 131064);
            final TextStyleSpec captionStyle = TextStyles.caption;
            TextViews.text(unitLabel, null, ((ColorPalette) composer.consume(palette)).muted, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
            // Shifting dirty right by 3 moves chartHeight's pair from 0xE000 to 0x1C00, the height
            // slot of the sparkline call.
            ErrorMessages.sparkline(series.values(), Paddings.padding(emptyModifier, 0.0f, chartTopPadding, 0.0f, 0.0f, 13), 0L, chartHeight, composer, dirty >> 3 & 0x1C00);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateRecord record = composer.endRestartGroup();
        if (record != null) {
            record.callback = new MetricDetailRestarter(series, fontSize, lineHeight, letterSpacing, chartHeight, chartTopPadding, onClick, modifier, changed);
        }
    }

    /**
     * Lays out the metrics as a grid of rows. Each cell is tagged with its running index, which
     * starts at firstIndex.
     */
    public static final void MetricColumns(final List metrics, final int firstIndex, final Function0 onClick, final Composer composer, final int changed) {
        final NodeSetter modifierSetter = DispatcherKeys.setModifier;
        final NodeSetter keyHashSetter = DispatcherKeys.setKeyHash;
        final NodeSetter localMapSetter = DispatcherKeys.setLocalMap;
        final NodeSetter policySetter = DispatcherKeys.setMeasurePolicy;
        composer.startRestartGroup(-957967039);
        int dirty = changed;
        if ((changed & 0x6) == 0x0) {
            dirty = ((((changed & 0x8) == 0x0) ? composer.changed(metrics) : composer.changedInstance(metrics)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composer.changedInt(firstIndex) ? 32 : 16);
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= (composer.changedInstance(onClick) ? 256 : 128);
        }
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 146)) {
            // Compact widths get one column, all others two.
            final int columns = (LazyFactory.isCompactWidth(composer) ? 1 : 2);
            final ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(new SpacedArrangement(12.0f, true, new CoroutineLogger((byte) 3)), DispatcherKeys.alignStart, composer, 6);
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final LocalMap localMap = composer.currentLocalMap();
            final EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            final UiModifier materialized = ModifierMaterializer.materialize(composer, emptyModifier);
            composer.startReusableNode();
            final boolean inserting = composer.inserting;
            final NodeFactory factory = NodeFactories.nodeConstructor;
            if (inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            HealthDataFlows.update(policySetter, composer, columnPolicy);
            HealthDataFlows.update(localMapSetter, composer, localMap);
            NodeUpdates.setKeyHash(hashCode, composer, keyHashSetter, composer);
            HealthDataFlows.update(modifierSetter, composer, materialized);
            composer.startReplaceGroup(31676539);
            // One row per chunk of `columns` metrics.
            final ArrayList rows = JoinUtils.chunked(metrics, columns);
            final int size = rows.size();
            int position = 0;
            int rowIndex = 0;
            while (position < size) {
                final Object item = rows.get(position);
                ++position;
                final int nextRow = rowIndex + 1;
                // This guards the row counter against int overflow before it is used in an index.
                if (rowIndex < 0) {
                    Equality.throwIndexOverflow();
                    throw null;
                }
                final List row = (List) item;
                final RowPolicy rowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(16.0f, true, new CoroutineLogger((byte) 3)), DispatcherKeys.alignTop, composer, 6);
                final int rowHash = Long.hashCode(composer.compoundKeyHash);
                final LocalMap rowLocals = composer.currentLocalMap();
                final UiModifier rowModifier = ModifierMaterializer.materialize(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                }
                else {
                    composer.useNode();
                }
                HealthDataFlows.update(policySetter, composer, rowPolicy);
                HealthDataFlows.update(localMapSetter, composer, rowLocals);
                NodeUpdates.setKeyHash(rowHash, composer, keyHashSetter, composer);
                HealthDataFlows.update(modifierSetter, composer, rowModifier);
                composer.startReplaceGroup(1604254228);
                final Iterator iterator = row.iterator();
                int column = 0;
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    final int nextColumn = column + 1;
                    if (column < 0) {
                        Equality.throwIndexOverflow();
                        throw null;
                    }
                    // The cell index is rowIndex * columns + firstIndex + column. For example,
                    // with 2 columns, firstIndex 3, row 1 and column 1, the index is 6. Only
                    // onClick's change bits are forwarded; the series is always compared again.
                    MetricDetail((MetricSeries) next, UiRes.sp(26), UiRes.sp(28), UiRes.em(-0.4), 20.0f, 4.0f, onClick, CoroutineUtils.withIndex(DefaultSpecProvider.defaultSpec(), rowIndex * columns + firstIndex + column), composer, (0x361B8 | dirty << 12 & 0x380000));
                    column = nextColumn;
                }
                composer.endGroup(false);
                // A lone metric in a two-column row keeps half the width.
                if (columns == 2 && row.size() == 1) {
                    composer.startReplaceGroup(1604271791);
                    // The spacer uses the same default spec as the cells, so it takes the empty
                    // cell's share of the width.
                    Spacers.spacer(composer, DefaultSpecProvider.defaultSpec());
                }
                else {
                    composer.startReplaceGroup(-1807156082);
                }
                composer.endGroup(false);
                composer.endGroup(true);
                rowIndex = nextRow;
            }
            composer.endGroup(false);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateRecord record = composer.endRestartGroup();
        if (record != null) {
            record.callback = new MetricRestarter(metrics, firstIndex, onClick, changed, (byte) 1);
        }
    }

    /**
     * Today section. In picking mode it shows only a pick button; when not visible it shows
     * nothing; otherwise it shows a header followed by a records label, one card, or a grid.
     */
    public static final void DashboardSection(final TodayState state, final boolean picking, final int firstIndex, final Composer composer, final int changed) {
        final List metrics = state.metrics;
        composer.startRestartGroup(1202044890);
        // The change state is always computed here; the caller's bits are only OR'd in.
        final int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedBoolean(picking) ? 32 : 16) | (composer.changedInt(firstIndex) ? 256 : 128);
        ScopeUpdateRecord record;
        SectionRestarter restarter;
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 146)) {
            final LdActions actions = (LdActions) composer.consume(DashboardLocals.localActions);
            final boolean actionsChanged = composer.changed(actions);
            Object remembered = composer.rememberedValue();
            final EmptyMarker empty = ComposerEmpty.empty;
            // The pick callback is recreated only when the actions object changes, so children see
            // a stable lambda.
            if (actionsChanged || remembered == empty) {
                remembered = new PickCallback(actions, (byte) 4);
                composer.updateRememberedValue(remembered);
            }
            final Function0 onPick = (Function0) remembered;
            // Each early exit still registers a restarter, tagged 0, 1 and 2, so this scope can
            // recompose into any of the three states.
            if (picking) {
                composer.startReplaceGroup(-1317787116);
                UiComponents.HeightSpacer(10.0f, composer, 6);
                FutureUtils.actionButton(UiRes.stringResource(R.string.ld_today_pick, composer), null, null, null, false, false, false, onPick, composer, 0, 254);
                composer.endGroup(false);
                record = composer.endRestartGroup();
                if (record != null) {
                    restarter = new SectionRestarter(state, picking, firstIndex, changed, (byte) 0);
                    record.callback = restarter;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-1317675640);
            composer.endGroup(false);
            // When the section is not visible, nothing is emitted after the empty replace group.
            if (!state.visible) {
                record = composer.endRestartGroup();
                if (record != null) {
                    restarter = new SectionRestarter(state, picking, firstIndex, changed, (byte) 1);
                    record.callback = restarter;
                    return;
                }
                return;
            }
            final EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            final UiModifier sectionModifier = Paddings.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 20.0f, 12.0f, 20.0f, 0.0f, 8);
            final ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, DispatcherKeys.alignStart, composer, 0);
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final LocalMap localMap = composer.currentLocalMap();
            final UiModifier materialized = ModifierMaterializer.materialize(composer, sectionModifier);
            composer.startReusableNode();
            final boolean inserting = composer.inserting;
            final NodeFactory factory = NodeFactories.nodeConstructor;
            if (inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            final NodeSetter policySetter = DispatcherKeys.setMeasurePolicy;
            HealthDataFlows.update(policySetter, composer, columnPolicy);
            final NodeSetter localMapSetter = DispatcherKeys.setLocalMap;
            HealthDataFlows.update(localMapSetter, composer, localMap);
            final Integer keyHash = hashCode;
            final NodeSetter keyHashSetter = DispatcherKeys.setKeyHash;
            HealthDataFlows.update(keyHashSetter, composer, keyHash);
            HealthDataFlows.finishKeyHash(composer);
            final NodeSetter modifierSetter = DispatcherKeys.setModifier;
            HealthDataFlows.update(modifierSetter, composer, materialized);
            // Header row: title, flexible gap, optional hint.
            final UiModifier headerModifier = Paddings.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 0.0f, 0.0f, 6.0f, 7);
            final VerticalAlignment centerVertically = DispatcherKeys.alignCenterVertically;
            final RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            final int rowHash = Long.hashCode(composer.compoundKeyHash);
            final LocalMap rowLocals = composer.currentLocalMap();
            final UiModifier rowModifier = ModifierMaterializer.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            HealthDataFlows.update(policySetter, composer, rowPolicy);
            HealthDataFlows.update(localMapSetter, composer, rowLocals);
            NodeUpdates.setKeyHash(rowHash, composer, keyHashSetter, composer);
            HealthDataFlows.update(modifierSetter, composer, rowModifier);
            final String title = UiRes.stringResource(R.string.dashboard_today, composer);
            final TextTheme theme = TextStyles.theme;
            final TextStyleSpec titleStyle = TextStyles.title;
            final CompositionKey palette = PaletteLocals.localPalette;
            final long mutedColor = ((ColorPalette) composer.consume(palette)).muted;
            Object heading = composer.rememberedValue();
            if (heading == empty) {
                heading = new HeadingSemantics((byte) 14);
                composer.updateRememberedValue(heading);
            }
            TextViews.text(title, SemanticsModifiers.semantics(emptyModifier, false, (Function1) heading), mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064);
            Spacers.spacer(composer, SizeModifiers.width(8.0f, 2, new BackfillModifierElement(1.0f, true)));
            // The hint is shown only when there is at least one metric.
            if (!metrics.isEmpty()) {
                composer.startReplaceGroup(-201930009);
                final String linesLabel = UiRes.stringResource(R.string.ld_today_lines, composer);
                final TextStyleSpec linesStyle = TextStyles.styleWithSize(UiRes.sp(12), null, 0L, 14);
                TextViews.text(linesLabel, null, ((ColorPalette) composer.consume(palette)).muted, 0L, 0L, null, 0L, 0, false, 0, 0, linesStyle, composer, 0, 0, 131066);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-201817138);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // Zero metrics shows the record count, one shows the large card, and more shows the
            // grid. The order of the case labels has no effect.
            switch (metrics.size()) {
                case 0: {
                    composer.startReplaceGroup(901503746);
                    // dirty >> 3 & 0x70 moves firstIndex's pair from 0x380 into the callee's
                    // second slot, which is its index argument.
                    RecordsLabel(state.recordCount, firstIndex, onPick, composer, (dirty >> 3 & 0x70));
                    composer.endGroup(false);
                    break;
                }
                default: {
                    composer.startReplaceGroup(901508151);
                    MetricColumns(metrics, firstIndex, onPick, composer, (dirty >> 3 & 0x70));
                    composer.endGroup(false);
                    break;
                }
                case 1: {
                    composer.startReplaceGroup(901505921);
                    // 0x8 makes MetricCard compare the series by instance.
                    MetricCard((MetricSeries) JoinUtils.single(metrics), firstIndex, onPick, composer, 0x8 | (dirty >> 3 & 0x70));
                    composer.endGroup(false);
                    break;
                }
            }
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        record = composer.endRestartGroup();
        if (record == null) {
            return;
        }
        restarter = new SectionRestarter(state, picking, firstIndex, changed, (byte) 2);
        record.callback = restarter;
    }

    /**
     * Copies a vector tree into render nodes depth-first. Each child is inserted at its own source
     * index, so order is preserved. Every property write is followed by invalidate so the node
     * redraws.
     */
    public static final void addChildNodes(final GroupNode target, final VectorGroup group) {
        final ArrayList children = group.children;
        final int size = children.size();
        for (int i = 0; i < size; ++i) {
            final VectorNode node = (VectorNode) children.get(i);
            if (node instanceof VectorPath) {
                final TrimPathNode trimPathNode = new TrimPathNode();
                final VectorPath path = (VectorPath) node;
                trimPathNode.dashes = path.pathData;
                trimPathNode.dirty = true;
                trimPathNode.invalidate();
                final int fillType = path.fillType;
                trimPathNode.dstPath.setFillType(fillType);
                trimPathNode.invalidate();
                trimPathNode.invalidate();
                trimPathNode.fillBrush = path.fill;
                trimPathNode.invalidate();
                trimPathNode.fillAlpha = path.fillAlpha;
                trimPathNode.invalidate();
                trimPathNode.strokeBrush = path.stroke;
                trimPathNode.invalidate();
                trimPathNode.strokeAlpha = path.strokeAlpha;
                trimPathNode.invalidate();
                trimPathNode.strokeWidth = path.strokeLineWidth;
                trimPathNode.cacheValid = true;
                trimPathNode.invalidate();
                trimPathNode.strokeCap = path.strokeLineCap;
                trimPathNode.cacheValid = true;
                trimPathNode.invalidate();
                trimPathNode.strokeJoin = path.strokeLineJoin;
                trimPathNode.cacheValid = true;
                trimPathNode.invalidate();
                trimPathNode.strokeMiter = path.strokeLineMiter;
                trimPathNode.cacheValid = true;
                trimPathNode.invalidate();
                trimPathNode.trimStart = path.trimPathStart;
                trimPathNode.hasChanged = true;
                trimPathNode.invalidate();
                trimPathNode.trimEnd = path.trimPathEnd;
                trimPathNode.hasChanged = true;
                trimPathNode.invalidate();
                trimPathNode.trimOffset = path.trimPathOffset;
                trimPathNode.hasChanged = true;
                trimPathNode.invalidate();
                target.insertChild(i, trimPathNode);
            }
            else if (node instanceof VectorGroup) {
                final GroupNode childGroup = new GroupNode();
                final VectorGroup nested = (VectorGroup) node;
                childGroup.name = nested.name;
                childGroup.invalidate();
                childGroup.rotation = nested.rotation;
                childGroup.dirty = true;
                childGroup.invalidate();
                childGroup.pivotX = nested.pivotX;
                childGroup.dirty = true;
                childGroup.invalidate();
                childGroup.pivotY = nested.pivotY;
                childGroup.dirty = true;
                childGroup.invalidate();
                childGroup.scaleX = nested.scaleX;
                childGroup.dirty = true;
                childGroup.invalidate();
                childGroup.scaleY = nested.scaleY;
                childGroup.dirty = true;
                childGroup.invalidate();
                childGroup.translateX = nested.translationX;
                childGroup.dirty = true;
                childGroup.invalidate();
                childGroup.translateY = nested.translationY;
                childGroup.dirty = true;
                childGroup.invalidate();
                childGroup.clipPathData = nested.clipPathData;
                childGroup.clipPathDirty = true;
                childGroup.invalidate();
                addChildNodes(childGroup, nested);
                target.insertChild(i, childGroup);
            }
        }
    }

    /**
     * Returns the index of the first '\n' at or after i, or the length if there is none. For
     * example, "ab\ncd" with i 0 gives 2.
     */
    public static final int indexOfLineEnd(final CharSequence charSequence, int i) {
        for (int length = charSequence.length(); i < length; ++i) {
            if (charSequence.charAt(i) == '\n') {
                return i;
            }
        }
        return charSequence.length();
    }

    /**
     * Returns the start of the line containing index. For example, "ab\ncd" with index 4 gives 3,
     * and with index 2 gives 0.
     */
    public static final int lineStartIndex(final CharSequence charSequence, int index) {
        while (index > 0) {
            if (charSequence.charAt(index - 1) == '\n') {
                return index;
            }
            --index;
        }
        return 0;
    }

    public static final String formatValue(final MetricSeries series, final double value, final Composer composer) {
        final MetricKind kind = series.type;
        switch (kind) {
            case STEPS:
            case RESTING_HEART_RATE: {
                composer.startReplaceGroup(1065781261);
                composer.endGroup(false);
                return TimeFormat.formatInt(CoroutineUtil.roundToInt(value));
            }
            case SLEEP: {
                composer.startReplaceGroup(-1320455198);
                final Object[] args = new Object[2];
                // Sleep is held in minutes and split into hours and zero-padded minutes. For
                // example, 125 becomes "2" and "05".
                final int minutes = CoroutineUtil.roundToInt(value);
                final NumberFormat integerInstance = NumberFormat.getIntegerInstance();
                integerInstance.setMinimumIntegerDigits(2);
                final String minutePart = integerInstance.format(Integer.valueOf(minutes % 60));
                args[0] = TimeFormat.formatInt(minutes / 60);
                args[1] = minutePart;
                final String text = UiRes.formatResource(R.string.ld_today_sleep_value, args, composer);
                composer.endGroup(false);
                return text;
            }
            case WEIGHT: {
                composer.startReplaceGroup(1065794843);
                composer.endGroup(false);
                // Stored in kilograms; shown in pounds where imperial weight is used.
                final double shown = ArrayUtils.setOf(new String[] { "US", "LR", "MM" }).contains(Locale.getDefault().getCountry())
                        ? value * 2.20462 : value;
                final NumberFormat numberInstance = NumberFormat.getNumberInstance();
                // Weight always shows exactly one decimal, so 70 shows as "70.0".
                numberInstance.setMinimumFractionDigits(1);
                numberInstance.setMaximumFractionDigits(1);
                return numberInstance.format(shown);
            }
            default: {
                throw HashUtils.unexpectedBranch(composer, 1065779655, false);
            }
        }
    }

    public static final long getCursorPosition(final TextLayout textLayout, final int offset, final boolean isStart, final boolean handlesCrossed) {
        final MultiParagraphLayout paragraphs = textLayout.multiParagraph;
        final long size = textLayout.size;
        final int line = paragraphs.lineForOffset(offset);
        if (line >= paragraphs.lineCount) {
            // Both coordinates NaN: position unspecified.
            return 9205357640488583168L;
        }
        int usePrimary;
        // The primary horizontal position is used when the relevant character runs in the
        // paragraph's direction. A start handle looks at the offset itself and an end handle at
        // the preceding character; crossed handles swap the two.
        if (textLayout.bidiRunDirection((isStart ? !handlesCrossed : handlesCrossed) ? offset : Math.max(offset - 1, 0)) == textLayout.paragraphDirection(offset)) {
            usePrimary = 1;
        }
        else {
            usePrimary = 0;
        }
        paragraphs.requireInRange(offset);
        final int length = ((Item) paragraphs.intrinsics.annotatedString).text.length();
        final ArrayList infos = paragraphs.paragraphInfos;
        // An offset equal to the text length has no paragraph starting at it, so it maps to the
        // last paragraph.
        final ParagraphInfo info = (ParagraphInfo) infos.get(offset == length ? infos.size() - 1 : JsonWriterUtils.findParagraphIndex(infos, offset));
        final EventSink paragraph = info.paragraph;
        final int localOffset = info.localIndex(offset);
        final TextLayoutState layoutState = paragraph.layout;
        // x is clamped to the layout width (upper 32 bits of size) and y to the height (lower 32
        // bits).
        final float x = MathUtils.clamp(usePrimary != 0 ? layoutState.primaryHorizontal(localOffset, false) : layoutState.secondaryHorizontal(localOffset, false), 0.0f, (int) (size >> 32));
        final float y = MathUtils.clamp(paragraphs.lineTop(line), 0.0f, (int) (size & 0xFFFFFFFFL));
        // Pack x and y as two float bit patterns in one long.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    public static final boolean isKeyCode(final int keyCode, final KeyEvent keyEvent) {
        final long key = DelayUtil.keyOf(keyEvent);
        // The key code sits in the upper 32 bits of the packed key.
        return (int) (key >> 32) == keyCode;
    }

    public static boolean isCharStartByte(final byte b) {
        // In signed bytes, UTF-8 continuation bytes are -128 to -65. Anything above is ASCII or a
        // lead byte.
        return b > -65;
    }

    public static final VectorImagePainter rememberLayout(final VectorImage image, final Composer composer) {
        final ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.localDensity);
        final float generationId = image.generationId;
        final float densityValue = density.density();
        // The remembered painter is keyed on the image generation and the density.
        final boolean keyChanged = composer.changedLong((long) Float.floatToRawIntBits(generationId) << 32 | Float.floatToRawIntBits(densityValue) & 0xFFFFFFFFL);
        Object painter = composer.rememberedValue();
        if (keyChanged || painter == ComposerEmpty.empty) {
            final GroupNode root = new GroupNode();
            addChildNodes(root, image.root);
            final float defaultWidth = image.defaultWidth;
            final float defaultHeight = image.defaultHeight;
            final float widthPx = density.toPx(defaultWidth);
            final float heightPx = density.toPx(defaultHeight);
            final long defaultSize = (long) Float.floatToRawIntBits(widthPx) << 32 | Float.floatToRawIntBits(heightPx) & 0xFFFFFFFFL;
            final float viewportWidth = image.viewportWidth;
            final float viewportHeight = image.viewportHeight;
            // A missing viewport falls back to the default size.
            final float resolvedWidth = Float.isNaN(viewportWidth) ? Float.intBitsToFloat((int) (defaultSize >> 32)) : viewportWidth;
            final float resolvedHeight = Float.isNaN(viewportHeight) ? Float.intBitsToFloat((int) (defaultSize & 0xFFFFFFFFL)) : viewportHeight;
            final long viewportSize = (long) Float.floatToRawIntBits(resolvedWidth) << 32 | Float.floatToRawIntBits(resolvedHeight) & 0xFFFFFFFFL;
            final VectorImagePainter created = new VectorImagePainter(root);
            final String name = image.name;
            final long tintColor = image.tintColor;
            final int tintBlendMode = image.tintBlendMode;
            // 16 is the unspecified color: no tint.
            final TintFilter tintFilter = tintColor != 16L ? new TintFilter(tintBlendMode, tintColor) : null;
            final boolean autoMirror = image.autoMirror;
            final PackedSize size = new PackedSize(defaultSize);
            created.size.setValue(size);
            created.autoMirror.setValue(autoMirror);
            final VectorRenderer renderer = created.vector;
            renderer.tintFilter.setValue(tintFilter);
            renderer.viewportSize.setValue(new PackedSize(viewportSize));
            renderer.name = name;
            composer.updateRememberedValue(created);
            painter = created;
        }
        return (VectorImagePainter) painter;
    }

    /**
     * An unreadable property (SecurityException) counts as unset and yields the default. A
     * non-numeric value, or one outside minValue..maxValue inclusive, throws
     * IllegalStateException.
     */
    public static final long systemLongProperty(final long defaultValue, final long minValue, final long maxValue, final String name) {
        final int cpuCount = CpuInfo.CPU_COUNT;
        String property = null;
        try {
            property = System.getProperty(name);
        }
        catch (final SecurityException ex) {}
        if (property == null) {
            return defaultValue;
        }
        final Long parsed = NumberParser.toLongOrNull(property);
        if (parsed == null) {
            throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + property + "'")
                    .toString());
        }
        final long longValue = parsed;
        if (minValue > longValue || longValue > maxValue) {
            throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".." + maxValue
                    + ", but is '" + longValue + "'").toString());
        }
        return longValue;
    }

    public static int systemIntProperty(final int defaultValue, final int defaultsMask, final String name) {
        // Bit 8 of the defaults mask selects the unbounded maximum.
        return (int) systemLongProperty(defaultValue, 1L, (((defaultsMask & 0x8) != 0x0) ? 2147483647 : 2097150), name);
    }

    public static final Config copyConfig(final MutableConfig source) {
        return new Config(source.first, source.second, source.third, source.fourth);
    }

    public abstract Typeface createFromResourcesFamilyXml(final Context context, final FontFamilyResource entry, final Resources resources);

    public abstract Typeface createFromFontInfo(final Context context, final FontRequest[] fonts);

    /**
     * The base class always throws, so only subclasses that override this can be used with a font
     * list.
     */
    public Typeface createFromFontInfoWithFallback(final Context context, final List fonts) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createFromResourcesFontFile(final Context context, final Resources resources, final int id, final String path);
}
