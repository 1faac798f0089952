package unnamed;

import java.net.URI;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns a server response into a message for the user, explaining a Google sign-in redirect and a redirect that was not followed.
 */
public final class RedirectMessages {

    /**
     * Describes a server response as a message for the user. A 3xx status is explained as a redirect (with the Google sign-in case
     * called out); any other status shows the code and message.
     */
    public static String describeResponse(Response response) {
        Request request = response.request();
        int status = response.code();
        if (300 <= status && status < 400) {
            String location = response.headers().get("Location");
            HttpUrl endpoint = request.url();
            String targetHost = null;
            if (location != null) {
                endpoint.getClass();
                HttpUrl.Builder resolved;
                try {
                    resolved = new HttpUrl.Builder();
                    resolved.parse$okhttp(endpoint, location);
                } catch (IllegalArgumentException e) {
                    resolved = null;
                }
                HttpUrl resolvedUrl = resolved != null ? resolved.build() : null;
                targetHost = resolvedUrl != null ? resolvedUrl.host() : null;
            }
            URI origin;
            try {
                origin = new URI(StringsKt.trim((CharSequence) endpoint.toString()).toString());
            } catch (Throwable th) {
                origin = null;
            }
            if (origin != null && StringsKt.equals(origin.getHost(), "script.google.com", true)
                    && StringsKt.equals(targetHost, "accounts.google.com", true)) {
                return "HTTP " + status + ": Google asked for a sign-in, so nothing reached the script. Deploy the Apps Script web app "
                        + "with \"Who has access\" set to Anyone.";
            }

            String targetHint = targetHost != null ? "" + targetHost + " " : "";
            return "HTTP " + status + ": redirect " + targetHint
                    + "not followed, so nothing was sent there. Only a redirect on the same host is followed; enter the final "
                    + "address as the webhook URL.";
        }
        return "HTTP " + status + ": " + response.message();
    }
}
