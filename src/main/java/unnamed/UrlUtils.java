/*
 * Works with destination URLs and their parameter maps and secrets. resolveUrl shortens a URL to
 * its host and port, adding the path when another destination shares them. buildRequestResult
 * picks a shared default parameter map, and getBaseUrl picks a common secret. isSameHost compares
 * the hosts of two URLs. All URL parsing goes through the OkHttp HttpUrl builder, and a parse
 * failure becomes null, so a bad URL falls back instead of throwing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;

public final class UrlUtils {
    public static final UrlUtils INSTANCE = new UrlUtils();
    /**
     * Holds seven lower-case parameter names; membership tests on the set are exact and
     * case-sensitive.
     */
    public static final Set SENSITIVE_KEYS = ArraysKt.toSet(new String[]{"password", "token", "access_token", "apikey", "api_key", "secret",
            "auth"});

    // The first distinct non-empty parameter map becomes the shared default; destinations
    // that carry exactly that map are left out of the returned URL list.
    public static DestinationDefaults buildRequestResult(String baseUrl, List destinations) {
        destinations.getClass();
        ArrayList paramMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destinations, 10));
        Iterator iterator = destinations.iterator();
        while (iterator.hasNext()) {
            paramMaps.add(((DestinationEntry) iterator.next()).headers);
        }
        ArrayList nonEmptyMaps = new ArrayList<>();
        int size = paramMaps.size();
        int index = 0;
        while (index < size) {
            Object paramMap = paramMaps.get(index);
            index++;
            // Empty maps are dropped here, so a destination without parameters never supplies the
            // default.
            if (!((Map) paramMap).isEmpty()) {
                nonEmptyMaps.add(paramMap);
            }
        }
        // Going through a set removes duplicate maps while keeping first-seen order, so the
        // default is the earliest non-empty map in destination order.
        List distinctMaps = CollectionsKt.toList(CollectionsKt.toSet(nonEmptyMaps));
        Map map = (Map) CollectionsKt.firstOrNull(distinctMaps);
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        List urls;
        // When no destination has parameters, the URL list and the default map are both empty.
        if (distinctMaps.isEmpty()) {
            urls = EmptyList.INSTANCE;
        } else {
            ArrayList remaining = new ArrayList<>();
            Iterator entries = destinations.iterator();
            while (entries.hasNext()) {
                Object next = entries.next();
                DestinationEntry destinationEntry = (DestinationEntry) next;
                // Destinations with empty maps are kept. For example, maps A, A, B and an empty
                // map give default A and the URLs of the last two destinations.
                if (!destinationEntry.headers.isEmpty() && Intrinsics.areEqual(destinationEntry.headers, map)) {
                    continue;
                }
                remaining.add(next);
            }
            ArrayList urlList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remaining, 10));
            int remainingSize = remaining.size();
            int i = 0;
            while (i < remainingSize) {
                Object next = remaining.get(i);
                i++;
                urlList.add(((DestinationEntry) next).url);
            }
            urls = urlList;
        }
        // When any destination exists, the base URL comes from the destinations' secrets and may
        // be null; the baseUrl argument is used only for an empty list.
        String resolvedBaseUrl = !destinations.isEmpty() ? getBaseUrl(destinations) : baseUrl;
        return new DestinationDefaults(map, urls, resolvedBaseUrl);
    }

    public static String resolveUrl(DestinationEntry result, List allDests) {
        result.getClass();
        allDests.getClass();
        String url = result.url;
        // Whitespace is trimmed before parsing, and the untrimmed original is returned when
        // parsing fails.
        String trimmed = StringsKt.trim(url).toString();
        trimmed.getClass();
        HttpUrl parsedUrl = null;
        try {
            HttpUrl.Builder httpUrlBuilder = new HttpUrl.Builder();
            httpUrlBuilder.parse$okhttp(null, trimmed);
            parsedUrl = httpUrlBuilder.build();
        } catch (IllegalArgumentException e) {
            // not a valid URL
        }
        if (parsedUrl == null) {
            return url;
        }
        String host = parsedUrl.host();
        int port = parsedUrl.port();
        String scheme = parsedUrl.scheme();
        scheme.getClass();
        String hostAndPort;
        // Default ports are dropped. https on port 443 gives just the host, while https on port
        // 8443 gives host:8443.
        if (port == (scheme.equals("http") ? 80 : scheme.equals("https") ? 443 : -1)) {
            hostAndPort = host;
        } else {
            hostAndPort = host + ":" + port;
        }
        if (!allDests.isEmpty()) {
            // Another destination on the same host and port: keep the path so the two can be told apart
            for (DestinationEntry destinationEntry : (List<DestinationEntry>) allDests) {
                // The destination itself is skipped by id, so only other destinations can add the
                // path. Any of them whose URL does not parse is ignored.
                if (!Intrinsics.areEqual(destinationEntry.id, result.id)) {
                    String otherTrimmed = StringsKt.trim(destinationEntry.url).toString();
                    otherTrimmed.getClass();
                    HttpUrl otherUrl = null;
                    try {
                        HttpUrl.Builder httpUrlBuilder2 = new HttpUrl.Builder();
                        httpUrlBuilder2.parse$okhttp(null, otherTrimmed);
                        otherUrl = httpUrlBuilder2.build();
                    } catch (IllegalArgumentException e) {
                        // not a valid URL
                    }
                    if (otherUrl != null && Intrinsics.areEqual(otherUrl.host(), host) && otherUrl.port() == port) {
                        // Returns the host, the port if it is not the default, and then the
                        // encoded path, such as host:8080 followed by /hook.
                        return StringBuilderUtils.appendPath(hostAndPort, parsedUrl.encodedPath());
                    }
                }
            }
        }
        return hostAndPort;
    }

    /**
     * Collects each destination's secret, treating blank ones as null, then returns the first
     * distinct value in list order. If the first destination's secret is blank, the result is null
     * even when later ones are set. An empty list also gives null.
     */
    public static String getBaseUrl(List list) {
        list.getClass();
        ArrayList hosts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String host = ((DestinationEntry) iterator.next()).secret;
            if (host == null || StringsKt.isBlank(host)) {
                host = null;
            }
            hosts.add(host);
        }
        return (String) CollectionsKt.firstOrNull(CollectionsKt.toList(CollectionsKt.toSet(hosts)));
    }

    /**
     * Compares hosts ignoring case, after trimming and parsing both inputs. The result is false if
     * the first input does not parse, and also false if the second does not, because
     * equalsIgnoreCase with null returns false.
     */
    public static boolean isSameHost(String first, String second) {
        first.getClass();
        second.getClass();
        String firstTrimmed = StringsKt.trim(first).toString();
        firstTrimmed.getClass();
        HttpUrl firstUrl = null;
        try {
            HttpUrl.Builder httpUrlBuilder = new HttpUrl.Builder();
            httpUrlBuilder.parse$okhttp(null, firstTrimmed);
            firstUrl = httpUrlBuilder.build();
        } catch (IllegalArgumentException e) {
            // not a valid URL
        }
        if (firstUrl != null) {
            String host = firstUrl.host();
            if (host != null) {
                String secondTrimmed = StringsKt.trim(second).toString();
                secondTrimmed.getClass();
                HttpUrl secondUrl = null;
                try {
                    HttpUrl.Builder httpUrlBuilder = new HttpUrl.Builder();
                    httpUrlBuilder.parse$okhttp(null, secondTrimmed);
                    secondUrl = httpUrlBuilder.build();
                } catch (IllegalArgumentException e) {
                    // not a valid URL
                }
                return host.equalsIgnoreCase(secondUrl != null ? secondUrl.host() : null);
            }
        }
        return false;
    }
}
