/*
 * Draws the Today section of the health home with explicit Compose group calls. DashboardSection
 * picks between a pick button, nothing, or a header followed by a record count, a single large
 * card or a grid of cells, and every path hands down the same remembered pick callback. Each
 * composable computes change bits per argument, skips its body when all are unchanged, and
 * registers a restarter that holds the caller's original flags. MetricDetail renders every metric,
 * and formatValue turns raw values (minutes for sleep, kilograms for weight) into display text.
 */
package unnamed;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

/**
 * The health home's Today section (moved out of DashboardUi, a merged class whose other members,
 * vector painting, text layout and typeface loading, do not build yet): the records label, one
 * large metric card or a grid of metrics, each with its value, unit and sparkline.
 */
public final class TodaySection {
    /**
     * Only static members, so instances are never made.
     */
    private TodaySection() {
    }

    /**
     * Large single-metric card: a MetricDetail at the big text size and chart height, filling the
     * width.
     */
    public static final void MetricCard(final MetricSeries series, final int index, final Function0 onClick, final Composer composer, final int changed) {
        // This key pairs with endRestartGroup below; both must run on every path so the group
        // stays balanced.
        composer.startRestartGroup(1442445745);
        // Two bits per argument: 4 = changed, 2 = unchanged.
        int dirty = (changed & 0x6) == 0x0 ? ((((changed & 0x8) == 0x0) ? composer.changed(series) : composer.changedInstance(series)) ? 4 : 2) | changed : changed;
        // A pair is checked only when the caller left it zero. Nonzero caller bits are trusted and
        // kept as they are.
        if ((changed & 0x30) == 0x0) {
            dirty |= (composer.changedInt(index) ? 32 : 16);
        }
        // The callback is compared by identity, so a remembered callback counts as unchanged while
        // a lambda built anew on each call always counts as changed.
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
            MetricDetail(series, TextUnits.sp(44), TextUnits.sp(48), TextUnits.em(-0.6), 44.0f, 8.0f, onClick, CoroutineUtils.withIndex(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), index), composer, (0x361B8 | (dirty & 0xE) | (dirty << 12 & 0x380000)));
        } else {
            // Skipping keeps the previous card's nodes and slots as they were.
            composer.skipToGroupEnd();
        }
        // A null record means no scope was registered for restarting, so nothing is stored.
        final ScopeUpdateRecord record = composer.endRestartGroup();
        if (record != null) {
            // The restarter is given the caller's original changed flags rather than dirty, so a
            // restart recomputes the change state from scratch.
            record.updateBlock = new MetricRestarter(series, index, onClick, changed, (byte) 0);
        }
    }

    /**
     * Shown when there are no metrics: the record count in large text with a caption, tappable as
     * a whole.
     */
    public static final void RecordsLabel(final int recordCount, final int index, final Function0 onClick, final Composer composer, final int changed) {
        // Same change-bit layout as MetricCard: recordCount in 0x6, index in 0x30, onClick in
        // 0x180.
        composer.startRestartGroup(750506551);
        int dirty = changed;
        if ((changed & 0x6) == 0x0) {
            // The count is a plain int, so there is no 0x8 switch between equality and identity as
            // there is for a series.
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
            final Modifier modifier = CoroutineUtils.withIndex(ClickableModifiers.applyClickableSimple(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), false, null, new Role(0), onClick, 11), index);
            // Children stack from the top, aligned to the start edge.
            final ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, Alignments.Start, composer, 0);
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final LocalValueMap localMap = composer.currentLocalMap();
            final Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            // inserting is true only while this part is being composed for the first time; later
            // compositions reuse the node already in place, and the setters below refresh its
            // policy, locals, key hash and modifier.
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            }
            else {
                composer.useNode();
            }
            UpdateHelpers.set(DispatcherKeys.setMeasurePolicy, composer, columnPolicy);
            UpdateHelpers.set(DispatcherKeys.setLocals, composer, localMap);
            final Integer keyHash = hashCode;
            UpdateHelpers.set(DispatcherKeys.setKeyHash, composer, keyHash);
            UpdateHelpers.markUpdated(composer);
            UpdateHelpers.set(DispatcherKeys.setModifier, composer, materialized);
            final String countText = TimeFormat.formatInt(recordCount);
            final Modifier fullWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f);
            final TextStyles theme = AdapterCache.DEFAULT;
            // Same size, line height and tracking as the large card's headline, so a lone count
            // and a lone metric look alike.
            final TextStyle countStyle = TextStyles.styleOf(TextUnits.sp(44), FontWeightValue.BOLD, TextUnits.sp(48), TextUnits.em(-0.6));
            final CompositionLocal palette = ThemeLocals.LOCAL_COLORS;
            // The count fills the width in the palette's main text colour.
            TextHelpers.text(countText, fullWidth, ((ColorPalette) composer.consume(palette)).text, 0L, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 48, 0, 131064);
            // The singular string is used only when the count is exactly 1. Zero and every other
            // count use the plural form.
            final String label = StringResources.stringResource(((recordCount == 1) ? R.string.ld_today_record : R.string.dashboard_records), composer);
            // The caption has no modifier, so it takes its own text width, in the muted colour.
            final TextStyle captionStyle = TextStyles.caption;
            TextHelpers.text(label, null, ((ColorPalette) composer.consume(palette)).muted, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
            // Closes the column node opened with startReusableNode above.
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateRecord record = composer.endRestartGroup();
        if (record != null) {
            // The stored arguments let the label redraw on its own when its scope is invalidated.
            record.updateBlock = new RecordsLabelRestarter(recordCount, index, onClick, changed);
        }
    }

    /**
     * Value text, unit caption and sparkline for one series. The whole column is exposed as a
     * single accessibility node.
     */
    public static final void MetricDetail(final MetricSeries series, final long fontSize, final long lineHeight, final long letterSpacing, final float chartHeight, final float chartTopPadding, final Function0 onClick, final Modifier modifier, final Composer composer, final int changed) {
        // Eight argument pairs, from 0x6 up to 0xC00000: series, fontSize, lineHeight,
        // letterSpacing, chartHeight, chartTopPadding, onClick and modifier.
        composer.startRestartGroup(-1129179263);
        int dirty = changed;
        if ((changed & 0x6) == 0x0) {
            // Bit 0x8 in the caller's flags switches the series check from equality to identity.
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
            // Floats and longs are compared by value, so the same chart height or text size in a
            // new call counts as unchanged.
            dirty |= (composer.changedFloat(chartHeight) ? 16384 : 8192);
        }
        if ((0x30000 & changed) == 0x0) {
            dirty |= (composer.changedFloat(chartTopPadding) ? 131072 : 65536);
        }
        if ((0x180000 & changed) == 0x0) {
            dirty |= (composer.changedInstance(onClick) ? 1048576 : 524288);
        }
        if ((changed & 0xC00000) == 0x0) {
            // The modifier is compared by equality, so an equal modifier chain built afresh counts
            // as unchanged.
            dirty |= (composer.changed(modifier) ? 8388608 : 4194304);
        }
        // 0x492492 is "unchanged" in all eight argument pairs. Any other combination runs the
        // body.
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x492493) != 0x492492)) {
            // points must not be empty: last below throws NoSuchElementException on an empty list,
            // and load keeps only series that have a value today.
            final List points = series.points;
            final MetricKind kind = series.type;
            // The headline value is the last point in the list.
            final String valueText = formatValue(series, ((MetricPoint) CollectionsKt.last(points)).value, composer);
            // The caption resource is chosen by kind; for weight it also depends on the default
            // locale's country.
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
                    labelRes = SetsKt.setOf(new String[]{"US", "LR", "MM"}).contains(Locale.getDefault().getCountry())
                            ? R.string.ld_today_lb : R.string.ld_today_kg;
                    break;
                default:
                    // Any unexpected kind ends here without drawing anything.
                    UnreachableUtils.noWhenBranchMatched();
                    return;
            }
            final String unitLabel = StringResources.stringResource(labelRes, composer);
            String shownValue;
            if (kind == MetricKind.WEIGHT) {
                // Each branch opens its own replace group with a distinct key, even when empty.
                // This keeps the slot layout stable when the kind switches between weight and the
                // others.
                composer.startReplaceGroup(1485465792);
                // shownValue feeds only the spoken text; the visible headline below uses valueText
                // and shows the unit as a separate caption.
                shownValue = StringResources.stringResource(R.string.ld_today_weight_value, new Object[] { valueText, unitLabel }, composer);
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
            final String spoken = StringResources.stringResource(R.string.ld_today_spoken, new Object[] { StringResources.stringResource(kind.getDataType().getDisplayNameRes(), composer), shownValue, StringResources.stringResource(R.string.ld_today_trend, new Object[] { formatValue(series, (Double) java.util.Collections.min(series.values()), composer), formatValue(series, (Double) java.util.Collections.max(series.values()), composer), valueText }, composer) }, composer);
            // The trend takes the minimum and the maximum of series.values() and the last point.
            // For steps of 4000, 9000 and 6500 in that order, it reads 4,000, 9,000 and 6,500. The
            // click goes on the caller's modifier, so the index tag the caller added covers the
            // whole column.
            final Modifier clickable = ClickableModifiers.applyClickableSimple(modifier, false, null, new Role(0), onClick, 11);
            // The semantics setter is rebuilt only when the spoken text changes. Otherwise the
            // remembered instance is reused and the modifier stays equal across recompositions.
            final boolean spokenChanged = composer.changed(spoken);
            Object semantics = composer.rememberedValue();
            if (spokenChanged || semantics == Composer.Empty) {
                semantics = new SemanticsSetter(spoken, (byte) 6);
                composer.updateRememberedValue(semantics);
            }
            // Clearing child semantics means a screen reader announces only the combined
            // description, not each text separately.
            final Modifier described = SemanticsModifiers.clearAndSetSemantics(clickable, (Function1) semantics);
            final ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, Alignments.Start, composer, 0);
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final LocalValueMap localMap = composer.currentLocalMap();
            // The modifier carrying the click and the semantics becomes the column node's
            // modifier.
            final Modifier materialized = ModifierMaterializer.materialize(composer, described);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            }
            else {
                composer.useNode();
            }
            UpdateHelpers.set(DispatcherKeys.setMeasurePolicy, composer, columnPolicy);
            UpdateHelpers.set(DispatcherKeys.setLocals, composer, localMap);
            final Integer keyHash = hashCode;
            UpdateHelpers.set(DispatcherKeys.setKeyHash, composer, keyHash);
            UpdateHelpers.markUpdated(composer);
            UpdateHelpers.set(DispatcherKeys.setModifier, composer, materialized);
            final EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            final Modifier fullWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f);
            final TextStyles theme = AdapterCache.DEFAULT;
            // Size, line height and tracking come from the caller: 44 and 48 sp with -0.6 em for
            // the card, 26 and 28 sp with -0.4 em for a grid cell.
            final TextStyle valueStyle = TextStyles.styleOf(fontSize, FontWeightValue.BOLD, lineHeight, letterSpacing);
            final CompositionLocal palette = ThemeLocals.LOCAL_COLORS;
            // The headline fills the width; the unit caption takes its own width below it.
            TextHelpers.text(valueText, fullWidth, ((ColorPalette) composer.consume(palette)).text, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 48, 0, 131064);
            final TextStyle captionStyle = TextStyles.caption;
            TextHelpers.text(unitLabel, null, ((ColorPalette) composer.consume(palette)).muted, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
            // Shifting dirty right by 3 moves chartHeight's pair from 0xE000 to 0x1C00, the height
            // slot of the sparkline call.
            ErrorMessages.sparkline(series.values(), Paddings.padding(emptyModifier, 0.0f, chartTopPadding, 0.0f, 0.0f, 13), 0L, chartHeight, composer, dirty >> 3 & 0x1C00);
            // Closes the column node that holds both texts and the sparkline.
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateRecord record = composer.endRestartGroup();
        if (record != null) {
            // Stores all eight arguments, with the caller's flags, so the detail can redraw on its
            // own.
            record.updateBlock = new MetricDetailRestarter(series, fontSize, lineHeight, letterSpacing, chartHeight, chartTopPadding, onClick, modifier, changed);
        }
    }

    /**
     * Lays out the metrics as a grid of rows. Each cell is tagged with its running index, which
     * starts at firstIndex.
     */
    public static final void MetricColumns(final List metrics, final int firstIndex, final Function0 onClick, final Composer composer, final int changed) {
        // The four node setters are fetched once and reused for the outer column and for every
        // row.
        final NodeSetter modifierSetter = DispatcherKeys.setModifier;
        final NodeSetter keyHashSetter = DispatcherKeys.setKeyHash;
        final NodeSetter localMapSetter = DispatcherKeys.setLocals;
        final NodeSetter policySetter = DispatcherKeys.setMeasurePolicy;
        // Change-bit layout matches MetricCard: metrics in 0x6 with the 0x8 identity switch,
        // firstIndex in 0x30, onClick in 0x180.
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
            // Rows are 12 apart; cells within a row are 16 apart.
            final ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.spacedBy(12.0f), Alignments.Start, composer, 6);
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final LocalValueMap localMap = composer.currentLocalMap();
            final EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            final Modifier materialized = ModifierMaterializer.materialize(composer, emptyModifier);
            composer.startReusableNode();
            // The factory is read once here and reused for every row node below.
            final boolean inserting = composer.inserting;
            final Function0 factory = LayoutNode.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            UpdateHelpers.set(policySetter, composer, columnPolicy);
            UpdateHelpers.set(localMapSetter, composer, localMap);
            UpdateHelpers.set(keyHashSetter, composer, hashCode);
            UpdateHelpers.set(modifierSetter, composer, materialized);
            // One replace group wraps the whole loop, so a change in the row count stays inside
            // it.
            composer.startReplaceGroup(31676539);
            // One row per chunk of `columns` metrics.
            final List rows = CollectionsKt.chunked(metrics, columns);
            // For example, five metrics in two columns make rows of 2, 2 and 1; with one column
            // they make five rows of 1.
            final int size = rows.size();
            int position = 0;
            int rowIndex = 0;
            // position walks the rows list and rowIndex counts alongside it; rowIndex is the one
            // that feeds the cell indices.
            while (position < size) {
                final Object item = rows.get(position);
                ++position;
                final int nextRow = rowIndex + 1;
                // This guards the row counter against int overflow before it is used in an index.
                if (rowIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                final List row = (List) item;
                final RowMeasurePolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.spacedBy(16.0f), Alignments.Top, composer, 6);
                final int rowHash = Long.hashCode(composer.compoundKeyHash);
                final LocalValueMap rowLocals = composer.currentLocalMap();
                final Modifier rowModifier = ModifierMaterializer.materialize(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                }
                else {
                    composer.useNode();
                }
                UpdateHelpers.set(policySetter, composer, rowPolicy);
                UpdateHelpers.set(localMapSetter, composer, rowLocals);
                UpdateHelpers.set(keyHashSetter, composer, rowHash);
                UpdateHelpers.set(modifierSetter, composer, rowModifier);
                // The cells of a row share this group, and each MetricDetail opens its own restart
                // group inside it.
                composer.startReplaceGroup(1604254228);
                final Iterator iterator = row.iterator();
                int column = 0;
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    final int nextColumn = column + 1;
                    if (column < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // The cell index is rowIndex * columns + firstIndex + column. For example,
                    // with 2 columns, firstIndex 3, row 1 and column 1, the index is 6. Only
                    // onClick's change bits are forwarded; the series is always compared again.
                    MetricDetail((MetricSeries) next, TextUnits.sp(26), TextUnits.sp(28), TextUnits.em(-0.4), 20.0f, 4.0f, onClick, CoroutineUtils.withIndex(DefaultSpecProvider.create(), rowIndex * columns + firstIndex + column), composer, (0x361B8 | dirty << 12 & 0x380000));
                    column = nextColumn;
                }
                composer.endGroup(false);
                // A lone metric in a two-column row keeps half the width.
                if (columns == 2 && row.size() == 1) {
                    // A lone cell in a two-column row gets a spacer in its own keyed group.
                    composer.startReplaceGroup(1604271791);
                    // The spacer uses the same default spec as the cells, so it takes the empty
                    // cell's share of the width.
                    FoundationLayouts.spacer(DefaultSpecProvider.create(), composer);
                }
                else {
                    // The branch without a spacer opens an empty group under a different key, so
                    // rows with and without a spacer keep distinct slot shapes.
                    composer.startReplaceGroup(-1807156082);
                }
                composer.endGroup(false);
                // Closes this row's node before the next chunk begins.
                composer.endGroup(true);
                rowIndex = nextRow;
            }
            // These two close the loop's replace group and then the outer column node, in the
            // reverse of the order they were opened.
            composer.endGroup(false);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateRecord record = composer.endRestartGroup();
        if (record != null) {
            // MetricCard builds this same restarter class with byte 0 and this method with byte 1;
            // the byte is all that tells the two apart.
            record.updateBlock = new MetricRestarter(metrics, firstIndex, onClick, changed, (byte) 1);
        }
    }

    /**
     * Today section. In picking mode it shows only a pick button; when not visible it shows
     * nothing; otherwise it shows a header followed by a records label, one card, or a grid.
     */
    public static final void DashboardSection(final TodayState state, final boolean picking, final int firstIndex, final Composer composer, final int changed) {
        // Read before the group starts; its size later chooses between the count, the card and the
        // grid.
        final List metrics = state.metrics;
        composer.startRestartGroup(1202044890);
        // The change state is always computed here; the caller's bits are only OR'd in.
        final int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedBoolean(picking) ? 32 : 16) | (composer.changedInt(firstIndex) ? 256 : 128);
        ScopeUpdateRecord record;
        SectionRestarter restarter;
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 146)) {
            final LDNavigator actions = (LDNavigator) composer.consume(PermissionEffects.LOCAL_NAVIGATOR);
            final boolean actionsChanged = composer.changed(actions);
            Object remembered = composer.rememberedValue();
            final Object empty = Composer.Empty;
            // The pick callback is recreated only when the actions object changes, so children see
            // a stable lambda.
            if (actionsChanged || remembered == empty) {
                remembered = new PickCallback(actions, (byte) 4);
                composer.updateRememberedValue(remembered);
            }
            // Every branch below hands this one instance to its button, card or cells, so a tap
            // anywhere in the section runs the same pick action.
            final Function0 onPick = (Function0) remembered;
            // Each early exit still registers a restarter, tagged 0, 1 and 2, so this scope can
            // recompose into any of the three states.
            if (picking) {
                // The picking branch draws a spacer of 10 and one primary button wired to onPick,
                // then closes the restart group itself and returns before the header.
                composer.startReplaceGroup(-1317787116);
                UiComponents.HeightSpacer(10.0f, composer, 6);
                Buttons.primary(StringResources.stringResource(R.string.ld_today_pick, composer), null, null, null, false, false, false, onPick, composer, 0, 254);
                composer.endGroup(false);
                record = composer.endRestartGroup();
                if (record != null) {
                    restarter = new SectionRestarter(state, picking, firstIndex, changed, (byte) 0);
                    record.updateBlock = restarter;
                    return;
                }
                return;
            }
            // An empty group under its own key, so the slots of the non-picking path don't line up
            // with the button's.
            composer.startReplaceGroup(-1317675640);
            composer.endGroup(false);
            // When the section is not visible, nothing is emitted after the empty replace group.
            if (!state.visible) {
                record = composer.endRestartGroup();
                if (record != null) {
                    restarter = new SectionRestarter(state, picking, firstIndex, changed, (byte) 1);
                    record.updateBlock = restarter;
                    return;
                }
                return;
            }
            final EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            final Modifier sectionModifier = Paddings.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 20.0f, 12.0f, 20.0f, 0.0f, 8);
            final ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, Alignments.Start, composer, 0);
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final LocalValueMap localMap = composer.currentLocalMap();
            final Modifier materialized = ModifierMaterializer.materialize(composer, sectionModifier);
            composer.startReusableNode();
            final boolean inserting = composer.inserting;
            final Function0 factory = LayoutNode.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            final NodeSetter policySetter = DispatcherKeys.setMeasurePolicy;
            UpdateHelpers.set(policySetter, composer, columnPolicy);
            final NodeSetter localMapSetter = DispatcherKeys.setLocals;
            UpdateHelpers.set(localMapSetter, composer, localMap);
            final Integer keyHash = hashCode;
            final NodeSetter keyHashSetter = DispatcherKeys.setKeyHash;
            UpdateHelpers.set(keyHashSetter, composer, keyHash);
            UpdateHelpers.markUpdated(composer);
            final NodeSetter modifierSetter = DispatcherKeys.setModifier;
            UpdateHelpers.set(modifierSetter, composer, materialized);
            // Header row: title, flexible gap, optional hint.
            final Modifier headerModifier = Paddings.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 0.0f, 0.0f, 6.0f, 7);
            final VerticalAlignment centerVertically = Alignments.CenterVertically;
            // Header children are packed from the start and centred vertically.
            final RowMeasurePolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            final int rowHash = Long.hashCode(composer.compoundKeyHash);
            final LocalValueMap rowLocals = composer.currentLocalMap();
            final Modifier rowModifier = ModifierMaterializer.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            UpdateHelpers.set(policySetter, composer, rowPolicy);
            UpdateHelpers.set(localMapSetter, composer, rowLocals);
            UpdateHelpers.set(keyHashSetter, composer, rowHash);
            UpdateHelpers.set(modifierSetter, composer, rowModifier);
            final String title = StringResources.stringResource(R.string.dashboard_today, composer);
            final TextStyles theme = AdapterCache.DEFAULT;
            final TextStyle titleStyle = TextStyles.title;
            final CompositionLocal palette = ThemeLocals.LOCAL_COLORS;
            // The title and the hint both use the muted colour; it is read here for the title and
            // read again for the hint.
            final long mutedColor = ((ColorPalette) composer.consume(palette)).muted;
            // HeadingSemantics captures nothing but a constant byte, so it is remembered once and
            // never rebuilt.
            Object heading = composer.rememberedValue();
            if (heading == empty) {
                heading = new HeadingSemantics((byte) 14);
                composer.updateRememberedValue(heading);
            }
            // The title carries the remembered semantics setter and uses the muted colour rather
            // than the main text colour.
            TextHelpers.text(title, SemanticsModifiers.semantics(emptyModifier, false, (Function1) heading), mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064);
            FoundationLayouts.spacer(SizeModifiers.widthIn(new BackfillModifierElement(1.0f, true), 8.0f, Float.NaN), composer);
            // The hint is shown only when there is at least one metric.
            if (!metrics.isEmpty()) {
                composer.startReplaceGroup(-201930009);
                final String linesLabel = StringResources.stringResource(R.string.ld_today_lines, composer);
                // 14 is binary 1110: bit 2 leaves the weight unset and bit 4 sets the line height
                // to 0, while bit 8 isn't read by styleWithSize.
                final TextStyle linesStyle = TextStyles.styleWithSize(TextUnits.sp(12), null, 0L, 14);
                TextHelpers.text(linesLabel, null, ((ColorPalette) composer.consume(palette)).muted, 0L, 0L, null, 0L, 0, false, 0, 0, linesStyle, composer, 0, 0, 131066);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-201817138);
                composer.endGroup(false);
            }
            // Closes the header row; the content chosen below goes under it in the same column.
            composer.endGroup(true);
            // Zero metrics shows the record count, one shows the large card, and more shows the
            // grid. The order of the case labels has no effect.
            switch (metrics.size()) {
                case 0: {
                    // Each case opens its own keyed group, so switching between the count, the
                    // card and the grid replaces the old content instead of reusing its slots.
                    composer.startReplaceGroup(901503746);
                    // dirty >> 3 & 0x70 moves firstIndex's pair from 0x380 into the callee's
                    // second slot, which is its index argument.
                    RecordsLabel(state.recordCount, firstIndex, onPick, composer, (dirty >> 3 & 0x70));
                    composer.endGroup(false);
                    break;
                }
                default: {
                    composer.startReplaceGroup(901508151);
                    // Two or more metrics go to the grid, whose cells are numbered upward from
                    // firstIndex.
                    MetricColumns(metrics, firstIndex, onPick, composer, (dirty >> 3 & 0x70));
                    composer.endGroup(false);
                    break;
                }
                case 1: {
                    // This case has exactly one metric, so single returns it rather than throwing.
                    composer.startReplaceGroup(901505921);
                    // 0x8 makes MetricCard compare the series by instance.
                    MetricCard((MetricSeries) CollectionsKt.single(metrics), firstIndex, onPick, composer, 0x8 | (dirty >> 3 & 0x70));
                    composer.endGroup(false);
                    break;
                }
            }
            // Closes the section's column node.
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
        record.updateBlock = restarter;
    }

    /**
     * Turns one raw value of a series into display text according to the series' kind. Each branch
     * opens and closes its own keyed group before it returns, so the composer sees a distinct slot
     * per kind.
     */
    public static final String formatValue(final MetricSeries series, final double value, final Composer composer) {
        final MetricKind kind = series.type;
        switch (kind) {
            case STEPS:
            case RESTING_HEART_RATE: {
                composer.startReplaceGroup(1065781261);
                composer.endGroup(false);
                // Rounded to the nearest whole number with halves going up, so 72.5 becomes 73,
                // then grouped in the default locale. roundToInt throws on NaN.
                return TimeFormat.formatInt(MathKt.roundToInt(value));
            }
            case SLEEP: {
                composer.startReplaceGroup(-1320455198);
                final Object[] args = new Object[2];
                // Sleep is held in minutes and split into hours and zero-padded minutes. For
                // example, 125 becomes "2" and "05".
                final int minutes = MathKt.roundToInt(value);
                final NumberFormat integerInstance = NumberFormat.getIntegerInstance();
                integerInstance.setMinimumIntegerDigits(2);
                final String minutePart = integerInstance.format(Integer.valueOf(minutes % 60));
                // Hours are neither padded nor capped, so 605 minutes gives 10 and 05.
                args[0] = TimeFormat.formatInt(minutes / 60);
                args[1] = minutePart;
                final String text = StringResources.stringResource(R.string.ld_today_sleep_value, args, composer);
                composer.endGroup(false);
                return text;
            }
            case WEIGHT: {
                composer.startReplaceGroup(1065794843);
                composer.endGroup(false);
                // Stored in kilograms; shown in pounds where imperial weight is used.
                final double shown = SetsKt.setOf(new String[] { "US", "LR", "MM" }).contains(Locale.getDefault().getCountry())
                        ? value * 2.20462 : value;
                // For example, 70 kg in the US becomes 154.3234 and displays as 154.3.
                final NumberFormat numberInstance = NumberFormat.getNumberInstance();
                // Weight always shows exactly one decimal, so 70 shows as "70.0".
                numberInstance.setMinimumFractionDigits(1);
                numberInstance.setMaximumFractionDigits(1);
                return numberInstance.format(shown);
            }
            default: {
                // A kind outside the four ends in the exception that HashUtils.unexpectedBranch
                // builds.
                throw HashUtils.unexpectedBranch(composer, 1065779655, false);
            }
        }
    }

}
