package unnamed;

import java.net.URI;

/**
 * Turns a server response into a message for the user, explaining a Google sign-in redirect and a redirect that was not followed.
 */
public final class RedirectMessages {

    /**
     * Describes a server response as a message for the user. A 3xx status is explained as a redirect (with the Google sign-in case
     * called out); any other status shows the code and message.
     */
    public static String describeResponse(HttpResponse response) {
        ProcessingQueue request = response.queue;
        int status = response.statusCode;
        if (300 <= status && status < 400) {
            String location = response.headers.get("Location");
            WebUrl endpoint = (WebUrl) request.baseUrl;
            String targetHost = null;
            if (location != null) {
                endpoint.getClass();
                WebUrlBuilder resolved;
                try {
                    resolved = new WebUrlBuilder();
                    resolved.parse(endpoint, location);
                } catch (IllegalArgumentException e) {
                    resolved = null;
                }
                WebUrl resolvedUrl = resolved != null ? resolved.build() : null;
                targetHost = resolvedUrl != null ? resolvedUrl.host : null;
            }
            URI origin;
            try {
                origin = new URI(StringTools.normalize(endpoint.urlString).toString());
            } catch (Throwable th) {
                origin = null;
            }
            if (origin != null && TextCompare.sameText(origin.getHost(), "script.google.com")
                    && TextCompare.sameText(targetHost, "accounts.google.com")) {
                return "HTTP " + status + ": Google asked for a sign-in, so nothing reached the script. Deploy the Apps Script web app "
                        + "with \"Who has access\" set to Anyone.";
            }

            String targetHint = targetHost != null ? "" + targetHost + " " : "";
            return "HTTP " + status + ": redirect " + targetHint
                    + "not followed, so nothing was sent there. Only a redirect on the same host is followed; enter the final "
                    + "address as the webhook URL.";
        }
        return "HTTP " + status + ": " + response.body;
    }
}
