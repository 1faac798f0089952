/*
 * Builds two display strings, one from plural resources and one from a list of destination
 * entries.
 */
package unnamed;

import android.content.res.Resources;

import com.calvatec.lifedashboard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts of the backfill screen (its code is not in the source; written from its callers in
 * BackfillComposables): a length in days, and the destinations a backfill goes to.
 */
public final class BackfillLabels {
    private BackfillLabels() {
    }

    /** A backfill length, such as "30 days". */
    public static String days(Resources resources, int days) {
        // The count picks the plural form and also fills in the number, so 1 and 30 can get
        // different wording.
        return resources.getQuantityString(R.plurals.nerd_days, days, days);
    }

    /** The hosts of the destinations (their address where it has none), one after the other. */
    public static String destinations(List destinations) {
        ArrayList<String> names = new ArrayList<>();
        for (Object item : destinations) {
            String url = ((DestinationEntry) item).url;
            // The address is trimmed before parsing, but when no host comes out, the untrimmed
            // address is shown; an empty list gives an empty string.
            String host = android.net.Uri.parse(url.trim()).getHost();
            names.add(host == null || host.isEmpty() ? url : host);
        }
        return String.join(", ", names);
    }
}
