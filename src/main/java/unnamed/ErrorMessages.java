/*
 * Draws parts of the health home in Compose and turns errors into short message text. hint,
 * actionRow, footer, lastRunInfo and sparkline each wrap their output in a replace group with its
 * own key, so the slot layout stays stable whether or not they draw anything. hint and actionRow
 * share the private more button, which navigates with the navigator read from the composition.
 * sparkline adds a SparklineElement to its modifier chain; that element creates or updates a
 * SparklineNode, which draws through LinePathFunction. describe walks an error's cause chain and
 * uses clean on each message.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

import android.text.format.DateUtils;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AddDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$More;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * App composables and helpers merged by R8 under one name (only the members its callers use): the
 * health home's hint, action row, footer and last delivery line (BackfillScreenContent), the Today
 * section's sparkline, and the text of an error as a message shows it.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** While no destination is set: what to do, Add destination, which opens its screen, and More. */
    public static void hint(int changed, Composer composer) {
        composer.startReplaceGroup(-1370021375);
        // The navigator comes from a composition local, so one must be provided above the hint, or
        // the cast fails.
        LDNavigator navigator = (LDNavigator) composer.consume(PermissionEffects.LOCAL_NAVIGATOR);
        FoundationLayouts.column(Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 20.0F, 4.0F, 20.0F, 0.0F), Arrangements.spacedBy(12.0F), Alignments.Start, (Function3) (scope, c, f) -> {
            LazyFactory.sectionText(StringResources.stringResource(R.string.ld_home_hint, (Composer) c), null, 0L, 0.0F, null, (Composer) c, 0, 30);
            Buttons.primary(StringResources.stringResource(R.string.ld_add_destination_title, (Composer) c), null, null, null, false, false, false, () -> {
                // Each tap pushes a new AddDestination route instance.
                navigator.navigate(new LDRoute$AddDestination());
                return Unit.INSTANCE;
            }, (Composer) c, 0, 254);
            more(navigator, (Composer) c);
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endReplaceGroup();
    }

    /**
     * The reason an error gives, for a message: the first message along its causes, cleaned; null
     * when none of them has one.
     */
    public static String describe(Throwable error) {
        // The walk goes from the error to each cause in turn. It stops at the end of the chain, or
        // at an error that is its own cause, so a self-caused error does not loop. For example, an
        // error with message "  " caused by one with "disk full " gives "disk full".
        for (Throwable cause = error; cause != null; cause = cause.getCause() == cause ? null : cause.getCause()) {
            String message = clean(cause.getMessage());
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /** A message trimmed for showing; null when it is blank or missing. */
    public static String clean(String message) {
        // A message of only spaces gives null, which makes describe move on to the next cause.
        return message == null || message.trim().isEmpty() ? null : message.trim();
    }

    /**
     * The home's actions under its destinations: Sync now (shown when enabled), and More, with its
     * icon, which opens the More screen.
     */
    public static void actionRow(SettingsState state, boolean enabled, SettingsStore viewModel, Composer composer, int changed) {
        composer.startReplaceGroup(-1370021376);
        LDNavigator navigator = (LDNavigator) composer.consume(PermissionEffects.LOCAL_NAVIGATOR);
        FoundationLayouts.row(Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 16.0F, 8.0F, 20.0F, 0.0F), Arrangements.START, Alignments.CenterVertically, (Function3) (scope, c, f) -> {
            Composer row = (Composer) c;
            new SyncNowButton(enabled, state, viewModel).invoke(row, 0);
            // The spacer takes the remaining width, which pushes More to the end of the row.
            FoundationLayouts.spacer(ModifierDefaults.fillRemaining(), row);
            more(navigator, row);
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endReplaceGroup();
    }

    /** More, with its icon: opens the More screen. */
    private static void more(LDNavigator navigator, Composer composer) {
        // The icon and the label both use the palette's accent colour.
        long color = ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).accent;
        // heightIn keeps the clickable row at least 48 dp tall and sets no maximum height.
        Modifier more = Paddings.padding(ClickableModifiers.applyClickableSimple(SizeModifiers.heightIn(EmptyModifier.INSTANCE, 48.0F, Float.NaN), true, null, new Role(0), () -> {
            navigator.navigate(LDRoute$More.INSTANCE);
            return Unit.INSTANCE;
        }, 10), 12.0F, 0.0F);
        FoundationLayouts.row(more, Arrangements.spacedBy(6.0F), Alignments.CenterVertically, (Function3) (ms, mc, mf) -> {
            IconViews.icon((VectorIcon) AppIcons.more.getValue(), null, null, color, (Composer) mc, 0);
            TextHelpers.text(StringResources.stringResource(R.string.ld_title_more, (Composer) mc), null, color, 0L, 0L, null, 0L, 0, false, 1, 0, TextStyles.label, (Composer) mc, 0, 0, 131066);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /** Where and how often the section is sent, once it has a destination. */
    public static void footer(SettingsState state, SettingsStore viewModel, Composer composer, int changed) {
        composer.startReplaceGroup(-1370021377);
        HealthConnectState section = state.healthConnect;
        // The summary shows only when there is a health section with at least one selected
        // destination or an enabled MQTT source; otherwise the group stays empty.
        if (section != null && (!section.permissionRequest.selectedDestinations().isEmpty() || section.mqttConfig.source.enabled)) {
            // The destination count is passed as is, so with MQTT enabled and no destination the
            // summary still shows, with a count of 0.
            SyncStatusKit.syncSummary(section.refreshInterval, section.permissionRequest.selectedDestinations().size(), section.mqttConfig.source.enabled,
                    Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 20.0F, 4.0F, 20.0F, 0.0F), composer, 8);
        }
        composer.endReplaceGroup();
    }

    /** When the last delivery went through, as a time span from now; nothing before the first. */
    public static void lastRunInfo(Long lastUpdate, long now, Composer composer, int changed) {
        composer.startReplaceGroup(-1370021378);
        // A null lastUpdate means nothing has been delivered yet, and the group stays empty.
        if (lastUpdate != null) {
            // Spans are reported in whole minutes, so a delivery 30 seconds before now reads as
            // zero minutes ago. Because now comes from the caller, the text changes only when the
            // caller passes a new now.
            String when = DateUtils.getRelativeTimeSpanString(lastUpdate, now, 60000, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
            LazyFactory.sectionText(StringResources.stringResource(R.string.ld_home_last_sent, new Object[]{when}, composer),
                    Paddings.padding(EmptyModifier.INSTANCE, 20.0F, 0.0F, 20.0F, 8.0F), 0L, 8.0F, null, composer, 0, 20);
        }
        composer.endReplaceGroup();
    }

    /**
     * A line through the values, the full width and the given height (dp) under the modifier,
     * drawn by LinePathFunction; a zero colour draws in the palette's accent.
     */
    public static void sparkline(List values, Modifier modifier, long color, float height, Composer composer, int changed) {
        composer.startReplaceGroup(-1370021374);
        // Besides a zero colour, an unspecified colour also falls back to the accent.
        long lineColor = color != 0L && DrawScope.isSpecified(color) ? color : ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).accent;
        // A null modifier starts from the empty one. The size modifiers come before the sparkline
        // element, so the node draws within the full width and the given height.
        Modifier chain = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier == null ? EmptyModifier.INSTANCE : modifier, 1.0f), height)
                .then(new SparklineElement(values, lineColor));
        // The layout has no content, so the sparkline node's drawing is all it shows.
        UiLayout.layout(chain, UiLayout.EMPTY_POLICY, null, composer);
        composer.endReplaceGroup();
    }

    /** The line of the sparkline, stroked up to the fraction progress of its length. */
    public static void drawLinePath(DrawScope scope, Path path, float progress, long color, float strokeWidth) {
        PathMeasure measure = new PathMeasure(path, false);
        Path drawn = new Path();
        // Takes the part of the path from its start to progress times its length, beginning with a
        // move. For example, a 200 px path at progress 0.25 draws its first 50 px, and at progress
        // 1 the whole line.
        measure.getSegment(0.0F, measure.getLength() * progress, drawn, true);
        scope.drawPath(drawn, color, 1.0F, strokeWidth);
    }

    /** The value the fraction of the way from start to stop. */
    public static float lerp(float fraction, float start, float stop) {
        // The fraction is not clamped: from 10 to 30, a fraction of 0.25 gives 15 and a fraction
        // of 1.5 gives 40.
        return start + (stop - start) * fraction;
    }

    /**
     * The modifier element that carries the values and the colour; the modifier system compares
     * elements with equals to decide whether an existing node needs update.
     */
    static final class SparklineElement extends ModifierNodeElement {
        final List values;
        final long color;

        SparklineElement(List values, long color) {
            this.values = values;
            this.color = color;
        }

        @Override
        public ModifierNode create() {
            return new SparklineNode(this);
        }

        @Override
        public void update(ModifierNode node) {
            ((SparklineNode) node).element = this;
            // The node stays in place while its data changes: it takes the new element and asks to
            // be drawn again.
            node.invalidateDraw();
        }

        @Override
        public boolean equals(Object o) {
            // The lists are compared by content, so a recomposition with an equal list and the
            // same colour leaves the node as it is.
            return o instanceof SparklineElement && ((SparklineElement) o).values.equals(this.values) && ((SparklineElement) o).color == this.color;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, so equal elements hash alike.
            return this.values.hashCode() * 31 + Long.hashCode(this.color);
        }
    }

    /**
     * The draw node of the sparkline; each time it draws, it reads the values and the colour from
     * its current element.
     */
    static final class SparklineNode extends ModifierNode implements DrawModifierNode {
        SparklineElement element;

        SparklineNode(SparklineElement element) {
            this.element = element;
        }

        // The line's stroke is shown whole (the stand-in runs no animation).
        final FloatAnimatable stroke = AnimatableFactory.create(1.0F);

        @Override
        public void draw(ContentDrawer scope) {
            // Each draw gives LinePathFunction a copy of the values, so later changes to the
            // element's list don't reach that copy. The node's content is drawn afterwards, on top
            // of the line.
            new LinePathFunction(new ArrayList(this.element.values), this.stroke, this.element.color).invoke(scope);
            scope.drawContent();
        }
    }
}
