package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

import com.calvatec.lifedashboard.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * The screen time home's most used apps (moved out of LifeDashboardUi, a merged utility class
 * whose other screen time members do not build yet): the card of today's top apps, one usage bar
 * per app with its icon, label, time and share of the longest.
 */
public final class ScreenTimeSection {
    private ScreenTimeSection() {
    }

    /** Runs a restart scope's composable again, as its update block must return Unit. */
    private static Unit restart(Runnable block) {
        block.run();
        return Unit.INSTANCE;
    }

    public static final void AppIcon(String packageName, int size, Composer composer, int changed) {
        BoxAlignment center = Alignments.Center;
        composer.startRestartGroup(-1389525060);
        // Bit value 4 marks the package name as changed. The icon is loaded again only then, or on
        // first composition.
        int dirty = (composer.changed(packageName) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            // The corner radius is a quarter of the size. For example, a 28 icon gets a radius of
            // 7.
            RoundedCornerShape shape = RoundedCornerShape.of(size / 4);
            int packageChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Empty;
            if (packageChanged != 0 || remembered == empty) {
                Object loaded;
                try {
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(packageName);
                    applicationIcon.getClass();
                    Bitmap bitmap = DrawableKt.toBitmap(applicationIcon, applicationIcon.getIntrinsicWidth(), applicationIcon.getIntrinsicHeight(), null);
                    loaded = new ImageBitmapHolder(bitmap);
                } catch (Throwable e) {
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
                IconViews.icon(placeholder, null, SizeModifiers.size(base, iconSize * 0.6F), tint, composer, 48);
                composer.endGroup(true);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, f) -> restart(() -> AppIcon(packageName, size, (Composer) c, Composer.updateChangedFlags(changed | 1)));
        }
    }

    public static final void UsageBar(AppUsageRecord usage, float fraction, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(901833794);
        int dirty = changed | (composer.changedInstance(usage) ? 4 : 2) | (composer.changed(fraction) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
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
            Modifier clearedTrack = SemanticsModifiers.clearAndSetSemantics(trackBackground, (Function1) trackSemantics);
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

    public static final void MostUsedCard(ScreenTimeStats stats, int keyOffset, Composer composer, int changed) {
        composer.startRestartGroup(-916037575);
        int dirty = (composer.changed(stats) ? 4 : 2) | changed | (composer.changedInt(keyOffset) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // With no stats the card draws nothing. The restart scope is still registered, so new
            // stats recompose it.
            if (stats == null) {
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
}
