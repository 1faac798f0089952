package unnamed;

import android.content.res.Resources;

import com.calvatec.lifedashboard.R;

import kotlin.collections.CollectionsKt;

/**
 * Shared constant values.
 */
public final class Constants {
    // The vector of an unspecified Offset: both components NaN.
    public static final FloatPoint unspecifiedPoint = new FloatPoint(Float.NaN, Float.NaN);
    // The default of a top bar's trailing content: a row content that composes nothing.
    public static final kotlin.jvm.functions.Function3 EMPTY_CONTENT = ComposableLambdas.composableLambdaInstance(-1437916476, false, (kotlin.jvm.functions.Function3) (scope, composer, changed) -> {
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
        switch (cause.getCode()) {
            case "no_webhook":
                return r.getString(R.string.health_backfill_needs_webhook);
            case "no_types":
                return r.getString(R.string.health_backfill_failed_no_types);
            case "read":
                return r.getString(R.string.health_backfill_failed_read, ((ErrorDetail) cause).detail);
            case "delivery":
                return r.getString(R.string.health_backfill_failed_delivery);
            case "not_returned":
                return r.getString(R.string.health_backfill_failed_not_returned, CollectionsKt.joinToString(((ErrorCodes) cause).codes, ", ", "", "", -1, "...", null));
            case "too_many_chunks":
                return r.getString(R.string.health_backfill_failed_too_many_chunks);
            case "no_progress":
                return r.getString(R.string.health_backfill_failed_no_progress);
            default:
                String message = cause instanceof ErrorMessage ? ((ErrorMessage) cause).message : "";
                return message.isEmpty() ? r.getString(R.string.health_backfill_failed) : r.getString(R.string.health_backfill_failed_with_reason, message);
        }
    }

    // The layout id a child was tagged with, or null (Compose's Measurable.layoutId).
    public static Object layoutIdOf(Measurable measurable) {
        Object parentData = measurable.getParentData();
        return parentData instanceof LayoutIdParentData ? ((LayoutIdParentData) parentData).getLayoutId() : null;
    }
}
