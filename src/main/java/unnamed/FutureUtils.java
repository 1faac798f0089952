/*
 * Gathers unrelated statics: composables for buttons, choice rows and time chips, and future
 * helpers used by the camera start. textButton chooses the background, border and label colour
 * from the palette and the style, then hands layout and clicks to TextButtons. transform links an
 * input future to a ChainedFuture that listens on it. nonCancelling and immediateFuture build
 * futures through CallbackToFutureAdapter, and getUninterruptibly is the blocking read the
 * listeners use on futures that are already done.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The app's button (the code also calls it za.d, Widgets.button): its label on a button of the
 * size's height in the style's look, clickable while enabled. A null style, size or modifier takes
 * the default (filled accent, Regular, none); so do the flags when defaults says so. The two other
 * flags are false at every call.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static void textButton(String label, Modifier modifier, ButtonStyle style, ButtonSize size, boolean flag4, boolean enabled, boolean flag6,
                                  Function0 onClick, Composer composer, int changed, int defaults) {
        // Paired with the endReplaceGroup at the end of the method; no return path skips it.
        composer.startReplaceGroup(-1948870131);
        // A call that leaves the three flags to their defaults (bits 4 to 6 of defaults, as the
        // backfill's buttons do) gets an enabled button, whatever placeholder it passes.
        if ((defaults & 0x70) == 0x70) {
            enabled = true;
        }
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
        // A null size falls back to Regular, whose height sets the box and whose text size sets
        // the label.
        ButtonSize buttonSize = size == null ? ButtonSize.Regular : size;
        Modifier button = SizeModifiers.height(modifier == null ? EmptyModifier.INSTANCE : modifier, buttonSize.getHeight_D9Ej5fM$app());
        long labelColor;
        // With no style the button is a filled pill: the accent colour when enabled, the inactive
        // colour when not, and the onAccent label either way.
        if (style == null) {
            button = BackgroundModifiers.background(button, enabled ? colors.accent : colors.inactive, RoundedCornerShape.ofPercent(50));
            labelColor = colors.onAccent;
        } else {
            // Any style gives an outlined pill with a 1dp ghost border instead of a fill.
            button = BackgroundModifiers.border(button, 1.0F, colors.ghostBorder, RoundedCornerShape.ofPercent(50));
            // Disabled takes precedence over style. An enabled Danger button uses the warning
            // colour, and every other enabled style uses the text colour.
            labelColor = !enabled ? colors.inactive : style == ButtonStyle.Danger ? colors.warning : colors.text;
        }
        TextButtons.textButton(onClick, button, enabled, null, null, null, (Function3) (scope, c, f) -> {
            // The label's size comes from buttonSize converted to sp, so the size sets both the
            // box height and the label size.
            TextHelpers.text(label, null, labelColor, TextUnits.sp(buttonSize.getTextSize$app()), 0L, null, 0L, 0, false, 1, 1, TextStyles.label, (Composer) c, 0, 0, 0x2);
            return Unit.INSTANCE;
        }, composer, 0, 0x98);
        composer.endReplaceGroup();
    }

    /**
     * A choice among several (missing from the source; written from its callers): the title, in
     * the accent colour when chosen; a tap chooses it. The modifier, subtitle and trailing
     * content (parameters 1, 3 and 4) are left at their defaults at every call.
     */
    public static void choiceRow(String title, Modifier modifier, boolean selected, String subtitle, Object trailing, Function0 onClick,
                                 Composer composer, int changed, int defaults) {
        // title, modifier, subtitle, selected and onClick pass through to the navigation row; its
        // other slots get null, 0 or false.
        SettingsRows.navigationRow(title, modifier, subtitle, null, 0L, selected, false, false, onClick, null, composer, 0, 0);
    }

    /** A fixed time of when to send as a chip (missing from the source; written from its caller, TimeChips): a tap removes it. */
    public static void timeChip(String label, Modifier modifier, Function0 onClick, Composer composer, int changed) {
        // Appends a space and a multiplication sign to the label to mark the chip as removable;
        // the chip is drawn unselected.
        ScheduleKit.chip(label + " \u00D7", false, onClick, composer);
    }

    // CameraX's Futures statics, merged into this holder by R8 (the camera start calls them here).

    /* Futures.transformAsync: when input completes (on executor), mapper turns its value into the
       next future, whose result becomes the result. */
    public static ChainedFuture transform(ListenableFuture input, ResultMapper mapper, Executor executor) {
        // The output holds the mapper and the input. Registering it as the input's listener is
        // what starts the step, so without addListener the output never completes.
        ChainedFuture output = new ChainedFuture(mapper, input);
        input.addListener(output, executor);
        return output;
    }

    /* Futures.nonCancellationPropagating: the result of future, which cancelling this one does not
       cancel. */
    public static ListenableFuture nonCancelling(ListenableFuture future) {
        // A future that is already done gains nothing from a wrapper, so it is returned as it is.
        if (future.isDone()) {
            return future;
        }
        // Otherwise a new future copies the outcome. Nothing forwards the new future's
        // cancellation back to the source.
        return CallbackToFutureAdapter.getFuture(completer -> {
            // The direct executor runs the copy on whatever thread completes the source.
            future.addListener(() -> {
                try {
                    completer.set(getUninterruptibly(future));
                } catch (ExecutionException e) {
                    // Unwrapped, so the copy fails with the source's own cause.
                    completer.setException(e.getCause());
                } catch (CancellationException e) {
                    // A cancelled source cancels the copy too.
                    completer.setCancelled();
                }
            }, DirectExecutor.getInstance());
            return "nonCancellationPropagating[" + future + "]";
        });
    }

    /* Futures.immediateFuture: a future done with value. */
    public static ListenableFuture immediateFuture(Object value) {
        // set runs inside the resolver, so the returned future is already done when getFuture
        // returns.
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(value));
    }

    /* Uninterruptibles.getUninterruptibly: waits for the result, ignoring interrupts (restoring them
       after). */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        // Retries get until it returns or throws something other than InterruptedException,
        // remembering each interrupt.
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // Restores the interrupt flag once, on both the return path and the throw path, so
            // code further up the stack still sees the interrupt.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
