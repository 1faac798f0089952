/*
 * Keeps webhook destinations for each platform section in two SharedPreferences. urlPrefs holds
 * the JSON destination list, a comma-separated URL list and a JSON list of URLs that get no
 * headers. secretPrefs holds secrets and header maps, both section-wide and per destination id.
 * getDestinations prefers the JSON list from readEntries and, when that list is missing or
 * unreadable, rebuilds destinations from the URL list with the section-wide secret and headers.
 * canReadSecrets checks that the secret-store keys these paths read can be decoded. Keys come from
 * SectionKeyMapper.keysFor, and all JSON goes through kotlinx.serialization's default Json.
 */
package unnamed;

import android.content.SharedPreferences;

import com.calvatec.lifedashboard.DestinationStore$Entry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

public final class DestinationStore {
   public static final SectionKeyMapper Companion = new SectionKeyMapper();
   public static final SectionKeys healthKeys;
   public static final SectionKeys screentimeKeys;
   public final SharedPreferences urlPrefs;
   public final SharedPreferences secretPrefs;
   /**
    * Queried on every canReadSecrets call; when it yields false, no keys are checked.
    */
   public final Function0 enabledProvider;

   static {
      // Each section has its own five keys, prefixed with its name, so health and screen-time data
      // do not share entries.
      healthKeys = new SectionKeys("health_destinations", "health_webhook_urls", "health_webhook_headers", "health_webhook_secret", "health_webhook_urls_without_headers");
      screentimeKeys = new SectionKeys("screentime_destinations", "screentime_webhook_urls", "screentime_webhook_headers", "screentime_webhook_secret", "screentime_webhook_urls_without_headers");
   }

   public DestinationStore(SharedPreferences urlPrefs, SharedPreferences secretPrefs, Function0 enabledProvider) {
      this.urlPrefs = urlPrefs;
      this.secretPrefs = secretPrefs;
      this.enabledProvider = enabledProvider;
   }

   // false when disabled or when a stored secret or header value cannot be read
   public final boolean canReadSecrets(LogCategory platform, List destinations) {
      if ((Boolean)this.enabledProvider.invoke()) {
         SectionKeys keys = SectionKeyMapper.keysFor(platform);
         Iterable entries = this.readEntries(keys);
         if (entries == null) {
            entries = EmptyList.INSTANCE;
         }

         // Ids come from both the stored list and the caller's list, so keys of destinations not
         // yet saved, or not passed in, are checked too; the union drops duplicates.
         ArrayList storedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
         for (DestinationStore$Entry entry : (Iterable<DestinationStore$Entry>)entries) {
            storedIds.add(entry.id);
         }

         ArrayList currentIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(destinations, 10));
         Iterator iterator = destinations.iterator();
         while (iterator.hasNext()) {
            currentIds.add(((DestinationEntry)iterator.next()).id);
         }

         Iterable ids = CollectionsKt.toList(CollectionsKt.toMutableSet(CollectionsKt.plus(storedIds, currentIds)));
         // The section-wide secret and headers keys come first, then two keys per id, so ids a and
         // b give six keys.
         List sectionKeys = CollectionsKt.listOf(new String[]{keys.secretKey, keys.headersKey});
         ArrayList destinationKeys = new ArrayList();
         Iterator idIterator = ids.iterator();

         while (idIterator.hasNext()) {
            String[] pair = new String[2];
            String id = (String)idIterator.next();
            pair[0] = "destination_secret_".concat(id);
            pair[1] = "destination_headers_".concat(id);
            CollectionsKt.addAll(destinationKeys, CollectionsKt.listOf(pair));
         }

         List allKeys = CollectionsKt.plus(sectionKeys, destinationKeys);
         if (!allKeys.isEmpty()) {
            int size = allKeys.size();
            int i = 0;
            while (i < size) {
               Object item = allKeys.get(i);
               i++;
               String key = (String)item;
               SharedPreferences secretPrefs = this.secretPrefs;
               // Absent keys pass. A present key is suspect only when getString returns null for
               // it, and it then fails only if the store is TypedPreferences and reports a
               // FailedValue.
               if (secretPrefs.contains(key)) {
                  StoredValue value = null;
                  if (secretPrefs.getString(key, null) == null) {
                     TypedPreferences typedPrefs;
                     if (secretPrefs instanceof TypedPreferences) {
                        typedPrefs = (TypedPreferences)secretPrefs;
                     } else {
                        typedPrefs = null;
                     }

                     if (typedPrefs != null) {
                        value = typedPrefs.getTypedValue(key);
                     }

                     if (value instanceof FailedValue) {
                        return false;
                     }
                  }
               }
            }

            return true;
         }

         return true;
      }

      return false;
   }

   /**
    * Builds the destinations for a section; per-destination secrets and headers are looked up in
    * secretPrefs by entry id.
    */
   public final ArrayList getDestinations(LogCategory platform) {
      SectionKeys keys = SectionKeyMapper.keysFor(platform);
      Iterable entries = this.readEntries(keys);
      Map emptyMap = MapsKt.emptyMap();
      SharedPreferences secretPrefs = this.secretPrefs;
      // With no readable JSON list, falls back to the comma-separated URLs under urlsKey.
      if (entries == null) {
         UrlUtils urlUtils = UrlUtils.INSTANCE;
         String urlsKey = keys.urlsKey;
         SharedPreferences urlPrefs = this.urlPrefs;
         String urls = "";
         String storedUrls = urlPrefs.getString(urlsKey, "");
         if (storedUrls != null) {
            urls = storedUrls;
         }

         // An empty string yields no URLs rather than one empty URL. "u1, ,u1" splits into three
         // parts; below, the blank part is dropped and the duplicate u1 is merged.
         Iterable urlList = urls.length() == 0 ? EmptyList.INSTANCE : StringsKt.split(urls, new String[]{","}, false, 0);
         String secret = this.getWebhookSecret(platform);
         String headersJson = secretPrefs.getString(keys.headersKey, null);
         Map headers;
         // Decoding errors from kotlinx.serialization extend IllegalArgumentException, so
         // malformed header JSON just means no headers.
         if (headersJson != null) {
            try {
               Json codec = Json.Default;
               SerializersModule module = codec.getSerializersModule();
               StringSerializer stringSerializer;
               headers = (Map)codec.decodeFromString(new LinkedHashMapSerializer(stringSerializer = StringSerializer.INSTANCE, stringSerializer), headersJson);
            } catch (IllegalArgumentException e) {
               headers = emptyMap;
            }
         } else {
            headers = emptyMap;
         }

         String withoutHeadersJson = urlPrefs.getString(keys.urlsWithoutHeadersKey, null);
         Set urlsWithoutHeaders = EmptySet.INSTANCE;
         // Malformed JSON leaves the set empty, so every URL then receives the section headers.
         if (withoutHeadersJson != null) {
            try {
               Json codec = Json.Default;
               SerializersModule module = codec.getSerializersModule();
               urlsWithoutHeaders = CollectionsKt.toSet((Iterable)codec.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), withoutHeadersJson));
            } catch (IllegalArgumentException e) {
            }
         }

         ArrayList nonBlankUrls = new ArrayList();
         for (Object url : urlList) {
            if (!StringsKt.isBlank((String)url)) {
               nonBlankUrls.add(url);
            }
         }

         // Removes duplicates while keeping first-seen order, since toMutableSet builds a
         // LinkedHashSet.
         Iterable uniqueUrls = CollectionsKt.toList(CollectionsKt.toMutableSet(nonBlankUrls));
         ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(uniqueUrls, 10));
         for (String url : (Iterable<String>)uniqueUrls) {
            // stable id derived from platform and url
            byte[] bytes = (platform.name() + "|" + url).getBytes(Charsets.UTF_8);
            // A name-based (MD5, version 3) UUID of "PLATFORM|url", so the same section and URL
            // get the same id on every call.
            String id = UUID.nameUUIDFromBytes(bytes).toString();
            String destinationSecret = secret != null && !StringsKt.isBlank(secret) ? secret : null;
            // URLs listed as having no headers get the empty map; all others share the section
            // headers.
            Map destinationHeaders = urlsWithoutHeaders.contains(url) ? emptyMap : headers;
            result.add(new DestinationEntry(id, url, destinationSecret, 4, destinationHeaders));
         }

         return result;
      }

      // Entries keep their stored order, id, URL and format; only the secret and headers come from
      // secretPrefs.
      ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
      for (DestinationStore$Entry entry : (Iterable<DestinationStore$Entry>)entries) {
         String id = entry.id;
         String format = entry.format;
         String url = entry.url;
         // A blank stored secret counts as no secret.
         String storedSecret = secretPrefs.getString("destination_secret_".concat(id), null);
         String secret = storedSecret != null && !StringsKt.isBlank(storedSecret) ? storedSecret : null;
         String entryId = entry.id;
         String headersJson = secretPrefs.getString("destination_headers_".concat(entryId), null);
         Map headers;
         if (headersJson != null) {
            try {
               Json codec = Json.Default;
               SerializersModule module = codec.getSerializersModule();
               StringSerializer stringSerializer;
               headers = (Map)codec.decodeFromString(new LinkedHashMapSerializer(stringSerializer = StringSerializer.INSTANCE, stringSerializer), headersJson);
            } catch (IllegalArgumentException e) {
               headers = emptyMap;
            }
         } else {
            headers = emptyMap;
         }

         result.add(new DestinationEntry(id, url, format, secret, headers));
      }

      return result;
   }

   public final String getWebhookSecret(LogCategory platform) {
      String key = SectionKeyMapper.keysFor(platform).secretKey;
      String secret = this.secretPrefs.getString(key, null);
      // A blank section secret is reported as null.
      if (secret != null && !StringsKt.isBlank(secret)) {
         return secret;
      }
      return null;
   }

   /**
    * Returns null both when the key is absent and when the JSON cannot be decoded. A corrupt list
    * is therefore treated like no list, and getDestinations falls back to the URL list.
    */
   public final List readEntries(SectionKeys keys) {
      String key = keys.destinationsKey;
      String json = this.urlPrefs.getString(key, null);
      if (json != null) {
         try {
            Json codec = Json.Default;
            SerializersModule module = codec.getSerializersModule();
            return (List)codec.decodeFromString(new ArrayListSerializer(DestinationStore$Entry.Companion.serializer()), json);
         } catch (IllegalArgumentException e) {
            return null;
         }
      }
      return null;
   }
}
