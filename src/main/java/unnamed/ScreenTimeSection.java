/*
 * Builds the screen time home in Compose. MainScreen collects the section's state, keeps the usage
 * figures in state that ScreenTimeLoader's effect fills, and passes both into the scaffold.
 * ScreenTimeContent turns the saved destinations and MQTT config into rows with a delivery status
 * and derives one severity for the indicator. It then draws the actions, the last sync message,
 * the summary, banners, the figure cards and the most-used list. Each composable opens a restart
 * group, records which parameters changed in bit slots, skips when none did, and registers a block
 * that reruns it with bit 0 set.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.WebhookLog;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AddDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$MqttDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeMore;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WebhookDestination;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * The screen time home (route screenTimeHome; moved out of LifeDashboardUi, a merged utility class
 * whose other members do not build yet): MainScreen with its effect and scaffold, the section
 * (ScreenTimeContent: the heading with today's total, the destination rows with the status of
 * their last delivery, the actions, the sync summary and banners), the figure cards and the most
 * used apps, one usage bar per app with its icon, label, time and share of the longest.
 */
public final class ScreenTimeSection {
    private ScreenTimeSection() {
    }

    /**
     * The home's top bar (MainScreen's TopBarLambda, kind 5 of a merged class missing from the
     * source): at its end, More, which opens the section's more screen.
     */
    private static Function2 topBar(LDNavigator navigator) {
        return (c, f) -> {
            Composer composer = (Composer) c;
            // The row fills the whole width and Arrangements.END packs its only child against the
            // end edge, so More sits at the far end of the bar.
            FoundationLayouts.row(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), Arrangements.END, Alignments.CenterVertically, (Function3) (scope, rc, rf) -> {
                UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_title_more, (Composer) rc), true, () -> {
                    navigator.navigate(LDRoute$ScreenTimeMore.INSTANCE);
                    return Unit.INSTANCE;
                }, (Composer) rc, 0);
                return Unit.INSTANCE;
            }, composer, 0);
            return Unit.INSTANCE;
        };
    }

    /**
     * The home's first action (NavLambda kind 7 of a merged class missing from the source): Add
     * destination, which opens the screen time section's add destination screen.
     */
    private static Function2 addDestinationButton(LDNavigator navigator) {
        return (c, f) -> {
            UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_add_destination_title, (Composer) c), true, () -> {
                // The route carries LDSection.ScreenTime and is built anew on each click, so the
                // add screen opens for this section.
                navigator.navigate(new LDRoute$AddDestination(LDSection.ScreenTime));
                return Unit.INSTANCE;
            }, (Composer) c, 0);
            return Unit.INSTANCE;
        };
    }

    /**
     * The home's refresh action (ScreenTimeLambda of a merged class missing from the source): Sync
     * now, which runs the section's sync (SyncSettingsHost.syncNow); shown faded while one runs.
     */
    private static Function2 syncNowButton(SyncSettingsState state, SyncSettingsHost viewModel) {
        return (c, f) -> {
            // The button is enabled only while isSyncing is false on the state this lambda
            // captured.
            UiComponents.ToggleLabel(StringResources.stringResource(R.string.sync_now, (Composer) c), !state.isSyncing, () -> {
                viewModel.syncNow();
                return Unit.INSTANCE;
            }, (Composer) c, 0);
            return Unit.INSTANCE;
        };
    }

    /** Runs a restart scope's composable again, as its update block must return Unit. */
    private static Unit restart(Runnable block) {
        block.run();
        return Unit.INSTANCE;
    }

    /**
     * Draws an app's icon clipped to rounded corners at the given size. When the icon cannot be
     * loaded, it draws a box of the same size filled with the palette's tile colour, holding a
     * placeholder icon at 60% scale. The loaded bitmap and its painter are each remembered, so a
     * recomposition with the same package reuses both.
     */
    public static final void AppIcon(String packageName, int size, Composer composer, int changed) {
        BoxAlignment center = Alignments.Center;
        composer.startRestartGroup(-1389525060);
        // Bit value 4 marks the package name as changed. The icon is loaded again only then, or on
        // first composition.
        int dirty = (composer.changed(packageName) ? 4 : 2) | changed;
        // The second argument is false only when bit 0 is clear, the package slot reads 2
        // (unchanged) and bit 4 is set. UsageBar passes 48: an unchanged name gives 50 & 0x13 = 18
        // and skips, while a changed name gives 52 & 0x13 = 16 and runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            // The corner radius is a quarter of the size. For example, a 28 icon gets a radius of
            // 7.
            RoundedCornerShape shape = RoundedCornerShape.of(size / 4);
            // Mask 0xe isolates the package slot in bits 1 to 3, and only the value 4 counts as
            // changed.
            int packageChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Empty;
            if (packageChanged != 0 || remembered == empty) {
                Object loaded;
                try {
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(packageName);
                    applicationIcon.getClass();
                    // The drawable is drawn into a bitmap at its intrinsic size; the size and clip
                    // modifiers set how large it shows. A drawable without an intrinsic size
                    // cannot become a bitmap, and the catch below turns that into the placeholder.
                    Bitmap bitmap = DrawableKt.toBitmap(applicationIcon, applicationIcon.getIntrinsicWidth(), applicationIcon.getIntrinsicHeight(), null);
                    loaded = new ImageBitmapHolder(bitmap);
                } catch (Throwable e) {
                    // A missing package or any other throwable lands here, wrapped as a failure.
                    loaded = ResultKt.createFailure(e);
                }
                // Any failure while loading the icon is cached as null, so the placeholder box is
                // drawn and the load is not retried until the package changes.
                remembered = (ImageBitmapHolder) (loaded instanceof Result.Failure ? null : loaded);
                composer.updateRememberedValue(remembered);
            }
            ImageBitmapHolder icon = (ImageBitmapHolder) remembered;
            EmptyModifier base = EmptyModifier.INSTANCE;
            if (icon != null) {
                composer.startGroup(-445923137);
                Modifier modifier = ClipModifiers.clip(SizeModifiers.size(base, size), shape);
                // The painter is keyed on the bitmap holder instance, so a new icon load creates a
                // new painter, while recompositions with the same holder reuse the old one.
                boolean iconChanged = composer.changed(icon);
                Object painter = composer.rememberedValue();
                if (iconChanged || painter == empty) {
                    Bitmap bitmap = icon.bitmap;
                    // The painter size packs width into the upper 32 bits and height into the
                    // lower 32 bits. For example, a 96×96 bitmap gives (96L << 32) | 96.
                    long bitmapSize = (long) bitmap.getWidth() << 32 | bitmap.getHeight() & 0xffffffffL;
                    BitmapPainter created = new BitmapPainter(icon, bitmapSize);
                    created.highQuality = true;
                    composer.updateRememberedValue(created);
                    painter = created;
                }
                ComposeImages.image((BitmapPainter) painter, modifier, composer, 56);
                composer.endGroup(false);
            } else {
                composer.startGroup(-445809956);
                float iconSize = size;
                Modifier modifier = ClipModifiers.clip(SizeModifiers.size(base, iconSize), shape);
                CompositionLocal colorsLocal = ThemeLocals.LOCAL_COLORS;
                Modifier background = BackgroundModifiers.background(modifier, ((ColorPalette) composer.consume(colorsLocal)).tile, RectangleShape.INSTANCE);
                MeasurePolicy policy = ComposeStyles.overrideFor(center, false);
                // The layout node is created on first insertion and reused afterwards. Either way,
                // its measure policy, locals, key hash and modifier are set from the values read
                // just before. The same sequence opens every node in this class.
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap localMap = composer.currentLocalMap();
                Modifier materialized = ModifierMaterializer.materialize(composer, background);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNode.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                UpdateHelpers.set(DispatcherKeys.setMeasurePolicy, composer, policy);
                UpdateHelpers.set(DispatcherKeys.setLocals, composer, localMap);
                Integer keyHashValue = keyHash;
                UpdateHelpers.set(DispatcherKeys.setKeyHash, composer, keyHashValue);
                UpdateHelpers.markUpdated(composer);
                UpdateHelpers.set(DispatcherKeys.setModifier, composer, materialized);
                                VectorIcon placeholder = (VectorIcon) AppIcons.placeholder.getValue();
                long tint = ((ColorPalette) composer.consume(colorsLocal)).icon;
                // The placeholder is drawn at 60% of the box, for example 16.8 for a 28 box, and
                // tinted with the palette's icon colour.
                IconViews.icon(placeholder, null, SizeModifiers.size(base, iconSize * 0.6F), tint, composer, 48);
                // endGroup(true) pairs with startReusableNode and closes the box node;
                // endGroup(false) closes the group opened for this branch.
                composer.endGroup(true);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            // The block reruns AppIcon with the same name and size, with bit 0 set in the flags.
            scope.updateBlock = (c, f) -> restart(() -> AppIcon(packageName, size, (Composer) c, Composer.updateChangedFlags(changed | 1)));
        }
    }

    /**
     * Draws one app's row. The icon comes first at size 28, then a column holding the label and
     * the formatted time on one line, with a track under it that is 6 high. The track is filled up
     * to fraction in the accent colour. MostUsedCard passes each app's share of the longest, so
     * its first bar is full.
     */
    public static final void UsageBar(AppUsageRecord usage, float fraction, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(901833794);
        // The parameters take bit slots 1 to 3, 4 to 6 and 7 to 9. Each slot reads 4, 32 or 256
        // when its parameter changed, and 2, 16 or 128 when it did not. The caller's flags are
        // or-ed in as they are.
        int dirty = changed | (composer.changedInstance(usage) ? 4 : 2) | (composer.changed(fraction) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        // The body is skipped only when bit 0 is clear and all three slots read unchanged, that is
        // when dirty & 0x93 equals 146, which is 2 + 16 + 128.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
            Modifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            Object rowSemantics = composer.rememberedValue();
            Object empty = Composer.Empty;
            if (rowSemantics == empty) {
                // The row merges what its children say and adds nothing of its own.
                rowSemantics = (Function1) config -> Unit.INSTANCE;
                composer.updateRememberedValue(rowSemantics);
            }
            // Passing true merges the children's semantics into the row, so the icon, label and
            // time are announced as one item.
            Modifier semantics = SemanticsModifiers.semantics(rowModifier, true, (Function1) rowSemantics);
            RowMeasurePolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.spacedBy(10.0F), Alignments.CenterVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, semantics);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 factory = LayoutNode.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = DispatcherKeys.setMeasurePolicy;
            UpdateHelpers.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocalMap = DispatcherKeys.setLocals;
            UpdateHelpers.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = DispatcherKeys.setKeyHash;
            UpdateHelpers.set(setKeyHash, composer, keyHashValue);
            UpdateHelpers.markUpdated(composer);
            Function2 setModifier = DispatcherKeys.setModifier;
            UpdateHelpers.set(setModifier, composer, rowMaterialized);
            // Flags 48 set bit 4 for AppIcon, which lets it skip when the package name is the same
            // as before.
            AppIcon(usage.packageName, 28, composer, 48);
            Modifier columnModifier = ModifierDefaults.fillRemaining();
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, Alignments.Start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap columnLocalMap = composer.currentLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdateHelpers.set(setMeasurePolicy, composer, columnPolicy);
            UpdateHelpers.set(setLocalMap, composer, columnLocalMap);
            UpdateHelpers.set(setKeyHash, composer, columnKeyHash);
            UpdateHelpers.set(setModifier, composer, columnMaterialized);
            RowMeasurePolicy labelRowPolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.spacedBy(8.0F), Alignments.Top, composer, 6);
            int labelKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap labelLocalMap = composer.currentLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier labelMaterialized = ModifierMaterializer.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdateHelpers.set(setMeasurePolicy, composer, labelRowPolicy);
            UpdateHelpers.set(setLocalMap, composer, labelLocalMap);
            UpdateHelpers.set(setKeyHash, composer, labelKeyHash);
            UpdateHelpers.set(setModifier, composer, labelMaterialized);
            String label = usage.label;
                        long fontSize = TextUnits.sp(15);
            FontWeightValue medium = FontWeightValue.MEDIUM;
            TextStyle labelStyle = TextStyles.styleWithSize(fontSize, medium, TextUnits.sp(20), 8);
            long labelColor = colors.text;
            TextHelpers.text(label, ModifierDefaults.fillRemaining(), labelColor, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131064);
            // Usage is turned from milliseconds into whole minutes, so amounts under one minute
            // show as 0 min.
            String duration = ScreenTimeFormat.formatDuration(usage.durationMs / 60000L, composer);
            TextStyle durationStyle = TextStyles.styleWithSize(TextUnits.sp(15), medium, TextUnits.sp(20), 8);
            TextHelpers.text(duration, null, colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, durationStyle, composer, 0, 0, 131066);
            composer.endGroup(true);
            // The track sits 4 below the label line, fills the width and is 6 high. Rounding by 3,
            // half its height, makes both ends fully round.
            Modifier track = ClipModifiers.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(Paddings.padding(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), 1.0F), 6.0F), RoundedCornerShape.of(3.0F));
            long trackColor = colors.progressTrack;
            Shape rectangle = RectangleShape.INSTANCE;
            Modifier trackBackground = BackgroundModifiers.background(track, trackColor, rectangle);
            Object trackSemantics = composer.rememberedValue();
            if (trackSemantics == empty) {
                // The track says nothing: the row's label and time already tell the usage.
                trackSemantics = (Function1) config -> Unit.INSTANCE;
                composer.updateRememberedValue(trackSemantics);
            }
            // clearAndSetSemantics removes the semantics of the track and its fill, so the bar is
            // not announced apart from the row.
            Modifier clearedTrack = SemanticsModifiers.clearAndSetSemantics(trackBackground, (Function1) trackSemantics);
            // The box aligns its one child to the top start, so the fill grows from the start
            // edge. For example, a fraction of 0.5 on a track 200 wide fills the first 100.
            MeasurePolicy boxPolicy = ComposeStyles.overrideFor(Alignments.TopStart, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap boxLocalMap = composer.currentLocalMap();
            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, clearedTrack);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdateHelpers.set(setMeasurePolicy, composer, boxPolicy);
            UpdateHelpers.set(setLocalMap, composer, boxLocalMap);
            UpdateHelpers.set(setKeyHash, composer, boxKeyHash);
            UpdateHelpers.set(setModifier, composer, boxMaterialized);
            // The fill width is clamped to 0–1, so a ratio over 1 or a negative ratio cannot
            // overflow the track.
            ComposeStyles.renderContent(BackgroundModifiers.background(ClipModifiers.clip(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, RangesKt.coerceIn(fraction, 0.0F, 1.0F)), RoundedCornerShape.of(3.0F)), colors.accent, rectangle), composer, 0);
            // These three endGroup(true) calls close the track box, the column and the row, in the
            // reverse order in which their nodes were started.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> restart(() -> UsageBar(usage, fraction, modifier, (Composer) c, Composer.updateChangedFlags(changed | 1)));
        }
    }

    /**
     * Draws the Most used title and up to five UsageBar rows, each scaled against the longest of
     * them. With no apps it draws the nothing-today text instead of bars, and with null stats it
     * draws nothing at all. keyOffset shifts the index key of every row.
     */
    public static final void MostUsedCard(ScreenTimeStats stats, int keyOffset, Composer composer, int changed) {
        composer.startRestartGroup(-916037575);
        // stats takes the slot at bits 1 to 3 and keyOffset the slot at bits 4 to 6, so 0x13 != 18
        // fails only when bit 0 is clear, stats reads unchanged and bit 4 is set.
        int dirty = (composer.changed(stats) ? 4 : 2) | changed | (composer.changedInt(keyOffset) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // With no stats the card draws nothing. The restart scope is still registered, so new
            // stats recompose it.
            if (stats == null) {
                // Each early exit closes the restart group and registers the rerun block itself,
                // because the shared end of the method is not reached.
                ScopeUpdateRecord scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = (c, f) -> restart(() -> MostUsedCard(stats, keyOffset, (Composer) c, Composer.updateChangedFlags(changed | 1)));
                    return;
                }
                return;
            }
            LazyFactory.sectionTitle(StringResources.stringResource(R.string.ld_screen_most_used, composer), null, composer, 0);
            // At most the first five apps are shown. The first entry is used as the 100%
            // reference, so the bars assume topApps is sorted by descending usage.
            List topApps = CollectionsKt.take(stats.topApps, 5);
            if (topApps.isEmpty()) {
                composer.startGroup(547037158);
                LazyFactory.sectionText(StringResources.stringResource(R.string.ld_screen_nothing_today, composer), null, 0L, 0.0F, null, composer, 3072, 22);
                composer.endGroup(false);
                ScopeUpdateRecord scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = (c, f) -> restart(() -> MostUsedCard(stats, keyOffset, (Composer) c, Composer.updateChangedFlags(changed | 1)));
                    return;
                }
                return;
            }
            composer.startGroup(547132297);
            composer.endGroup(false);
            long maxMillis = ((AppUsageRecord) CollectionsKt.first(topApps)).durationMs;
            // The longest usage is floored at 1 ms, so it is never a zero divisor for the bar
            // fractions below.
            if (maxMillis < 1L) {
                maxMillis = 1L;
            }
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier columnModifier = Paddings.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 20.0F, 0.0F, 2);
            ColumnMeasurePolicy policy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.spacedBy(10.0F), Alignments.Start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            UpdateHelpers.set(DispatcherKeys.setMeasurePolicy, composer, policy);
            UpdateHelpers.set(DispatcherKeys.setLocals, composer, localMap);
            Integer keyHashValue = keyHash;
            UpdateHelpers.set(DispatcherKeys.setKeyHash, composer, keyHashValue);
            UpdateHelpers.markUpdated(composer);
            UpdateHelpers.set(DispatcherKeys.setModifier, composer, materialized);
            composer.startGroup(-45629717);
            Iterator iterator = topApps.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index goes negative only after the int counter wraps; with at most five items it
                // stays between 0 and 4.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                AppUsageRecord usage = (AppUsageRecord) item;
                // Row keys are shifted by keyOffset so they do not collide with the destination
                // row keys in the same list.
                UsageBar(usage, (float) usage.durationMs / maxMillis, CoroutineUtils.withIndex(base, index + keyOffset), composer, 8);
                index = nextIndex;
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> restart(() -> MostUsedCard(stats, keyOffset, (Composer) c, Composer.updateChangedFlags(changed | 1)));
        }
    }

    /**
     * Builds the status text of one destination row from its last delivery log and the time the
     * stats were made. It returns a single space for no stats, the no-deliveries text for no log,
     * and otherwise a relative time, wrapped in the HTTP or failed text when the delivery failed.
     * It is composed inline, so every path closes the group it opens on entry.
     */
    public static final String statusLabel(WebhookLog status, ScreenTimeStats stats, Composer composer) {
        composer.startGroup(-308672313);
        // With no stats there is no reference time, so the label is a single space. That keeps the
        // row height instead of leaving it empty.
        if (stats == null) {
            composer.endGroup(false);
            return " ";
        }
        if (status == null) {
            String s = StringResources.stringResource(R.string.ld_screen_status_no_deliveries, composer);
            composer.endGroup(false);
            return s;
        }
        // httpCode is read before the branch. A failure with a code shows the HTTP text; a failure
        // without one shows the generic failed text. A success keeps the plain time text.
        Integer httpCode = status.statusCode;
        composer.startGroup(-131593285);
        composer.endGroup(false);
        String s;
        // Deliveries less than one minute old show the "just now" text. Older ones use a relative
        // span with minute resolution.
        if (stats.generatedAt - status.timestamp < 60000L) {
            s = StringResources.stringResource(R.string.ld_screen_status_just_now, composer);
        } else {
            composer.startGroup(-131434658);
            composer.endGroup(false);
            // A minimum resolution of 60000 ms counts in whole minutes, so a log from 3 min 40 s
            // earlier counts as 3 minutes.
            s = DateUtils.getRelativeTimeSpanString(status.timestamp, stats.generatedAt, 60000L, 262144).toString();
        }
        if (status.success) {
            composer.startGroup(-281328117);
            composer.endGroup(false);
        } else if (httpCode != null) {
            composer.startGroup(-281326640);
            // A failed delivery with an HTTP code passes the code and the time text to the format
            // as its two arguments.
            s = StringResources.stringResource(R.string.ld_screen_status_http, new Object[]{httpCode, s}, composer);
            composer.endGroup(false);
        } else {
            composer.startGroup(-281323779);
            s = StringResources.stringResource(R.string.ld_screen_status_failed, new Object[]{s}, composer);
            composer.endGroup(false);
        }
        // This closes the group opened on entry, so this path leaves the groups balanced like the
        // two early returns.
        composer.endGroup(false);
        return s;
    }

    /**
     * Draws a caption-style title over a muted subtitle in one column whose semantics are merged
     * into a single item.
     */
    public static final void SectionHeader(String title, String subtitle, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1816760793);
        int dirty;
        // Each slot is worked out only when the caller left it at zero. If the caller's flags
        // already hold a title value in bits 1 and 2, that value stands and the composer is not
        // asked.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object semanticsAction = composer.rememberedValue();
            if (semanticsAction == Composer.Empty) {
                // The header reads out as one: its figure and title, nothing of its own.
                semanticsAction = (Function1) config -> Unit.INSTANCE;
                composer.updateRememberedValue(semanticsAction);
            }
            Modifier semantics = SemanticsModifiers.semantics(modifier, true, (Function1) semanticsAction);
            ColumnMeasurePolicy policy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, Alignments.Start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, semantics);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            UpdateHelpers.set(DispatcherKeys.setMeasurePolicy, composer, policy);
            UpdateHelpers.set(DispatcherKeys.setLocals, composer, localMap);
            Integer keyHashValue = keyHash;
            UpdateHelpers.set(DispatcherKeys.setKeyHash, composer, keyHashValue);
            UpdateHelpers.markUpdated(composer);
            UpdateHelpers.set(DispatcherKeys.setModifier, composer, materialized);
            // dirty & 0xe passes the title slot to Caption as that call's first slot. In the text
            // call below, dirty >> 3 & 0xe moves the subtitle slot from bits 4 to 6 down to bits 1
            // to 3.
            Caption(title, composer, dirty & 0xe);
            TextStyle captionStyle = TextStyles.caption;
            TextHelpers.text(subtitle, null, ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).muted, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, dirty >> 3 & 0xe, 0, 131066);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> restart(() -> SectionHeader(title, subtitle, modifier, (Composer) c, Composer.updateChangedFlags(changed | 1)));
        }
    }

    /**
     * Draws one line of text at 20 sp semibold, with 26 sp line height, in the palette's text
     * colour.
     */
    public static final void Caption(String text, Composer composer, int changed) {
        composer.startRestartGroup(677749638);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The second argument is false only when the value in bits 0 and 1 is 2, that is when the
        // text slot reads unchanged and no rerun was forced. A text slot reading 4 leaves both
        // bits clear and runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
                        TextStyle style = TextStyle.copy(TextStyles.styleWithSize(TextUnits.sp(20), FontWeightValue.SEMI_BOLD, TextUnits.sp(26), 8), ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).text, 0L, null, null, 0L, 0L, null,
                    null, 16777214);
            // One line at the style's size (the text stand-in does not shrink text to fit).
            TextHelpers.text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 1, 0, style, composer, dirty & 0xe, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> restart(() -> Caption(text, (Composer) c, Composer.updateChangedFlags(changed | 1)));
        }
    }

    /**
     * Composes the body of the home from the section state and the loaded stats. The rows come
     * first because the severity, the row drawing and the keys of the later cards all depend on
     * them.
     */
    public static final void ScreenTimeContent(SyncSettingsState state, ScreenTimeStats stats, SyncSettingsHost viewModel, LDNavigator navigator, Composer composer, int changed) {
        composer.startRestartGroup(-277080765);
        // There are four slots: state at bits 1 to 3, stats at 4 to 6, viewModel at 7 to 9 and
        // navigator at 10 to 12. 1170 is 2 + 16 + 128 + 1024, every slot unchanged.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(stats) ? 32 : 16) | (composer.changedInstance(viewModel) ? 256 : 128) | (composer.changed(navigator) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // stateBits keeps the state slot in place, to be passed on to ActionButtons and
            // SecretsBanner.
            int stateBits = dirty & 0xe;
            // This group is closed in whichever MQTT branch runs below, so each branch must end it
            // exactly once.
            composer.startGroup(560435211);
            ScreenTimeSnapshot settings = state.saved;
            List destinations = settings.permissionRequest.destinations;
            MqttConfig mqtt = settings.mqttConfig;
            String homeAssistant = StringResources.stringResource(R.string.ld_home_assistant, composer);
            composer.startGroup(1707335528);
            // Each webhook row's status is looked up by the target's key. With no stats, every row
            // has no status.
            int capacity = CollectionsKt.collectionSizeOrDefault(destinations, 10);
            ArrayList rows = new ArrayList<>(capacity);
            for (DestinationEntry target : (List<DestinationEntry>) destinations) {
                WebhookLog status;
                if (stats != null) {
                    // Two destinations with the same url share one status, the latest delivery to
                    // that url, because the loader keeps one log per url.
                    status = (WebhookLog) stats.webhookStatuses.get(target.url);
                } else {
                    status = null;
                }
                String title = ScreenKit.destinationLabel(target, destinations, homeAssistant);
                String statusText = statusLabel(status, stats, composer);
                LDRoute$WebhookDestination destination = new LDRoute$WebhookDestination(LDSection.ScreenTime, target.id, 4);
                // ok and failed are never both true. With no log both are false, and the row is
                // drawn in the muted colour.
                boolean ok = status != null && status.success;
                boolean failed = status != null && !status.success;
                // The last argument is needsSetup, which only the MQTT row can set.
                rows.add(new DestinationRow(title, statusText, destination, ok, failed, false));
            }
            composer.endGroup(false);
            if (!mqtt.source.enabled) {
                composer.endGroup(false);
            } else {
                // Surrounding spaces are trimmed, so a broker made only of spaces counts as blank.
                String broker = StringsKt.trim((CharSequence) mqtt.endpoint().host).toString();
                WebhookLog mqttStatus;
                if (stats != null) {
                    mqttStatus = stats.mqttStatus;
                } else {
                    mqttStatus = null;
                }
                String title;
                // An enabled MQTT setup with a blank broker is shown as needing setup instead of
                // reporting a delivery status.
                if (broker.length() == 0) {
                    title = StringResources.stringResource(R.string.mqtt_title, composer);
                } else {
                    composer.startGroup(1707358272);
                    title = StringResources.stringResource(R.string.ld_screen_broker_named, new Object[]{broker}, composer);
                    composer.endGroup(false);
                }
                String statusText;
                if (broker.length() == 0) {
                    statusText = StringResources.stringResource(R.string.mqtt_enabled_no_broker, composer);
                } else {
                    composer.startGroup(1707362897);
                    statusText = statusLabel(mqttStatus, stats, composer);
                    composer.endGroup(false);
                }
                LDRoute$MqttDestination destination = new LDRoute$MqttDestination(LDSection.ScreenTime);
                boolean ok = mqttStatus != null && mqttStatus.success;
                boolean failed = mqttStatus != null && !mqttStatus.success;
                // A blank broker sets needsSetup, which gives the row the warning colour even with
                // no failed delivery.
                boolean needsSetup = broker.length() == 0;
                // The MQTT row is appended after all webhook rows, so it always comes last and
                // takes the next index key.
                rows = new ArrayList<>(CollectionsKt.plus(rows, new DestinationRow(title, statusText, destination, ok, failed, needsSetup)));
                composer.endGroup(false);
            }
            String heading;
            if (stats != null) {
                composer.startGroup(414320272);
                // With stats, the heading carries today's total formatted by ScreenTimeFormat, for
                // example 135 minutes as hours and minutes. Without stats it falls back to the
                // plain section title.
                heading = StringResources.stringResource(R.string.ld_screen_heading_total, new Object[]{ScreenTimeFormat.formatDuration(stats.totalMinutes, composer)}, composer);
                composer.endGroup(false);
            } else {
                heading = StringResources.stringResource(R.string.main_title_screen_time, composer);
            }
            ScreenKit.screenHeading(heading, null, composer, 0);
            // Any failed destination wins over any delivered one.
            Severity level;
            // If any row failed the level is Warning, else if any row succeeded it is Normal, else
            // it is Flat. No rows also gives Flat.
            resolved: {
                noFailure: {
                    if (!rows.isEmpty()) {
                        int size = rows.size();
                        int position = 0;
                        Object item;
                        do {
                            if (position >= size) {
                                break noFailure;
                            }
                            item = rows.get(position);
                            position++;
                        } while (!((DestinationRow) item).failed);
                        level = Severity.Warning;
                        break resolved;
                    }
                }
                noSuccess: {
                    if (!rows.isEmpty()) {
                        int size = rows.size();
                        int position = 0;
                        Object item;
                        do {
                            if (position >= size) {
                                break noSuccess;
                            }
                            item = rows.get(position);
                            position++;
                        } while (!((DestinationRow) item).ok);
                        level = Severity.Normal;
                        break resolved;
                    }
                }
                level = Severity.Flat;
            }
            ChartKit.statusIndicator(null, level, composer, 0, 1);
            composer.startGroup(13378896);
            int size = rows.size();
            int position = 0;
            int index = 0;
            EmptyModifier base;
            Object empty;
            while (true) {
                base = EmptyModifier.INSTANCE;
                empty = Composer.Empty;
                if (position >= size) {
                    break;
                }
                Object item = rows.get(position);
                position++;
                int nextIndex = index + 1;
                // A negative index means the counter has overflowed, and the iteration fails
                // instead of using a negative key.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                DestinationRow row = (DestinationRow) item;
                String title = row.title;
                String statusText = row.status;
                Modifier itemModifier = CoroutineUtils.withIndex(base, index);
                long color;
                // Failed rows and rows needing setup both use the error colour. Succeeded rows are
                // green, and the rest use secondary text.
                if (!row.failed && !row.needsSetup) {
                    if (row.ok) {
                        composer.startGroup(1847216770);
                        color = ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).accent;
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1847218108);
                        color = ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).muted;
                        composer.endGroup(false);
                    }
                } else {
                    composer.startGroup(1847215483);
                    color = ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).warning;
                    composer.endGroup(false);
                }
                // The click lambda is rebuilt when the navigator bit (2048) is set or the row
                // instance changes.
                boolean clickChanged = (dirty & 0x1c00) == 2048 | composer.changedInstance(row);
                Object onClick = composer.rememberedValue();
                if (clickChanged || onClick == empty) {
                    // The click opens the route stored in the row: the webhook destination screen
                    // for a webhook row, or the MQTT destination screen for the last row.
                    onClick = (Function0) () -> {
                        navigator.navigate(row.destination);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onClick);
                }
                CommonOps.destinationRow(0, color, (Function0) onClick, composer, itemModifier, title, statusText);
                index = nextIndex;
            }
            composer.endGroup(false);
            int shifted = dirty >> 3;
            // shifted moves stats to bits 1 to 3, viewModel to 4 to 6 and navigator to 7 to 9.
            // sharedBits joins the state slot, a fixed 0x48 and the viewModel slot. ActionButtons
            // also gets the navigator slot at bits 7 to 9, its own third position.
            int sharedBits = stateBits | 0x48 | shifted & 0x70;
            ActionButtons(state, viewModel, navigator, composer, sharedBits | shifted & 0x380);
            LoadState lastError = state.syncMessage;
            List shownRows;
            // With no syncMessage no banner is drawn, and the rows are used as built.
            if (lastError == null) {
                composer.startGroup(415093256);
                composer.endGroup(false);
                shownRows = rows;
            } else {
                composer.startGroup(415093257);
                String message = WebhookHelpers.describeError(lastError, ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getResources());
                Object semanticsAction = composer.rememberedValue();
                if (semanticsAction == empty) {
                    // The message is read out as it is; the block sets nothing more.
                    semanticsAction = (Function1) config -> Unit.INSTANCE;
                    composer.updateRememberedValue(semanticsAction);
                }
                Modifier errorModifier = SemanticsModifiers.semantics(base, false, (Function1) semanticsAction);
                long errorColor;
                // The message may be an error or a non-error notice, and the colour follows that.
                if (!(lastError instanceof ScreenTimeSynced) && !(lastError instanceof EmptyOutcome)) {
                    composer.startGroup(1247461052);
                    errorColor = ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).warning;
                } else {
                    composer.startGroup(1247461955);
                    errorColor = ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).accent;
                }
                composer.endGroup(false);
                BannerSize bannerSize = BannerSize.Small;
                shownRows = rows;
                ScreenKit.statusLine(message, errorModifier, errorColor, 4.0F, bannerSize, composer, 27648, 0);
                composer.endGroup(false);
            }
            // The summary counts the destinations the permission request has selected, not the
            // rows built above, and the MQTT flag comes straight from the saved config.
            SyncStatusKit.syncSummary(settings.refreshInterval, settings.permissionRequest.selectedDestinations().size(), settings.mqttConfig.source.enabled, Paddings.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 20.0F, 4.0F, 20.0F, 0.0F, 8), composer, 8);
            // SecretsBanner reads only its first two slots, state and viewModel, which line up
            // with the first two slots in sharedBits.
            SecretsBanner(state, viewModel, composer, sharedBits);
            ScreenKit.spacer(ScreenKit.bottomInset(composer), null, composer, 0, 2);
            // The keys for cards and the most-used list start after the destination rows, so every
            // item key stays unique.
            Modifier cardsModifier = CoroutineUtils.withIndex(base, shownRows.size());
            // statsBits is the stats slot moved down to bits 1 to 3, the position stats has in
            // both calls below.
            int statsBits = shifted & 0xe;
            DashboardCards(stats, cardsModifier, composer, statsBits);
            // With three rows, the rows take keys 0 to 2, the cards take 3 and the most-used rows
            // start at 4.
            ScreenTimeSection.MostUsedCard(stats, shownRows.size() + 1, composer, statsBits);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> restart(() -> ScreenTimeContent(state, stats, viewModel, navigator, (Composer) c, Composer.updateChangedFlags(changed | 1)));
        }
    }

    /**
     * Sets up the home: the section host and its collected state, the usage state that the loader
     * fills, the launched loader effect, and the scaffold with the top bar and the content.
     */
    public static final void MainScreen(int changed, Composer composer) {
        composer.startRestartGroup(-2097640215);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            SyncSettingsHost viewModel = ErrorConverter.rememberSyncHost(composer);
            State uiState = LifecycleFlows.collectAsState(viewModel.state, viewModel.state.getValue(), composer, 0, 0);
            LDNavigator navigator = (LDNavigator) composer.consume(SyncViewModels.navigator);
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Lifecycle lifecycle = ((LifecycleOwner) composer.consume(PlatformLocals.LOCAL_LIFECYCLE_OWNER)).getLifecycle();
            Object initializer = composer.rememberedValue();
            Object empty = Composer.Empty;
            if (initializer == empty) {
                // Until the effect has read it, access counts as granted, with nothing read yet.
                initializer = (Function0) () -> new UsageAccessState(true, null);
                composer.updateRememberedValue(initializer);
            }
            // This usage state is shared: the effect writes each load into it, and
            // ScreenContentLambda reads it for the content.
            MutableState permissionState = RememberSaveable.rememberSaveableState(new Object[0], (Function0) initializer, composer, 0);
            // The effect restarts when the date, the permission grant, the schedule or the config
            // changes.
            Object[] keys = {((SyncSettingsState) uiState.getValue()).refreshKey, ((SyncSettingsState) uiState.getValue()).hasUsageAccess, ((SyncSettingsState) uiState.getValue()).saved.refreshInterval,
                    ((SyncSettingsState) uiState.getValue()).saved.appFilter};
            // The stored effect body is rebuilt when any of the four objects it captures changes,
            // so it writes through the current lifecycle, context and usage state.
            boolean effectChanged = composer.changed(uiState) | composer.changedInstance(lifecycle) | composer.changed(permissionState) | composer.changedInstance(context);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                Function2 created = ScreenTimeLoader.effect(lifecycle, context, permissionState);
                composer.updateRememberedValue(created);
                effect = created;
            }
            Effects.launchedEffect(keys, (Function2) effect, composer);
            // The top bar and the content are remembered lambdas. The content receives the host,
            // the navigator, the collected state and the usage state.
            UiComponents.screenScaffold(null, null, null, 0L, null, null, ComposableLambdas.rememberLambda(1571894896, topBar(navigator), composer), null,
                    ComposableLambdas.rememberLambda(289722610, new ScreenContentLambda(viewModel, navigator, uiState, permissionState), composer), composer, 102236160, 191);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> restart(() -> MainScreen(Composer.updateChangedFlags(changed | 1), (Composer) c));
        }
    }


    /**
     * Draws the refused-request prompt, with retry and dismiss actions bound to the host. It then
     * draws up to two info banners, for secrets that are unavailable and for secrets that must be
     * entered again.
     */
    public static final void SecretsBanner(SyncSettingsState state, SyncSettingsHost viewModel, Composer composer, int changed) {
        composer.startRestartGroup(1924258614);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed | (composer.changedInstance(viewModel) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The prompt is shown only while a refused request is pending. Retry and dismiss are
            // rebuilt only when the view model changes.
            boolean refused = state.refused != null;
            int viewModelBits = dirty & 0x70;
            // retryChanged is 1 when the viewModel slot already reads 32 (changed). Otherwise the
            // composer is asked whether the host instance changed.
            int retryChanged = viewModelBits != 32 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object retry = composer.rememberedValue();
            Object empty = Composer.Empty;
            if (retryChanged != 0 || retry == empty) {
                // Each action is a bound method reference to retryRefused or dismissRefused on the
                // host. Remembering it keeps the same object across recompositions until the host
                // changes.
                MethodRefAction action = new MethodRefAction(0, viewModel, SyncSettingsHost.class, "retryRefused", "retryRefused()V", 0, (byte) 11);
                composer.updateRememberedValue(action);
                retry = action;
            }
            Function0 onRetry = (Function0) retry;
            int dismissChanged = viewModelBits != 32 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object dismiss = composer.rememberedValue();
            if (dismissChanged != 0 || dismiss == empty) {
                dismiss = new MethodRefAction(0, viewModel, SyncSettingsHost.class, "dismissRefused", "dismissRefused()V", 0, (byte) 12);
                composer.updateRememberedValue(dismiss);
            }
            LayoutKit.refusedPrompt(refused, onRetry, (Function0) dismiss, null, composer, 0);
            // The two banners do not depend on each other, so both can show at once.
            if (state.secretsUnavailable) {
                composer.startGroup(660087708);
                LayoutKit.infoBanner(StringResources.stringResource(R.string.ld_screen_secrets_unavailable, composer), null, null, null, composer, 0, 14);
                composer.endGroup(false);
            } else {
                composer.startGroup(660164588);
                composer.endGroup(false);
            }
            if (state.secretsNeedReentry) {
                composer.startGroup(660205167);
                LayoutKit.infoBanner(StringResources.stringResource(R.string.secrets_lost_banner, composer), null, null, null,
                        composer, 3072, 6);
                composer.endGroup(false);
            } else {
                composer.startGroup(660386796);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> restart(() -> SecretsBanner(state, viewModel, (Composer) c, Composer.updateChangedFlags(changed | 1)));
        }
    }

    /**
     * Draws three figure cards, for today, the top app and the last sync. They go in a column on
     * wide layouts and in a row of equal shares on narrow ones. Under them come a caption and a
     * sparkline of the daily minutes when there are at least two days.
     */
    public static final void DashboardCards(ScreenTimeStats stats, Modifier modifier, Composer composer, int changed) {
        Function2 setModifier = DispatcherKeys.setModifier;
        Function2 setKeyHash = DispatcherKeys.setKeyHash;
        Function2 setLocalMap = DispatcherKeys.setLocals;
        Function2 setMeasurePolicy = DispatcherKeys.setMeasurePolicy;
        HorizontalAlignment start = Alignments.Start;
        VerticalArrangement columnTop = Arrangements.TOP;
        composer.startRestartGroup(1312361289);
        // stats takes bits 1 to 3 and modifier bits 4 to 6. The body skips only when bit 0 is
        // clear, stats reads unchanged and bit 4 is set.
        int dirty = changed | (composer.changed(stats) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // topApp is the first entry of topApps; null stats or an empty list give null.
            AppUsageRecord topApp = stats != null ? (AppUsageRecord) CollectionsKt.firstOrNull(stats.topApps) : null;
            String today = StringResources.stringResource(R.string.dashboard_today, composer);
            String topAppTitle = StringResources.stringResource(R.string.dashboard_top_app, composer);
            String lastSync = StringResources.stringResource(R.string.dashboard_last_sync, composer);
            // The three cards are built before the layout is chosen, so both branches draw the
            // same objects in the same order: today, top app, last sync.
            Iterable cards = CollectionsKt.listOf(new Function3[]{ComposableLambdas.rememberLambda(1915297393, new StatCardLambda(stats, today, (byte) 0), composer),
                    ComposableLambdas.rememberLambda(-2094534000, new TopAppCardLambda(topApp, topAppTitle, stats), composer),
                    ComposableLambdas.rememberLambda(-1809398097, new StatCardLambda(stats, lastSync, (byte) 1), composer)});
            Modifier columnModifier = Paddings.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 20.0F, 12.0F, 20.0F, 0.0F, 8);
            ColumnMeasurePolicy policy = ColumnMeasurePolicy.columnMeasurePolicy(columnTop, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 factory = LayoutNode.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdateHelpers.set(setMeasurePolicy, composer, policy);
            UpdateHelpers.set(setLocalMap, composer, localMap);
            UpdateHelpers.set(setKeyHash, composer, keyHash);
            UpdateHelpers.set(setModifier, composer, materialized);
            // Wide layouts stack the cards vertically. Narrow layouts share a row with equal
            // weights.
            boolean wide = ScreenKit.isWideLayout(composer);
            EmptyModifier base = EmptyModifier.INSTANCE;
            if (wide) {
                composer.startGroup(108012064);
                ColumnMeasurePolicy cardsPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.spacedBy(10.0F), start, composer, 6);
                int cardsKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap cardsLocalMap = composer.currentLocalMap();
                Modifier cardsMaterialized = ModifierMaterializer.materialize(composer, base);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                UpdateHelpers.set(setMeasurePolicy, composer, cardsPolicy);
                UpdateHelpers.set(setLocalMap, composer, cardsLocalMap);
                UpdateHelpers.set(setKeyHash, composer, cardsKeyHash);
                UpdateHelpers.set(setModifier, composer, cardsMaterialized);
                composer.startGroup(1338415287);
                for (Function3 card : (Iterable<Function3>) cards) {
                    // In the column each card fills the full width.
                    card.invoke(SizeModifiers.fillMaxWidth(base, 1.0F), composer, 6);
                }
                composer.endGroup(false);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(108147813);
                RowMeasurePolicy cardsPolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.spacedBy(12.0F), Alignments.Top, composer, 6);
                int cardsKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap cardsLocalMap = composer.currentLocalMap();
                Modifier cardsMaterialized = ModifierMaterializer.materialize(composer, base);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                UpdateHelpers.set(setMeasurePolicy, composer, cardsPolicy);
                UpdateHelpers.set(setLocalMap, composer, cardsLocalMap);
                UpdateHelpers.set(setKeyHash, composer, cardsKeyHash);
                UpdateHelpers.set(setModifier, composer, cardsMaterialized);
                composer.startGroup(1166253098);
                for (Function3 card : (Iterable<Function3>) cards) {
                    card.invoke(ModifierDefaults.fillRemaining(), composer, 0);
                }
                composer.endGroup(false);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            List daily;
            if (stats != null) {
                daily = stats.dailyMinutes;
            } else {
                daily = null;
            }
            // Null stats and a null dailyMinutes both become an empty list, which skips the chart.
            List dailyMinutes = daily == null ? CollectionsKt.emptyList() : daily;
            // The sparkline needs at least two points. Fewer daily values leave only the empty
            // group.
            if (dailyMinutes.size() >= 2) {
                composer.startGroup(108368223);
                Object[] labelArgs = new Object[2];
                String perDay = StringResources.stringResource(R.string.dashboard_minutes_per_day_last_days, new Object[]{dailyMinutes.size()}, composer);
                labelArgs[0] = perDay;
                // A limit of -1 joins every value, so three days of 40, 75 and 60 minutes give 40,
                // 75, 60.
                labelArgs[1] = CollectionsKt.joinToString(dailyMinutes, ", ", "", "", -1, "...", null);
                // The accessible description joins the caption and every daily value, and it
                // replaces the chart's child semantics.
                String description = StringResources.stringResource(R.string.ld_key_value, labelArgs, composer);
                Modifier chartPadding = Paddings.padding(base, 0.0F, 10.0F, 0.0F, 0.0F, 13);
                boolean descriptionChanged = composer.changed(description);
                Object labelAction = composer.rememberedValue();
                if (descriptionChanged || labelAction == Composer.Empty) {
                    labelAction = new SemanticsSetter(description, (byte) 24);
                    composer.updateRememberedValue(labelAction);
                }
                Modifier chartModifier = SemanticsModifiers.clearAndSetSemantics(chartPadding, (Function1) labelAction);
                ColumnMeasurePolicy chartPolicy = ColumnMeasurePolicy.columnMeasurePolicy(columnTop, start, composer, 0);
                int chartKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap chartLocalMap = composer.currentLocalMap();
                Modifier chartMaterialized = ModifierMaterializer.materialize(composer, chartModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                UpdateHelpers.set(setMeasurePolicy, composer, chartPolicy);
                UpdateHelpers.set(setLocalMap, composer, chartLocalMap);
                UpdateHelpers.set(setKeyHash, composer, chartKeyHash);
                UpdateHelpers.set(setModifier, composer, chartMaterialized);
                TextStyle captionStyle = TextStyles.caption;
                long mutedText = ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).muted;
                Iterable minutesValues = dailyMinutes;
                TextHelpers.text(perDay, null, mutedText, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(minutesValues, 10));
                for (Number number : (Iterable<Number>) minutesValues) {
                    // Each day's minutes are widened to a double for the sparkline, one point per
                    // day, oldest first, as the loader returns them.
                    values.add(Double.valueOf(number.longValue()));
                }
                ErrorMessages.sparkline(values, Paddings.padding(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 28.0F, composer, 3120);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(108864099);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> restart(() -> DashboardCards(stats, modifier, (Composer) c, Composer.updateChangedFlags(changed | 1)));
        }
    }

    /**
     * Lays out Add destination and Sync now: in a column on wide layouts, or on narrow ones in a
     * row with a weighted spacer between them.
     */
    public static final void ActionButtons(SyncSettingsState state, SyncSettingsHost viewModel, LDNavigator navigator, Composer composer, int changed) {
        Function2 setModifier = DispatcherKeys.setModifier;
        Function2 setKeyHash = DispatcherKeys.setKeyHash;
        Function2 setLocalMap = DispatcherKeys.setLocals;
        Function2 setMeasurePolicy = DispatcherKeys.setMeasurePolicy;
        composer.startRestartGroup(1734751452);
        Integer lambdaFlags = 6;
        // state, viewModel and navigator take slots 1 to 3, 4 to 6 and 7 to 9. 146 means all three
        // read unchanged with bit 0 clear.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(viewModel) ? 32 : 16) | (composer.changed(navigator) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Both buttons are built before the layout is chosen, so either branch draws the same
            // two lambdas, with the navigation button first.
            ComposeLambda navigationButton = ComposableLambdas.rememberLambda(74166789, addDestinationButton(navigator), composer);
            ComposeLambda refreshButton = ComposableLambdas.rememberLambda(-1086963663, syncNowButton(state, viewModel), composer);
            Modifier buttonsModifier = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 16.0F, 4.0F, 20.0F, 0.0F, 8);
            boolean wide = ScreenKit.isWideLayout(composer);
            Function0 factory = LayoutNode.CONSTRUCTOR;
            // Wide layouts stack the buttons in a column. Narrow layouts push refresh to the far
            // end with a weighted spacer.
            if (wide) {
                composer.startGroup(-1360066459);
                ColumnMeasurePolicy policy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.spacedBy(4.0F), Alignments.Start, composer, 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap localMap = composer.currentLocalMap();
                Modifier materialized = ModifierMaterializer.materialize(composer, buttonsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                UpdateHelpers.set(setMeasurePolicy, composer, policy);
                UpdateHelpers.set(setLocalMap, composer, localMap);
                UpdateHelpers.set(setKeyHash, composer, keyHash);
                UpdateHelpers.set(setModifier, composer, materialized);
                navigationButton.invoke(composer, lambdaFlags);
                refreshButton.invoke(composer, lambdaFlags);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1359931454);
                VerticalAlignment centerVertically = Alignments.CenterVertically;
                RowMeasurePolicy policy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap localMap = composer.currentLocalMap();
                Modifier materialized = ModifierMaterializer.materialize(composer, buttonsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                UpdateHelpers.set(setMeasurePolicy, composer, policy);
                UpdateHelpers.set(setLocalMap, composer, localMap);
                UpdateHelpers.set(setKeyHash, composer, keyHash);
                UpdateHelpers.set(setModifier, composer, materialized);
                navigationButton.invoke(composer, lambdaFlags);
                FoundationLayouts.spacer(ModifierDefaults.fillRemaining(), composer);
                refreshButton.invoke(composer, lambdaFlags);
                composer.endGroup(true);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            // The block reruns ActionButtons with the same state, host and navigator, with bit 0
            // set in the flags.
            scope.updateBlock = (c, f) -> restart(() -> ActionButtons(state, viewModel, navigator, (Composer) c, Composer.updateChangedFlags(changed | 1)));
        }
    }
}
