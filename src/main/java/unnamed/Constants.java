/*
 * Static values and helpers used by several screens. backfillErrorMessage turns an error
 * provider's code into a localized string and casts to the detail-carrying types only for the
 * codes that have them. ShowSessions builds a dialog whose confirm slot comes from dialogButton, a
 * padded clickable box around a label. The remaining fields mark unspecified or empty values.
 */
package unnamed;

import android.content.res.Resources;

import com.calvatec.lifedashboard.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shared constant values.
 */
public final class Constants {
    // The vector of an unspecified Offset: both components NaN.
    public static final FloatPoint unspecifiedPoint = new FloatPoint(Float.NaN, Float.NaN);
    // The default of a top bar's trailing content: a row content that composes nothing.
    public static final kotlin.jvm.functions.Function3 EMPTY_CONTENT = ComposableLambdas.composableLambdaInstance(-1437916476, false, (kotlin.jvm.functions.Function3) (scope, composer, changed) -> {
        // Composes nothing. When the flags report unchanged inputs and the composer is skipping,
        // the group is skipped; otherwise the lambda returns without emitting anything.
        if ((((Integer) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    });

    /**
     * The message for a backfill that stopped on cause, chosen by the cause's code; the read and
     * unexpected failures carry their detail, and a missed return lists the records.
     */
    public static String backfillErrorMessage(Resources r, ErrorCodeProvider cause) {
        // A switch on a String calls hashCode and equals on it, so a null code throws
        // NullPointerException.
        switch (cause.getCode()) {
            case "no_webhook":
                return r.getString(R.string.health_backfill_needs_webhook);
            case "no_types":
                return r.getString(R.string.health_backfill_failed_no_types);
            case "read":
                // Assumes every provider with the code "read" is an ErrorDetail; any other type
                // with that code throws ClassCastException.
                return r.getString(R.string.health_backfill_failed_read, ((ErrorDetail) cause).detail);
            case "delivery":
                return r.getString(R.string.health_backfill_failed_delivery);
            case "not_returned":
                // A limit of -1 joins every code, so the "..." truncation never applies; codes [A,
                // B] give "A, B".
                return r.getString(R.string.health_backfill_failed_not_returned, CollectionsKt.joinToString(((ErrorCodes) cause).codes, ", ", "", "", -1, "...", null));
            case "too_many_chunks":
                return r.getString(R.string.health_backfill_failed_too_many_chunks);
            case "no_progress":
                return r.getString(R.string.health_backfill_failed_no_progress);
            default:
                // Unknown codes use the provider's message only when it is an ErrorMessage. Any
                // other type, and an empty message, get the generic text.
                String message = cause instanceof ErrorMessage ? ((ErrorMessage) cause).message : "";
                return message.isEmpty() ? r.getString(R.string.health_backfill_failed) : r.getString(R.string.health_backfill_failed_with_reason, message);
        }
    }

    // The layout id a child was tagged with, or null (Compose's Measurable.layoutId).
    public static Object layoutIdOf(Measurable measurable) {
        // Modifiers on the child set its parent data. Only a LayoutIdParentData yields an id;
        // anything else, null included, gives null.
        Object parentData = measurable.getParentData();
        return parentData instanceof LayoutIdParentData ? ((LayoutIdParentData) parentData).getLayoutId() : null;
    }

    /**
     * The ping dialog of a pending pairing: its name as the title and its url; "use" hands onUse
     * the sources the pairing offers, close (CloseButton) calls onDismiss. The destinations set up
     * already are passed along but not shown.
     */
    public static void ShowSessions(PingRequest pairing, List healthDestinations, List screenTimeDestinations, Function0 onDismiss, Function1 onUse, Composer composer, int changed) {
        // The replace group keeps this dialog's slots apart from its siblings' and is closed by
        // endReplaceGroup below.
        composer.startReplaceGroup(-1433196208);
        String use = StringResources.stringResource(R.string.ld_onboarding_use, composer);
        // The label is resolved once, outside the button lambda. Confirming calls only onUse with
        // the pairing's sources; it does not call onDismiss.
        Function2 confirm = (c, f) -> {
            dialogButton(use, () -> {
                onUse.invoke(pairing.sources);
                return Unit.INSTANCE;
            }, (Composer) c);
            return Unit.INSTANCE;
        };
        Function2 dismiss = new CloseButton(onDismiss);
        Function2 title = (c, f) -> {
            TextHelpers.text(pairing.displayName(), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, (Composer) c, 0, 0, 131070);
            return Unit.INSTANCE;
        };
        Function2 text = (c, f) -> {
            TextHelpers.text(pairing.url, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, (Composer) c, 0, 0, 131070);
            return Unit.INSTANCE;
        };
        // onDismiss goes to the dialog itself as well as to CloseButton, so both ways of closing
        // run the same callback.
        AlertDialogs.alertDialog(onDismiss, confirm, null, dismiss, title, text, null, 0L, 0L, 0L, 0L, null, composer, 0, 0x1f84);
        composer.endReplaceGroup();
    }

    static void dialogButton(String label, Function0 onClick, Composer composer) {
        // Clickable comes before padding, so the 12 by 8 padding lies inside the touch area and
        // enlarges it.
        Modifier target = Paddings.padding(EmptyModifier.INSTANCE.then(new ClickableElement(null, null, true, true, null, null, onClick)), 12.0F, 8.0F);
        FoundationLayouts.box(target, Alignments.Center, false, (kotlin.jvm.functions.Function3) (bs, bc, bf) -> {
            TextHelpers.text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, (Composer) bc, 0, 0, 131070);
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
