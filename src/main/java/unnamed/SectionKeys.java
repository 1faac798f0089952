/*
 * Groups the five preference key names of one section, so code can read and write that section's
 * webhook settings through a single object; the constructor stores them as given, with no checks.
 */
package unnamed;

/**
 * The preference keys of one section's webhook settings: the destination list, the older
 * section-wide URL list, its headers and secret, and the URLs sent without those headers.
 */
public final class SectionKeys {
    public final String destinationsKey;
    public final String urlsKey;
    public final String headersKey;
    public final String secretKey;
    public final String urlsWithoutHeadersKey;

    public SectionKeys(String destinationsKey, String urlsKey, String headersKey, String secretKey, String urlsWithoutHeadersKey) {
        this.destinationsKey = destinationsKey;
        this.urlsKey = urlsKey;
        this.headersKey = headersKey;
        this.secretKey = secretKey;
        this.urlsWithoutHeadersKey = urlsWithoutHeadersKey;
    }
}
