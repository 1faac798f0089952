/*
 * Helpers for publishing device sensors to Home Assistant topics and for checking a host and port.
 * Topic builders produce the state, attributes and config topic for each sensor, and buildTopics
 * gathers all three per sensor. isValidHost accepts a DNS name, an IPv4 address or an IPv6 literal
 * and relies on isIpv4Address. isLocalAddress decides whether a host looks private or local. The
 * remaining helpers build string attribute maps for readings, turn a failed OperationResult into a
 * wrapped Exception, make slugs and parse ports; all members are static and share no mutable
 * state.
 */
package unnamed;

import java.text.Normalizer;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class HomeAssistantUtils {

    /**
     * The four sensor names this code handles; as a Set, membership checks ignore order.
     */
    public static final Set<String> sensorNames = ArraysKt.toSet(new String[] { "steps", "distance", "active_calories", "total_calories" });



    /**
     * Builds the config topic and uses no base topic. The pieces passed to HashUtils.concat are
     * the fixed path, the device id, an underscore, the sensor name and /config. The device id is
     * the fixed prefix alone when deviceSlug is null, or the prefix plus an underscore and the
     * slug otherwise.
     */
    public static String configTopic(String sensorName, String deviceSlug) {

        return HashUtils.concat(
                "homeassistant/sensor/",
                deviceSlug == null ? "life_dashboard_companion" : "life_dashboard_companion_".concat(deviceSlug),
                "_",
                sensorName,
                "/config"
        );
    }



    /**
     * isLocalAddress scans these in order against a lowercased dotted name, and the first suffix
     * the name ends with makes it local.
     */
    public static final List<String> localDomainSuffixes = CollectionsKt.listOf(new String[] { ".local", "", ".home", ".internal", ".home.arpa", ".localdomain", ".ts.net" });

    /**
     * Group 1 captures the sensor count as digits and group 2 one whitespace-free token after
     * "published at"; the anchors require the whole line to match.
     */
    public static final Regex statusLinePattern = new Regex("^OK: (\\d+) sensors published at (\\S+)$");



    /**
     * Without a slug, base ha and sensor steps give ha/steps/attributes; with a slug, the base,
     * slug and sensor pieces go to StringBuilderUtils.startBuilder before /attributes is appended.
     */
    public static String attributesTopic(String baseTopic, String sensorName, String deviceSlug) {

        if (deviceSlug == null) {

            return new StringBuilder(baseTopic).append("/").append(sensorName).append("/attributes").toString();
        }

        return StringBuilderUtils.startBuilder(baseTopic, "/", deviceSlug, "/", sensorName).append("/attributes").toString();
    }

    /**
     * Same layout as attributesTopic but ending in /state, so both topics of one sensor share a
     * prefix; for example, ha and steps give ha/steps/state.
     */
    public static String stateTopic(String baseTopic, String sensorName, String deviceSlug) {

        if (deviceSlug == null) {

            return new StringBuilder(baseTopic).append("/").append(sensorName).append("/state").toString();
        }

        return StringBuilderUtils.startBuilder(baseTopic, "/", deviceSlug, "/", sensorName).append("/state").toString();
    }

    public static boolean isIpv4Address(String host) {

        List parts = StringsKt.split(host, new char[] {'.'}, false, 0);

        if (parts.size() == 4) {

            if (!parts.isEmpty()) {

                for (String part : (List<String>) parts) {

                    int length = part.length();

                    if (1 <= length && length < 4) {

                        for (int i = 0; i < part.length(); i++) {

                            char ch = part.charAt(i);

                            // ':' is the character after '9', so this rejects anything outside '0'
                            // to '9', including the signs that parseInt would accept.
                            if ('0' > ch || ch >= ':') {
                                return false;
                            }
                        }

                        // Three digits can reach 999, so the range check is still needed after the
                        // length check.
                        if (Integer.parseInt(part) <= 255) {
                            continue;
                        }
                    }

                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Decides whether a host looks like it stays on a local network. The name is trimmed,
     * lowercased, stripped of surrounding brackets and stripped of one trailing dot. An empty name
     * or localhost is local, and text with ':' goes through the IPv6 prefix checks. A valid IPv4
     * address is judged by its first two octets, and any other name falls through to the label and
     * suffix checks.
     */
    public static boolean isLocalAddress(String host) {

        String trimmed = StringsKt.trim(host).toString();

        Locale locale = Locale.ROOT;

        String lower = trimmed.toLowerCase(locale);

        // Brackets are removed first, so [::1] becomes ::1; only one trailing dot is removed, so
        // localhost. counts as localhost.
        String name = StringsKt.removeSuffix(StringsKt.removeSurrounding(lower, "[", "]"), ".");

        if (name.length() != 0 && !name.equals("localhost")) {

            if (StringsKt.contains(name, ':', false)) {

                // IPv6 loopback and local prefixes
                if (name.equals("::1") || StringsKt.startsWith(name, "", false) || StringsKt.startsWith(name, "", false)) {
                    return true;
                }

                List prefixes = CollectionsKt.listOf(new String[] { "", "", "", "" });

                if (!prefixes.isEmpty()) {

                    Iterator iterator = prefixes.iterator();

                    // Scans the prefixes in order and returns true at the first one the name
                    // starts with, or false once they run out.
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }
                    } while (!StringsKt.startsWith(name, (String) iterator.next(), false));

                    return true;
                }

            } else {

                Iterable parts = StringsKt.split(name, new char[] {'.'}, false, 0);

                // Each part becomes an Integer, or null when it is not a number, so 1.2.x.4 puts a
                // null in the third slot and fails the check below.
                ArrayList octets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));

                for (String part : (Iterable<String>) parts) {
                    octets.add(StringsKt.toIntOrNull(part));
                }

                notIpv4: {

                    if (octets.size() == 4) {

                        if (!octets.isEmpty()) {

                            int size = octets.size();

                            int i = 0;

                            while (i < size) {

                                Object item = octets.get(i);

                                i++;

                                Integer octet = (Integer) item;

                                if (octet == null) {
                                    break notIpv4;
                                }

                                int value = octet;

                                // toIntOrNull accepts a minus sign, so negative values are caught
                                // here as well as values of 256 and up.
                                if (value < 0 || value >= 256) {
                                    break notIpv4;
                                }
                            }
                        }

                        // Every entry is known to be non-null here; this copy only unboxes the
                        // values for the range test.
                        ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(octets, 10));

                        int size = octets.size();

                        int i = 0;

                        while (i < size) {

                            Object item = octets.get(i);

                            i++;

                            Integer octet = (Integer) item;

                            values.add(octet);
                        }

                        int first = ((Number) values.get(0)).intValue();

                        int second = ((Number) values.get(1)).intValue();

                        // private, loopback, link-local and shared address ranges
                        return first == 10 || first == 127 || first == 172 && 16 <= second && second < 32
                                || first == 192 && second == 168 || first == 169 && second == 254
                                || first == 100 && 64 <= second && second < 128;
                    }
                }

                // a single-label name is treated as local
                if (!StringsKt.contains(name, '.', false)) {
                    return true;
                }

                List suffixes = localDomainSuffixes;

                if (!suffixes.isEmpty()) {

                    Iterator iterator = suffixes.iterator();

                    String suffix;

                    // The first suffix the name ends with returns true; if none matches, the
                    // method returns false.
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }

                        suffix = (String) iterator.next();

                    } while (!name.endsWith(suffix));

                    return true;
                }
            }

            return false;
        }

        return true;
    }

    /**
     * Checks that text can serve as a host: a DNS name, a dotted IPv4 address, or an IPv6 literal
     * with or without brackets and a zone index. Surrounding whitespace is trimmed first. Empty
     * text, or whitespace left inside, fails.
     */
    public static boolean isValidHost(String host) {

        String trimmed = StringsKt.trim(host).toString();

        if (trimmed.length() != 0) {

            for (int i = 0; i < trimmed.length(); i++) {

                if (CharsKt.isWhitespace(trimmed.charAt(i))) {
                    return false;
                }
            }

            if (!StringsKt.startsWith(trimmed, "[", false) && !StringsKt.contains(trimmed, ':', false)) {

                int i = 0;

                while (i < trimmed.length()) {

                    char ch = trimmed.charAt(i);

                    if ('0' <= ch && ch < ':' || ch == '.') {
                        i++;
                        continue;
                    }

                    // not made only of digits and dots: check as a DNS name
                    String hostname = StringsKt.removeSuffix(trimmed, ".");

                    // 253 is the longest text a DNS name may have without its trailing dot.
                    if (hostname.length() != 0 && hostname.length() <= 253) {

                        List labels = StringsKt.split(hostname, new char[] {'.'}, false, 0);

                        if (!labels.isEmpty()) {

                            for (String label : (List<String>) labels) {

                                int length = label.length();

                                // Each label must be 1 to 63 characters and may not start or end
                                // with '-', so a..b, .a and -a.lan all fail.
                                if (1 <= length && length < 64) {

                                    if (label.length() > 0 && CharsKt.equals(label.charAt(0), '-', false)) {
                                        return false;
                                    }

                                    if (!StringsKt.endsWith(label, '-', false)) {

                                        for (int j = 0; j < label.length(); j++) {

                                            char labelChar = label.charAt(j);

                                            // '{' follows 'z', '[' follows 'Z' and ':' follows
                                            // '9', so the allowed set is ASCII letters, digits,
                                            // '-' and '_'; my_host-1.lan passes and host!.lan
                                            // fails.
                                            if (('a' > labelChar || labelChar >= '{') && ('A' > labelChar || labelChar >= '[')
                                                    && ('0' > labelChar || labelChar >= ':') && labelChar != '-'
                                                    && labelChar != '_') {
                                                return false;
                                            }
                                        }

                                        continue;
                                    }
                                }

                                return false;
                            }
                        }

                        return true;
                    }

                    return false;
                }

                return isIpv4Address(trimmed);
            }

            // IPv6 literal, optionally with a zone index after '%'
            String address = StringsKt.removeSurrounding(trimmed, "[", "]");

            // Only the first '%' separates the address from the zone; with no '%', withoutZone is
            // the whole address.
            String withoutZone = StringsKt.substringBefore(address, '%', address);

            if (StringsKt.contains(address, '%', false)) {

                String zone = StringsKt.substringAfter(address, '%', address);

                // A '%' must be followed by at least one letter, digit, '.', '_' or '-';
                // fe80::1%eth0 passes and fe80::1% fails.
                if (zone.length() == 0) {
                    return false;
                }

                for (int i = 0; i < zone.length(); i++) {

                    char ch = zone.charAt(i);

                    if (('a' > ch || ch >= '{') && ('A' > ch || ch >= '[')
                            && ('0' > ch || ch >= ':') && !StringsKt.contains("._-", ch, false)) {
                        return false;
                    }
                }
            }

            // At most one '::' is allowed, so text that splits into three halves fails.
            List halves = StringsKt.split(withoutZone, new String[] { "::" }, false, 0);

            if (halves.size() > 2) {
                return false;
            }

            List groups = new ArrayList<>();

            for (String half : (List<String>) halves) {
                // An empty half, as at either end of ::1 or fe80::, adds no groups, so only
                // written groups are counted.
                CollectionsKt.addAll(groups, half.length() == 0 ? EmptyList.INSTANCE : StringsKt.split(half, new char[] {':'}, false, 0));
            }

            int lastColon = StringsKt.lastIndexOf(withoutZone, ':', StringsKt.getLastIndex(withoutZone), false);

            // A dot after the last colon marks a trailing embedded IPv4 address, as in
            // ::ffff:192.168.1.1.
            boolean embeddedIpv4 = StringsKt.contains(lastColon != -1 ? withoutZone.substring(lastColon + 1, withoutZone.length()) : withoutZone, '.', false);

            if (embeddedIpv4) {

                if (!isIpv4Address((String) CollectionsKt.last(groups))) {
                    return false;
                }

                // The IPv4 tail has already been checked, so it is dropped before the hex checks
                // and counted as two groups below.
                groups = CollectionsKt.dropLast(groups, 1);
            }

            boolean allHex;

            hexCheck: {

                if (!groups.isEmpty()) {

                    for (String group : (List<String>) groups) {

                        int length = group.length();

                        invalidGroup: {

                            // A group must be 1 to 4 hexadecimal digits; 'g' and 'G' follow the
                            // last hex letters, so 12345 and 12g4 both fail.
                            if (1 <= length && length < 5) {

                                for (int i = 0; i < group.length(); i++) {

                                    char ch = group.charAt(i);

                                    if (('0' > ch || ch >= ':') && ('a' > ch || ch >= 'g')
                                            && ('A' > ch || ch >= 'G')) {
                                        break invalidGroup;
                                    }
                                }

                                continue;
                            }
                        }

                        allHex = false;

                        break hexCheck;
                    }
                }

                allHex = true;
            }

            // an embedded IPv4 address takes the room of two groups
            int groupCount = groups.size() + (embeddedIpv4 ? 2 : 0);

            return allHex && (halves.size() == 2 ? groupCount <= 7 : groupCount == 8);
        }

        return false;
    }

    /**
     * Builds a format pattern from "%." and the decimals count via HashUtils.concatNumber, then
     * formats value with Locale.ROOT, so the decimal separator is '.' whatever the device
     * language.
     */
    public static String formatDecimal(int decimals, double value) {
        return String.format(Locale.ROOT, HashUtils.concatNumber("%.", decimals, ""), Arrays.copyOf(new Object[] { Double.valueOf(value) }, 1));
    }

    /**
     * measured_at always holds the Instant's ISO-8601 text, while source and uuid are added only
     * when not null, so the map has one to three entries. build() finishes the builder, and the
     * same object is returned as the map.
     */
    public static final Map<String, String> buildMeasurement(Instant measuredAt, String source, String uuid) {
        MapBuilder attrs = new MapBuilder();

        String iso = measuredAt.toString();

        iso.getClass();

        attrs.put("measured_at", iso);

        if (source != null) {
            attrs.put("source", source);
        }

        if (uuid != null) {
            attrs.put("uuid", uuid);
        }

        attrs = (MapBuilder) attrs.build();

        return (MapBuilder) attrs;
    }

    /**
     * Builds the screen-time attribute map from the date, the number of apps, up to five leading
     * apps and, when filteredScreenTimeMs is set, a minutes total.
     */
    public static final Map<String, String> buildAppUsage(ScreenTimeData data) {
        MapBuilder attrs = new MapBuilder();

        String iso = data.date.toString();

        iso.getClass();

        attrs.put("date", iso);

        List apps = data.apps;

        attrs.put("app_count", String.valueOf(apps.size()));

        // Sorting uses EntryKeyComparator, and take(5) copes with short lists: three apps give
        // three entries and no apps give an empty string.
        List topApps = CollectionsKt.take(CollectionsKt.sortedWith(apps, new EntryKeyComparator((byte) 15)), 5);

        // Entries are rendered by WakeSignal and joined with ", "; a limit of -1 means no
        // truncation, so the "..." marker is not reached.
        attrs.put(
                "top_apps",
                CollectionsKt.joinToString(
                        topApps,
                        ", ",
                        "",
                        "",
                        -1,
                        "...",
                        new WakeSignal((byte) 9)
                )
        );

        // The value is totalScreenTimeMs in whole minutes; integer division drops the remainder,
        // so 150000 ms gives 2.
        if (data.filteredScreenTimeMs != null) {
            long minutes = data.totalScreenTimeMs / 60000L;

            attrs.put("all_apps_minutes", String.valueOf(minutes));
        }

        attrs = (MapBuilder) attrs.build();

        return (MapBuilder) attrs;
    }

    /**
     * Returns null for a null result or one with no failure. For a failure, a
     * UserFacingException's own message is used when it has one. Otherwise describeError turns the
     * connection-error class from ExceptionUtils into text. wrapMessage then shapes the final
     * message, and the original failure becomes the cause of the new Exception.
     */
    public static Exception errorFromResult(OperationResult result, Function1 describeError, Function1 wrapMessage) {
        Throwable known = null;

        if (result != null) {

            Throwable failure = OperationResult.exceptionOrNull(result.value);

            if (failure != null) {

                if (failure instanceof UserFacingException) {
                    known = (UserFacingException) failure;
                }

                String message;

                if (known == null || (message = known.getMessage()) == null) {
                    message = (String) describeError.invoke(ExceptionUtils.classifyConnectionError(failure));
                }

                return new Exception((String) wrapMessage.invoke(message), failure);
            }
        }

        return null;
    }

    /**
     * Returns three topics per sensor in the order state, attributes, config, so n names give 3n
     * entries; for example, base ha, sensor steps and no slug start with ha/steps/state and
     * ha/steps/attributes. A null collection throws NullPointerException at the getClass call.
     */
    public static ArrayList<String> buildTopics(String baseTopic, Collection<String> sensorNames, String deviceSlug) {

        sensorNames.getClass();

        Iterable sensors = (Iterable) sensorNames;

        ArrayList topics = new ArrayList<>();

        Iterator iterator = sensors.iterator();

        while (iterator.hasNext()) {

            String[] sensorTopics = new String[3];

            String sensorName = (String) iterator.next();

            sensorTopics[0] = HomeAssistantUtils.stateTopic(baseTopic, sensorName, deviceSlug);

            sensorTopics[1] = HomeAssistantUtils.attributesTopic(baseTopic, sensorName, deviceSlug);

            sensorTopics[2] = HomeAssistantUtils.configTopic(sensorName, deviceSlug);

            CollectionsKt.addAll(topics, CollectionsKt.listOf(sensorTopics));
        }

        return topics;
    }

    /**
     * Returns null for null or blank input. Otherwise the trimmed text is NFD-normalised so
     * accented letters split into base letter and mark. Matches of the diacritics pattern are
     * removed, the text is lowercased with Locale.ROOT, and unsafeChars matches become '_'.
     * Leading and trailing underscores are then trimmed, and if nothing is left the result is null
     * again.
     */
    public static String slugify(String value) {
        if(value == null || StringsKt.isBlank(value))
            return null;

        String normalized = Normalizer.normalize(StringsKt.trim(value).toString(), Normalizer.Form.NFD);
        Pattern diacritics = Pattern.compile("");
        String stripped = diacritics.matcher(normalized).replaceAll("");
        Locale locale = Locale.ROOT;
        String lower = stripped.toLowerCase(locale);
        Pattern unsafeChars = Pattern.compile("");
        String replaced = unsafeChars.matcher(lower).replaceAll("_");
        String slug = StringsKt.trim(replaced, '_');

        return slug.length() == 0 ? null : slug;
    }

    /**
     * Accepts only whole numbers from 1 to 65535 after trimming, so " 8123 " gives 8123, while 0,
     * 65536 and 80a give null.
     */
    public static Integer parsePort(String value) {
        Integer port = StringsKt.toIntOrNull(StringsKt.trim(value).toString());

        if (port != null && 1 <= port.intValue() && port.intValue() < 65536) {
            return port;
        }

        return null;
    }
}
