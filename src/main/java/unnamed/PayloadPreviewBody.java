/*
 * Renders the preview panel's body from one PreviewState snapshot, an optional error text and the
 * requested flag. An intro and a spacer always come first, and then exactly one branch draws. The
 * branch is chosen from the message, then the error text, then the result once loading has
 * finished after a request; every other case gets a spinner box. Each branch sits in its own keyed
 * replace group that is closed before leaving, so starts and ends stay paired whichever branch
 * runs.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The payload preview's body, moved here from ComposeLambda2 (kind 6, where R8 had merged it with
 * other bodies): the intro, then a message, an error, the preview once it is loaded (or that there
 * is nothing new, or that it failed), or a spinner while it loads.
 */
public final class PayloadPreviewBody implements Function3 {
    /**
     * These are held as Object and cast back at the top of invoke in constructor order: preview,
     * error text, resources, requested state.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public PayloadPreviewBody(PreviewState preview, String errorText, Resources resources, MutableState requested) {
        this.first = preview;
        this.second = errorText;
        this.third = resources;
        this.fourth = requested;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Modifier modifierBase = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        PreviewState preview = (PreviewState) first;
        String errorText = (String) second;
        Resources resources = (Resources) third;
        MutableState requested = (MutableState) fourth;
        Composer composer = (Composer) arg2;
        int flags = (Integer) arg3;
        // The body runs only when shouldExecute allows it. The second argument is false only when
        // flags & 0x11 equals 16, as for flags 16 or 20.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            LdText.body(StringResources.stringResource(R.string.ld_preview_intro, composer), null, 0L, 4.0F, null,
                    composer, 3072, 22);
            UiComponents.HeightSpacer(10.0F, composer, 6);
            String message = (String) preview.message;
            // The preview, or the "nothing new" marker, which is no PayloadPreview.
            Object result = preview.result;
            // Precedence: a message first, then error text, then a result once loading
            // is done and a preview was requested; otherwise a spinner.
            if (message != null) {
                composer.startReplaceGroup(63416517);
                LdText.body((String) preview.message, null, 0L, 0.0F, null, composer, 3072, 22);
                composer.endGroup(false);
            } else if (errorText != null) {
                composer.startReplaceGroup(63418578);
                // ErrorTexts.render there (not in the source): the text in the warning colour.
                LdText.body(errorText, null, ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).warningText, 0.0F, null, composer, 3072, 22);
                composer.endGroup(false);
            } else if (!preview.loading && (Boolean) requested.getValue()) {
                // The "nothing new" marker gets its own text; a null result means the
                // preview failed.
                if (Objects.equals(preview.result, NothingNewPreview.INSTANCE)) {
                    composer.startReplaceGroup(63430340);
                    LdText.body(StringResources.stringResource(R.string.ld_preview_nothing_new, composer), null, 0L,
                            0.0F, null, composer, 3072, 22);
                    composer.endGroup(false);
                } else if (result != null) {
                    composer.startReplaceGroup(63433747);
                    // StringResources.describe(result, resources) there (not in the source): the
                    // preview's text.
                    LdText.body(((PayloadPreview) result).text, null,
                            ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).secondary, 0.0F, null,
                            composer, 3072, 18);
                    composer.endGroup(false);
                } else {
                    // This branch is reached when a finished load left result null with no error
                    // text, as when ErrorMessages.describe gave null and the screen left failure
                    // unset.
                    composer.startReplaceGroup(63437057);
                    LdText.body(StringResources.stringResource(R.string.sync_preview_failed, composer), null,
                            ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).secondary, 0.0F, null,
                            composer, 3072, 18);
                    composer.endGroup(false);
                }
            } else {
                // The spinner box is at least 120 dp tall; NaN leaves the height
                // without an upper limit.
                composer.startReplaceGroup(63420786);
                Modifier boxModifier = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(modifierBase, 1.0F), 120.0F,
                        Float.NaN);
                // The spinner is centred in the box, which fills the width.
                FoundationLayouts.box(boxModifier, Alignments.Center, false, (Function3) (scope, c, f) -> {
                    Composer box = (Composer) c;
                    ProgressIndicators.circular(null,
                            ((ColorPalette) box.consume(ThemeLocals.LOCAL_COLORS)).accent, 0.0F, 0L, 0, 0.0F,
                            box, 0, 61);
                    return Unit.INSTANCE;
                }, composer, 0);
                composer.endGroup(false);
            }
        } else {
            // Skipping jumps to the end of this group without drawing the intro or any branch.
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
