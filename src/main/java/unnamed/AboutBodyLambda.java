/*
 * Composes AboutActivity's page inside the scaffold's padding. invoke skips its work when the
 * padding is unchanged; otherwise it builds a scrollable column from the visible flag, scale, tap
 * counter and expanded flag held in its fields. The version's tap handler is what writes the
 * counter and the flag. The licence selection lives in the lambda's own rememberSaveable state.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The body of AboutActivity's scaffold (content with the scaffold's padding): once visible, the
 * app name at the animated scale, the version name below it, then the About page's link rows for
 * that version and the licence rows of the bundled fonts (a tapped one opens in a dialog). Tapping
 * the version counts the taps and flips the expanded flag.
 */
public final class AboutBodyLambda implements Function3 {
    /**
     * Used as the version tap count, which each tap raises by one.
     */
    public final MutableState topicVersion;
    public final MutableState isVisible;
    public final FloatAnimatable scale;
    public final MutableState isExpanded;
    public final String version;
    public final MutableState delayMs;
    public final Context context;

    public AboutBodyLambda(MutableState topicVersion, MutableState isVisible, FloatAnimatable scale, MutableState isExpanded, String version, MutableState delayMs, Context context) {
        this.topicVersion = topicVersion;
        this.isVisible = isVisible;
        this.scale = scale;
        this.isExpanded = isExpanded;
        this.version = version;
        this.delayMs = delayMs;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        PaddingValues padding = (PaddingValues) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        int dirty = changed;
        // When the caller has not said whether the padding changed (bits 2 and 4 both clear), the
        // composer compares it: 4 marks it as changed and 2 as the same.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(padding) ? 4 : 2;
        }
        // Skips when the dirty bits under mask 0x13 read 0x12, which needs bit 2 (padding
        // unchanged) set and bit 0 clear, and the composer allows skipping.
        if ((dirty & 0x13) == 0x12 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Colours come from the theme local. The area below adds the scaffold's top and bottom
        // insets to a 24 margin while the sides stay at 24, so a top inset of 40 gives 64.
        ColorPalette palette = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        // The page scrolls when its sections are higher than the screen.
        Modifier area = Paddings.padding(ScrollModifiers.verticalScroll(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f), ScrollState.remember(composer), true, false),
                24.0f, padding.top + 24.0f, 24.0f, padding.bottom + 24.0f);
        // Until visible is true, the column composes empty through the else group.
        boolean visible = Boolean.TRUE.equals(this.isVisible.getValue());
        // The title size is 28 times this scale, so a scale of 0.5 gives 14 sp.
        float scale = ((Number) this.scale.getValue()).floatValue();
        MutableState taps = this.topicVersion;
        MutableState expanded = this.isExpanded;
        String version = this.version;
        FoundationLayouts.column(area, Arrangements.spacedBy(8.0f), Alignments.CenterHorizontally, (scope, c, f) -> {
            Composer inner = (Composer) c;
            if (visible) {
                // Each branch uses its own group key, so Compose can tell the two shapes of the
                // column apart across recompositions.
                inner.startReplaceGroup(-1508120561);
                TextStyle title = new TextStyle(palette.text, TextUnits.sp(28.0f * scale), FontWeightValue.BOLD, null, 0L, 0L, 3, 0);
                BasicText.text(StringResources.stringResource(R.string.app_name, inner), EmptyModifier.INSTANCE, title, 2, true, 1, 1, ColorValue.UNSPECIFIED, inner, 0);
                // The handler is rebuilt only when the taps or expanded state object changes, or
                // when nothing is remembered yet, so recompositions reuse one lambda.
                boolean tapsChanged = inner.changed(taps) | inner.changed(expanded);
                Object onTap = inner.rememberedValue();
                if (tapsChanged || onTap == Composer.Empty) {
                    onTap = (kotlin.jvm.functions.Function0) () -> {
                        // Each tap adds one to the count and flips expanded, so after three taps
                        // the count has grown by 3 and expanded is the opposite of where it began.
                        taps.setValue(((Number) taps.getValue()).intValue() + 1);
                        expanded.setValue(!Boolean.TRUE.equals(expanded.getValue()));
                        return Unit.INSTANCE;
                    };
                    inner.updateRememberedValue(onTap);
                }
                Modifier tappable = EmptyModifier.INSTANCE.then(new ClickableElement(null, null, true, true, null, null, (kotlin.jvm.functions.Function0) onTap));
                TextStyle body = new TextStyle(palette.muted, TextUnits.sp(16.0f), null, null, 0L, 0L, 3, 0);
                BasicText.text(version, tappable, body, 2, true, 1, 1, ColorValue.UNSPECIFIED, inner, 0);
                // The About page's links (setup guide, documentation, the release notes of this
                // version, problem report, mail), as the About route shows them.
                ComposableLambdas.rememberLambda(2108155562, new AboutSection(version, (byte) 0), inner).invoke(inner, Integer.valueOf(0));
                // The licences of the bundled fonts; the selected one opens in a dialog, as on the
                // About screens.
                MutableState selected = (MutableState) RememberSaveable.rememberSaveable(new Object[0], new ResetCallback((byte) 0), inner, 48);
                // The rows receive the same selected state that the lookup below reads.
                ComposableLambdas.rememberLambda(-2120842710, new LicenceRows(selected), inner).invoke(inner, Integer.valueOf(0));
                Pair licence = null;
                // A linear search for the entry whose first value equals the selection. When none
                // matches, the empty group below is composed and no dialog shows.
                for (Object entry : AboutScreens.licenceEntries) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((Pair) entry).getFirst(), selected.getValue())) {
                        licence = (Pair) entry;
                        break;
                    }
                }
                if (licence != null) {
                    inner.startReplaceGroup(-1345393047);
                    boolean selectedChanged = inner.changed(selected);
                    Object onDismiss = inner.rememberedValue();
                    // LicenceDismiss is remembered in the same way as onTap and rebuilt only when
                    // the selected state object changes.
                    if (selectedChanged || onDismiss == Composer.Empty) {
                        onDismiss = new LicenceDismiss(selected);
                        inner.updateRememberedValue(onDismiss);
                    }
                    // The dialog receives the matched pair's two values; the first of them is the
                    // one compared with the selection.
                    AboutScreens.LicenceText((String) licence.getFirst(), (String) licence.getSecond(), (kotlin.jvm.functions.Function0) onDismiss, inner, 0);
                    inner.endReplaceGroup();
                } else {
                    inner.startReplaceGroup(-1345393048);
                    inner.endReplaceGroup();
                }
                // Closes the visible group opened with key -1508120561 before the lambda returns.
                inner.endReplaceGroup();
            } else {
                inner.startReplaceGroup(-1507784394);
                inner.endReplaceGroup();
            }
            return Unit.INSTANCE;
        }, composer, 0);
        return Unit.INSTANCE;
    }
}
