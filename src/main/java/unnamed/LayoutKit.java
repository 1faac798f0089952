/*
 * Composable banner and row helpers that consume the colour palette through LOCAL_COLORS and lay
 * out their parts with FoundationLayouts. refusedPrompt is built on infoBanner and hands it a row
 * of two toggle labels as the action slot. Every helper except infoBanner wraps its output in a
 * replace group with its own fixed key, so each start call must be matched by the end call on
 * every path.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Banners of the screen time home (their code is not in the source; written from their caller,
 * ScreenTimeSection.SecretsBanner): the prompt after a refused request, with Try again and
 * Dismiss, and an information banner with an optional action under its text.
 */
public final class LayoutKit {
    private LayoutKit() {
    }

    /**
     * When visible is false nothing is drawn, but the group is still opened and closed, so the
     * slot structure is the same in both states.
     */
    public static void refusedPrompt(boolean visible, Function0 onRetry, Function0 onDismiss, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(1170623522);
        if (visible) {
            // Defaults 0 means infoBanner uses both the given modifier and the action; the icon is
            // passed as null.
            infoBanner(StringResources.stringResource(R.string.ld_screen_refused, composer), modifier, null, (c, f) -> {
                Composer inner = (Composer) c;
                FoundationLayouts.row(EmptyModifier.INSTANCE, Arrangements.START, Alignments.CenterVertically, (Function3) (scope, rc, rf) -> {
                    UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_screen_try_again, (Composer) rc), true, onRetry, (Composer) rc, 0);
                    UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_screen_dismiss, (Composer) rc), true, onDismiss, (Composer) rc, 0);
                    return Unit.INSTANCE;
                }, inner, 0);
                return Unit.INSTANCE;
            }, composer, 0, 0);
        }
        composer.endReplaceGroup();
    }

    /**
     * The text on the palette's warning surface, across the width, with the action under it.
     * Defaults: bit 2 modifier, bit 4 icon, bit 8 action.
     */
    public static void infoBanner(String text, Modifier modifier, Object icon, Function2 action, Composer composer, int changed, int defaults) {
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        // A null modifier is treated like a defaulted one, so a caller passing null with defaults
        // 0 still gets EmptyModifier as the base.
        Modifier base = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        // The order shapes the layout: full width first, then the outer padding of 20 at the sides
        // and 8 on top, then the rounded warning background, then the inner padding. The colour
        // therefore stops inside the outer margin, and the text is inset within it.
        Modifier banner = Paddings.padding(BackgroundModifiers.background(Paddings.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 20.0F, 8.0F, 20.0F, 0.0F), colors.warningSurface, RoundedCornerShape.of(8.0F)), 12.0F, 10.0F);
        FoundationLayouts.column(banner, Arrangements.spacedBy(6.0F), Alignments.Start, (Function3) (scope, c, f) -> {
            Composer inner = (Composer) c;
            // LdText.body keeps warningText as long as it is nonzero, and Small selects the label
            // style.
            LdText.body(text, null, colors.warningText, 0.0F, TextSize.Small, inner, 0, 0);
            // Bit 8 drops even a supplied action; a null action leaves just the text.
            if ((defaults & 8) == 0 && action != null) {
                action.invoke(inner, 0);
            }
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /**
     * The About home's link row (missing from the source; written from its caller, AboutHomeLinks):
     * the title over the status in color, the whole row taking taps. The icon index is not drawn.
     */
    public static void linkRow(int icon, long color, Function0 onClick, Composer composer, Modifier modifier, String title, String status) {
        composer.startReplaceGroup(-1764531098);
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        // The clickable comes after fillMaxWidth and before the vertical padding, so the whole
        // width and the padding both belong to the tap area.
        Modifier row = Paddings.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F).then(new ClickableElement(null, null, true, true, null, null, onClick)), 0.0F, 8.0F);
        FoundationLayouts.column(row, Arrangements.TOP, Alignments.Start, (Function3) (scope, cc, cf) -> {
            TextHelpers.text(title, null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, (Composer) cc, 0, 0, 131066);
            TextHelpers.text(status, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, (Composer) cc, 0, 0, 131066);
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endReplaceGroup();
    }

    /**
     * The About home's header row (missing from the source; written from its caller,
     * AboutHomeContent): the header in a box of that height, the links beside it.
     */
    public static void headerRow(float height, Function2 header, Function2 links, Composer composer, int changed) {
        composer.startReplaceGroup(-1764531099);
        FoundationLayouts.row(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), Arrangements.spacedBy(16.0F), Alignments.CenterVertically, (Function3) (scope, rc, rf) -> {
            // The header sits in a start-aligned box sized from height, and the links column
            // follows 16 apart under ModifierDefaults.fillRemaining.
            FoundationLayouts.box(SizeModifiers.size(EmptyModifier.INSTANCE, height), Alignments.CenterStart, false, (Function3) (bs, bc, bf) -> {
                header.invoke(bc, 0);
                return Unit.INSTANCE;
            }, (Composer) rc, 0);
            FoundationLayouts.column(ModifierDefaults.fillRemaining(), Arrangements.TOP, Alignments.Start, (Function3) (cs, cc, cf) -> {
                links.invoke(cc, 0);
                return Unit.INSTANCE;
            }, (Composer) rc, 0);
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endReplaceGroup();
    }

    /**
     * The About home's info footer (missing from the source; written from its caller,
     * AboutHomeContent): the version, the time given (debug mode's) after it, the row taking taps.
     */
    public static void infoFooter(String text, Long time, Function0 onClick, Composer composer, int changed) {
        composer.startReplaceGroup(-1764531100);
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        // A null time shows the text alone. Otherwise the text is followed by a middle dot and the
        // epoch milliseconds formatted in the default locale's date-time style, so time 0 shows
        // the epoch start on the local clock.
        String shown = time == null ? text : text + " \u00b7 " + java.text.DateFormat.getDateTimeInstance().format(new java.util.Date(time.longValue()));
        // As in linkRow, the clickable precedes the 12 vertical padding, so the padding is part of
        // the tap area.
        Modifier row = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F).then(new ClickableElement(null, null, true, true, null, null, onClick)), 0.0F, 12.0F);
        TextHelpers.text(shown, row, colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, composer, 0, 0, 131064);
        composer.endReplaceGroup();
    }
}
