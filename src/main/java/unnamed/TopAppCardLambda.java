/*
 * Composable body of the top-app card. Given the row modifier, composer and dirty flags, it emits
 * either a column with the app's icon, duration and title, or a section header with a placeholder.
 * appUsage chooses the branch, and stats only matters when appUsage is null. Layout nodes are
 * emitted by hand: each node starts a group, creates or reuses a node, then sets measure policy,
 * locals, key hash and modifier, and must be closed with p(true).
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The top app card of the screen time home (DashboardCards), moved here from ScreenContent (kind
 * 5, where R8 had merged it with other bodies): today's top app with its icon and time over the
 * card's title, read out as one description; without one, the card's header with none (a dash
 * before anything was read). primary is the app (AppUsageRecord), secondary the title, tertiary
 * the stats.
 */
public final class TopAppCardLambda implements Function3 {
    /**
     * Cast to AppUsageRecord in invoke; null selects the header branch instead of the app column.
     */
    public final Object primary;
    /**
     * Cast to String and used both as the text under the app row and as the key in the combined
     * description.
     */
    public final Object secondary;
    /**
     * Cast to ScreenTimeStats and only tested for null, which picks between a dash and the none
     * string.
     */
    public final Object tertiary;

    public TopAppCardLambda(Object primaryObject, Object secondaryObject, Object tertiaryObject) {
        this.primary = primaryObject;
        this.secondary = secondaryObject;
        this.tertiary = tertiaryObject;
    }

    @Override
    public final Object invoke(Object firstObject, Object secondObject, Object thirdObject) {
        Function0 nodeFactory = LayoutNode.CONSTRUCTOR;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
                {
                    AppUsageRecord appUsage = (AppUsageRecord) primary;
                    String emptyName = (String) secondary;
                    ScreenTimeStats stats = (ScreenTimeStats) tertiary;
                    Modifier rowModifier = (Modifier) firstObject;
                    Composer composer = (Composer) secondObject;
                    int dirty = (Integer) thirdObject;
                    // Only a null check: getClass throws a NullPointerException when the modifier
                    // is null.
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
                            // Starts the app branch's group, which the p(false) below closes; the
                            // header branch uses a different group key, so the two branches keep
                            // separate slot state.
                            composer.X(-977454408);
                            Object[] args = new Object[2];
                            args[0] = emptyName;
                            Object[] innerArgs = new Object[2];
                            // durationMs is cut to whole minutes before formatting. For example,
                            // 125000 ms becomes 2.
                            String duration = ScreenTimeFormat.formatDuration(appUsage.durationMs / 60000L, composer);
                            innerArgs[0] = appUsage.label;
                            innerArgs[1] = duration;
                            // The text is nested key-value pairs: emptyName paired with (label
                            // paired with duration). It serves as the accessibility description
                            // for the whole column.
                            args[1] = StringResources.stringResource(R.string.ld_key_value, innerArgs, composer);
                            String description = StringResources.stringResource(R.string.ld_key_value, args, composer);
                            // The semantics setter is remembered in the slot table and rebuilt
                            // only when the description text changes or nothing was stored yet, so
                            // recomposition with the same text reuses the object.
                            boolean descriptionChanged = composer.f(description);
                            Object rememberedSemantics = composer.K();
                            if (descriptionChanged || rememberedSemantics == Composer.Empty) {
                                rememberedSemantics = new SemanticsSetter(description, (byte) 25);
                                composer.i0(rememberedSemantics);
                            }
                            // clearAndSetSemantics replaces the children's own semantics, so the
                            // icon, caption and label are read out as the single description
                            // rather than one by one.
                            Modifier columnModifier = SemanticsModifiers.clearAndSetSemantics(rowModifier, (Function1) rememberedSemantics);
                            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, Alignments.Start, composer, 0);
                            int keyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap locals = composer.l();
                            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                                                        composer.b0();
                            // When the composer is inserting, a new layout node is created with
                            // the factory; otherwise the node already at this position is reused
                            // and only updated.
                            if (composer.inserting) {
                                composer.k(nodeFactory);
                            } else {
                                composer.l0();
                            }
                            // The four DispatcherKeys setters are applied through UpdateHelpers,
                            // and the same references are reused for the inner row below.
                            Function2 setMeasurePolicy = DispatcherKeys.setMeasurePolicy;
                            UpdateHelpers.set(setMeasurePolicy, composer, columnPolicy);
                            Function2 setLocals = DispatcherKeys.setLocals;
                            UpdateHelpers.set(setLocals, composer, locals);
                            Integer keyHashValue = keyHash;
                            Function2 setKeyHash = DispatcherKeys.setKeyHash;
                            UpdateHelpers.set(setKeyHash, composer, keyHashValue);
                            UpdateHelpers.markUpdated(composer);
                            Function2 setModifier = DispatcherKeys.setModifier;
                            UpdateHelpers.set(setModifier, composer, materialized);
                            // Builds a row inside the column. It must be closed by the first
                            // p(true) before the label text, and the second p(true) closes the
                            // column.
                            RowMeasurePolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.spacedBy(6.0F), Alignments.CenterVertically, composer, 54);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap rowLocals = composer.l();
                            // The inner row gets the empty modifier because the caller's modifier
                            // was already used on the outer column.
                            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, modifier);
                            composer.b0();
                            if (composer.inserting) {
                                composer.k(nodeFactory);
                            } else {
                                composer.l0();
                            }
                            UpdateHelpers.set(setMeasurePolicy, composer, rowPolicy);
                            UpdateHelpers.set(setLocals, composer, rowLocals);
                            UpdateHelpers.set(setKeyHash, composer, rowKeyHash);
                            UpdateHelpers.set(setModifier, composer, rowMaterialized);
                            // The icon is drawn at size 22 from the app's package name.
                            ScreenTimeSection.AppIcon(appUsage.packageName, 22, composer, 48);
                            // The caption is the same formatted duration used in the description,
                            // so the text read out and the text shown always match.
                            ScreenTimeSection.Caption(duration, composer, 0);
                            composer.p(true);
                            TextStyle labelStyle = TextStyles.label;
                            // The title is drawn with the label text style, in the theme's muted
                            // colour read from LOCAL_COLORS.
                            TextHelpers.text(emptyName, null, ((ColorPalette) composer.j(ThemeLocals.LOCAL_COLORS)).muted, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            // Header branch group, closed by the p(false) after SectionHeader.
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
                                headerValue = StringResources.stringResource(R.string.dashboard_none, composer);
                            }
                            // Shifts the rowModifier dirty bits from 1..2 into the 7..9 bits
                            // expected by the third parameter of SectionHeader.
                            ScreenTimeSection.SectionHeader(headerValue, emptyName, rowModifier, composer, dirty << 6 & 0x380);
                            composer.p(false);
                        }
                    } else {
                        // Nothing changed and skipping is allowed, so the content emitted last
                        // time is kept as is.
                        composer.Q();
                    }
                    // Unit is returned from both branches, since the Function3 contract needs a
                    // value.
                    return unit;
                }
    }
}
