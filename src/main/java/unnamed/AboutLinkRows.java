/*
 * Composes one of two lists of link rows for the About screens, chosen by the kind byte fixed at
 * construction. Kind 18 gives four rows for the project's source, licence, website and receiver
 * pages, each with a localised title and some with a subtitle. Every other kind gives a support
 * list: its rate, store-listing and donation rows each appear only when a boolean resource is
 * true, and a starring row always sits between them. Both bodies take their composer and change
 * mask from the two arguments.
 */
package unnamed;

import android.content.res.Resources;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The link rows of the About screens, moved here from ScreenLambda (kinds 18 and 19, where R8 had
 * merged them): 18 the project's links (source, licence, website, receiver), 19 (any other) the
 * ways to support it.
 */
public final class AboutLinkRows implements Function2 {
    /**
     * Only 18 is tested; any other value, 19 included, takes the default branch.
     */
    public final byte kind;

    public AboutLinkRows(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
        case 18:
            Composer composer10 = (Composer) p1;
            int changed10 = (Integer) p2;
            // Bits 0 and 1 of changed decide whether this body runs; when both say nothing
            // changed and N allows skipping, Q skips the group instead of emitting its rows.
            if (composer10.N(changed10 & 1, (changed10 & 3) != 2)) {
                // In both lists a row with a subtitle passes 8 as the last argument and a row
                // without one passes 12. The exception is the rate row, which also fills the
                // fourth argument and passes 3120 and 4.
                CommonHelpers.linkRow(StringResources.stringResource(R.string.about_github, composer10), "https://github.com/example-dev/companion-app", null, null, composer10, 48, 12);
                String stringResource = StringResources.stringResource(R.string.about_licence, composer10);
                String stringResource2 = StringResources.stringResource(R.string.about_licence_sub, composer10);
                // Non-breaking space before each middle dot keeps the dot on the same line as
                // the word before it when the subtitle wraps.
                CommonHelpers.linkRow(stringResource, "https://github.com/example-dev/companion-app/blob/main/LICENSE", stringResource2.replace(" \u00b7 ", "\u00a0\u00b7 "), null, composer10, 48, 8);
                CommonHelpers.linkRow(StringResources.stringResource(R.string.about_website, composer10), "https://app.example/life-dashboard/", null, null, composer10, 48, 12);
                CommonHelpers.linkRow(StringResources.stringResource(R.string.ld_about_receiver, composer10), "https://app.example/life-dashboard/health-data-qr-pairing/", StringResources.stringResource(R.string.ld_about_receiver_sub, composer10), null, composer10, 48, 8);
            } else {
                composer10.Q();
            }
            return unit;
        default:
            Composer composer11 = (Composer) p1;
            int changed11 = (Integer) p2;
            if (composer11.N(changed11 & 1, (changed11 & 3) != 2)) {
                // Each optional row sits in its own X group with a distinct key, and both
                // branches close it with p(false), so the group structure is the same whether
                // the resource flag is on or off.
                if (((Resources) composer11.j(AndroidLocals.localResources)).getBoolean(R.bool.show_rate_app)) {
                    composer11.X(-643932970);
                    CommonHelpers.linkRow(StringResources.stringResource(R.string.about_rate, composer11), "https://play.google.com/store/apps/details?id=com.example.lifedashboard", null, "Google Play", composer11, 3120, 4);
                    composer11.p(false);
                } else {
                    composer11.X(-643818611);
                    composer11.p(false);
                }
                // This row has no flag, so it always appears, between the rate and store-listing
                // rows.
                CommonHelpers.linkRow(StringResources.stringResource(R.string.ld_about_star, composer11), "https://github.com/example-dev/companion-app", null, null, composer11, 48, 12);
                if (((Resources) composer11.j(AndroidLocals.localResources)).getBoolean(R.bool.show_play_listing)) {
                    composer11.X(-643573649);
                    // This link adds referrer query parameters, so its target differs from the
                    // rate row's link even though both open the same store listing.
                    CommonHelpers.linkRow(StringResources.stringResource(R.string.about_play, composer11), "https://play.google.com/store/apps/details?id=com.example.lifedashboard&referrer=utm_source%3Dapp-about%26utm_medium%3Dapp", StringResources.stringResource(R.string.about_play_sub, composer11), null, composer11, 48, 8);
                    composer11.p(false);
                } else {
                    composer11.X(-643421811);
                    composer11.p(false);
                }
                if (((Resources) composer11.j(AndroidLocals.localResources)).getBoolean(R.bool.show_donation)) {
                    composer11.X(-643263215);
                    CommonHelpers.linkRow(StringResources.stringResource(R.string.about_coffee, composer11), "https://ko-fi.com/example-dev", StringResources.stringResource(R.string.about_coffee_sub, composer11), null, composer11, 48, 8);
                    composer11.p(false);
                } else {
                    composer11.X(-643113299);
                    composer11.p(false);
                }
            } else {
                composer11.Q();
            }
            return unit;
        }
    }
}
