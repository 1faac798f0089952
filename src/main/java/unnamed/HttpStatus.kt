/*
 * Local aliases for okhttp's status line and protocol types, so parsing code can name them
 * briefly.
 */
package unnamed

/** The HTTP status line and protocol the code parses are okhttp's own classes. */
typealias HttpStatusLine = okhttp3.internal.http.StatusLine

typealias HttpProtocol = okhttp3.Protocol
