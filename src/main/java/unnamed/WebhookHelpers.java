/*
 * Collects static helpers for webhook delivery and the app's UI, alongside a UTF-8 codec whose
 * path is chosen by the mode byte each instance holds. The URL helpers parse with java.net.URI and
 * treat any parse failure as null. They compare scheme, host and defaulted port, so redirects and
 * script endpoints are accepted only under fixed rules. describeError turns result and error
 * states into localized strings. The rest are independent utilities: HMAC-SHA256 signing, header
 * checks, a small least-squares fit, text-unit packing, coroutine yielding, and Compose
 * selection-handle and velocity-tracking code. Only encodeUtf8 and decodeUtf8 read instance state;
 * every other method is static.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.calvatec.lifedashboard.R;

import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.YieldContext;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class WebhookHelpers {
	
	/**
	 * Selects the codec path: 0 runs the hand-written array loops, and any other value runs the
	 * JDK decoder or the UnsafeAccess writer.
	 */
	public final byte mode;
	
	/**
	 * Decodes size bytes starting at offset into a String, rejecting malformed input with
	 * InvalidUtf8Exception; the result is the same whichever mode branch runs.
	 */
	public final String decodeUtf8(byte[] buffer, int offset, int size) throws InvalidUtf8Exception {
		switch(this.mode) {
	        case 0: {
				// ORing the three values gives a negative result if any one of them is negative,
				// so one test covers a negative offset, a negative size and a range past the end;
				// for example length 4, offset 2, size 3 gives 4-2-3 = -1 and throws.
				if ((offset | size | buffer.length - offset - size) < 0) {
					throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", Integer.valueOf(buffer.length), Integer.valueOf(offset), Integer.valueOf(size)));
				}
				int limit = offset + size;
				// UTF-8 never yields more UTF-16 units than bytes (one to four bytes give one or
				// two chars), so size chars always suffice and count is trimmed at the end.
				char[] charArray = new char[size];
				int count = 0;
				// Leading ASCII bytes.
				while (offset < limit) {
					byte b = buffer[offset];
					if (b < 0) {
						break;
					}
					offset++;
					charArray[count] = (char) b;
					count++;
				}
				// Process characters with codes >= 0x80.
				while (offset < limit) {
					int next = offset + 1;
					byte b = buffer[offset];
					if (b >= 0) {
						int position = count + 1;
						charArray[count] = (char) b;
						// Inner loop: read ASCII in a batch, if possible.
						while (next < limit) {
							byte ascii = buffer[next];
							if (ascii < 0) {
								break;
							}
							next++;
							charArray[position] = (char) ascii;
							position++;
						}
						count = position;
						offset = next;
						continue;
					}
					// In signed bytes, leads from -64 to -33 start two-byte sequences, so one more
					// byte must be present before reading it.
					if (b < -32) {
						if (next >= limit) {
							throw InvalidUtf8Exception.invalidUtf8();
						}
						offset += 2;
						byte second = buffer[next];
						int position = count + 1;
						// Leads below -62 (0xC0 and 0xC1) could only encode values that fit in one
						// byte, so they are rejected as overlong, as is a second byte that is not
						// a continuation.
						if (b < -62 || isCharStartByte(second)) {
							throw InvalidUtf8Exception.invalidUtf8();
						}
						// Takes the low five bits of the lead and the low six bits of the next
						// byte; C3 A9 gives (3<<6)|0x29 = 0xE9.
						charArray[count] = (char) ((b & 31) << 6 | (second & 63));
						count = position;
						continue;
					}
					// Leads from -32 to -17 start three-byte sequences, so two more bytes must lie
					// before limit.
					if (b < -16) {
						if (next >= limit - 1) {
							throw InvalidUtf8Exception.invalidUtf8();
						}
						int thirdIndex = offset + 2;
						byte second = buffer[next];
						offset += 3;
						byte third = buffer[thirdIndex];
						int position = count + 1;
						// After 0xE0 the second byte must be at least 0xA0, so overlong forms are
						// refused, and after 0xED it must be below 0xA0, so the UTF-16 surrogate
						// range cannot be decoded.
						if (isCharStartByte(second) || (b == -32 && second < -96) || (b == -19 && second >= -96) || isCharStartByte(third)) {
							throw InvalidUtf8Exception.invalidUtf8();
						}
						charArray[count] = (char) ((b & 15) << 12 | (second & 63) << 6 | (third & 63));
						count = position;
						continue;
					}
					// The remaining leads (-16 upward) are taken as four-byte starts, so three
					// more bytes must be present.
					if (next >= limit - 2) {
						throw InvalidUtf8Exception.invalidUtf8();
					}
					byte second = buffer[next];
					int fourthIndex = offset + 3;
					byte third = buffer[offset + 2];
					offset += 4;
					byte fourth = buffer[fourthIndex];
					int lowIndex = count + 1;
					// The shift folds the lead into the top bits, so one test rejects an F0 lead
					// followed by a second byte below 0x90, an F4 lead followed by a second byte
					// at or above 0x90, and any lead above F4; together these keep the result
					// between U+10000 and U+10FFFF.
					if (isCharStartByte(second) || (second + 112 + (b << 28)) >> 30 != 0 || isCharStartByte(third) || isCharStartByte(fourth)) {
						throw InvalidUtf8Exception.invalidUtf8();
					}
					int codePoint = (b & 7) << 18 | (second & 63) << 12 | (third & 63) << 6 | (fourth & 63);
					// Splits the code point into a surrogate pair: 55232 is 0xD7C0, so U+1F600
					// gives 0x7D + 0xD7C0 = 0xD83D, and the low ten bits 0x200 + 0xDC00 give
					// 0xDE00.
					charArray[count] = (char) ((codePoint >>> 10) + 55232);
					charArray[lowIndex] = (char) ((codePoint & 0x3ff) + 56320);
					count += 2;
				}
				return new String(charArray, 0, count);
	        }
	        default: {
	        	Charset charset;
	        	// The JDK decoder replaces bad sequences with U+FFFD instead of failing, so the
	        	// next line checks the result.
	        	String decoded = new String(buffer, offset, size, charset = StandardCharsets.UTF_8);
				// A U+FFFD in the result counts as an error only when re-encoding fails to
				// reproduce the input bytes, so a genuine encoded U+FFFD in the input still
				// decodes.
				if (decoded.indexOf(65533) >= 0 && !Arrays.equals(decoded.getBytes(charset), Arrays.copyOfRange(buffer, offset, size + offset))) {
					throw InvalidUtf8Exception.invalidUtf8();
				}
				return decoded;
	        }
		}
	}
	
	
	public WebhookHelpers(byte mode) {
		this.mode = mode;
	}

	// In signed bytes, UTF-8 continuation bytes are -128 to -65. Anything above is ASCII or a lead
	// byte. (The same test as DashboardUi.isCharStartByte, kept here so the codec does not need the
	// dashboard screen code.)
	private static boolean isCharStartByte(byte b) {
		return b > -65;
	}

	/**
	 * Casting to the type parameter lets checked exceptions leave callers without a throws clause;
	 * the method never returns normally, and the return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

   /**
    * A null status, meaning no response code, counts as retryable along with 408, 429 and every
    * 5xx; for example 503 is retryable and 404 is not.
    */
   public static boolean isRetryableStatus(Integer status) {
		return status == null || status == 408 || status == 429 || (500 <= status && status < 600);
	}
	
	/**
	 * Only 400, 413 and 422 count as permanent; other 4xx codes are neither permanent nor
	 * retryable here.
	 */
	public static boolean isPermanentClientError(Integer status) {
		return status == 400 || status == 413 || status == 422;
	}
	
	
	/**
	 * True only for an https URI whose lowercased host, a colon and its defaulted port equal
	 * actual lowercased; a mixed-case host with no port is compared as lowercase host plus :443,
	 * and any http URI gives false.
	 */
	public static boolean isHostMatch(URI expected, String actual) {
		String scheme = expected.getScheme();
		if (scheme != null) {
			String lowerCase = scheme.toLowerCase(Locale.ROOT);
			String host = expected.getHost();
			
	        if (host != null && lowerCase.equals("https")) {
	            String hostLower = host.toLowerCase(Locale.ROOT);
	            int port = WebhookHelpers.defaultPort(expected.getPort(), lowerCase);
	            String hostAndPort = hostLower + ":" + port;
	            String expectedBase = actual.toLowerCase(Locale.ROOT);
	            
	            return hostAndPort.equals(expectedBase);
			}
		}
		return false;
	}
	/**
	 * java.net.URI reports -1 for an absent port; the scheme "https" then maps to 443 and every
	 * other scheme to 80, so callers pass the lowercased scheme.
	 */
	public static int defaultPort(int port, String scheme) {
		int port2;
	      if(port != -1) {
	         port2 = port;
	      } else if(scheme.equals("https")) {
	         port2 = 443;
	      } else {
	         port2 = 80;
	      }
		
	   return port2;
	}
	
	
	/**
	 * Trims raw, parses it as a URI and reports whether it is an https address on the script host
	 * at port 443 whose raw path contains "/macros/" (case-sensitive); unparsable input gives
	 * false.
	 */
	public static boolean isGoogleScriptUrl(String raw, WebhookEndpoint strategy) {
		raw.getClass();
		strategy.getClass();
		URI uri = (URI) null;
		Object failure = null;

		try {
			StringBuilder s = new StringBuilder();
			s.append(StringsKt.trim(raw));
			failure = s.toString();
			failure = new URI((String) failure);
		} catch(Throwable error) {
			// Parse errors become a Failure, which the next check turns into null, so a bad URL
			// becomes false instead of an exception.
			failure = new Failure(error);
		}

		if(failure instanceof Failure) {
			failure = uri;
		}

		uri = (URI) failure;

		if(uri == null) {
			return false;
		} else {
			boolean matches = false;

			// An explicit port other than 443 makes the host:port string differ, so that URL is
			// rejected.
			if(WebhookHelpers.isHostMatch(uri, "script.google.com:443")) {
				String rawPath = uri.getRawPath();

				if(rawPath != null && StringsKt.contains(rawPath, "/macros/", false)) {
					matches = true;
				}
			}

			return matches;
		}
	}
	
	/**
	 * Resolves location against baseUrl and returns the absolute redirect target, or null when
	 * location is null or blank, when either URL fails to parse, or when any rule below rejects
	 * the move.
	 */
	public static String resolveRedirectUrl(String baseUrl, String location, boolean allowPlainHttp) {
		baseUrl.getClass();
		Object parsed;
		String link = null;
		boolean upgradedToHttps = false;
		URI baseUri = null;
		
		if(location != null && !StringsKt.isBlank(location)) {
			try {
				StringBuilder s = new StringBuilder();
				s.append(StringsKt.trim(baseUrl));
				parsed = new URI(s.toString());
			} catch(Throwable t) {
				parsed = new Failure(t);
			}

			if(parsed instanceof Failure) {
				parsed = null;
			}

			baseUri = (URI) parsed;

			if(baseUri != null) {
				try {
					StringBuilder s2 = new StringBuilder();
					s2.append(StringsKt.trim(location));
					parsed = baseUri.resolve(s2.toString());
				} catch(Throwable t) {
					parsed = new Failure(t);
				}

				if(parsed instanceof Failure) {
					parsed = null;
				}

				URI redirectUri = (URI) parsed;

				if(redirectUri != null) {
					String baseScheme = baseUri.getScheme();

					if(baseScheme != null) {
						String baseSchemeLower = baseScheme.toLowerCase(Locale.ROOT);
						String redirectScheme = redirectUri.getScheme();
						
						if(redirectScheme != null) {
							String redirectSchemeLower = redirectScheme.toLowerCase(Locale.ROOT);     
							
							if(redirectSchemeLower.equals("http") || redirectSchemeLower.equals("https")) {
								String redirectHost = redirectUri.getHost();

								// The redirect must keep the same host, compared
								// case-insensitively, and an https base may never move to http.
								if(redirectHost != null && redirectHost.equalsIgnoreCase(baseUri.getHost()) && (!baseSchemeLower.equals("https") || !redirectSchemeLower.equals("http"))) {
									int basePort = WebhookHelpers.defaultPort(baseUri.getPort(), baseSchemeLower);
									int redirectPort = WebhookHelpers.defaultPort(redirectUri.getPort(), redirectSchemeLower);
									
									// The only allowed port change is http on port 80 moving to
									// https on port 443; any other move must keep the defaulted
									// port, so an http base on 8080 redirecting to https on 443 is
									// rejected.
									upgradedToHttps = baseSchemeLower.equals("http") && redirectSchemeLower.equals("https") && basePort == 80 && redirectPort == 443;

									if(basePort == redirectPort || upgradedToHttps) {
										String redirectTarget = redirectUri.toString();
										redirectTarget.getClass();

										String blockedReason = StringsKt.startsWith(StringsKt.trim(redirectTarget).toString(), "http://", true) && !allowPlainHttp
												? "Plain HTTP is blocked. Enable \"Allow plain HTTP webhooks\" in the app for endpoints on a private LAN or VPN, or use HTTPS."
												: null;

										if(blockedReason == null) {
											link = redirectTarget;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return link;
	}
	
	/**
	 * The double is narrowed to float before packing, and the same type bits as packInt are used.
	 */
	public static final long packDouble(double value) {
		return WebhookHelpers.packFloatBits(((float)value), 4294967296L);
	}
	
	/**
	 * Places the raw float bits in the low 32 bits and ORs in the type bits above them; packInt(2)
	 * gives 0x40000000 | 1<<32 = 0x140000000.
	 */
	public static final long packFloatBits(float value, long typeBits) {
		long packed = typeBits | Float.floatToRawIntBits(value) & 4294967295L;
		TextUnitType[] types = TextUnits.TYPES;
		return packed;
	}
	
	public static final long packInt(int value) {
		return WebhookHelpers.packFloatBits(((float)value), 4294967296L);
	}
	
	/**
	 * Writes s as UTF-8 into bytes from offset within offset+size. Mode 0 returns the index just
	 * past the last written byte, and returns 0 after reporting a character that does not fit.
	 */
	public final int encodeUtf8(String s, byte[] bytes, int offset, int size) {
		switch (mode) {
			case 0: {
				int length = s.length();
				int limit = size + offset;
				int index;
				for (index = 0; index < length; index++) {
					int position = index + offset;
					if (position >= limit) {
						break;
					}
					char c = s.charAt(index);
					if (c >= '\u0080') {
						break;
					}
					bytes[position] = (byte) c;
				}
				int position;
				// Only when every char was ASCII and fit does the fast loop reach length, so the
				// end is simply offset plus length.
				if (index == length) {
					position = offset + length;
				} else {
					position = offset + index;
					for (; index < length; index++) {
						char c = s.charAt(index);
						if (c < '\u0080' && position < limit) {
							bytes[position] = (byte) c;
							position++;
						} else if (c < '\u0800' && position <= limit - 2) {
							int second = position + 1;
							// OR with 960 and the byte cast yield 0xC0 plus the top five bits: 'é'
							// (0xE9) gives 3|960 = 0x3C3, stored as C3, then 0x29|128 = A9.
							bytes[position] = (byte) (c >>> 6 | 960);
							position += 2;
							bytes[second] = (byte) (c & 63 | 128);
						} else {
							// Entered for any surrogate, or when fewer than three bytes remain; a
							// valid pair needs four bytes, and an unpaired surrogate is rejected
							// even when space is short.
							if (c >= '\ud800' && '\udfff' >= c || position > limit - 3) {
								if (position <= limit - 4) {
									int nextIndex = index + 1;
									if (nextIndex != s.length()) {
										char low = s.charAt(nextIndex);
										if (Character.isSurrogatePair(c, low)) {
											int codePoint = Character.toCodePoint(c, low);
											bytes[position] = (byte) (codePoint >>> 18 | 240);
											bytes[position + 1] = (byte) (codePoint >>> 12 & 63 | 128);
											int last = position + 3;
											bytes[position + 2] = (byte) (codePoint >>> 6 & 63 | 128);
											position += 4;
											bytes[last] = (byte) (codePoint & 63 | 128);
											index = nextIndex;
											continue;
										}
										index = nextIndex;
									}
									// A missing or mismatched low surrogate ends the encoding with
									// an UnpairedSurrogateException.
									throw new UnpairedSurrogateException(--index, length);
								}
								if ('\ud800' <= c && c <= '\udfff') {
									int nextIndex = index + 1;
									if (nextIndex == s.length() || !Character.isSurrogatePair(c, s.charAt(nextIndex))) {
										throw new UnpairedSurrogateException(index, length);
									}
								}
								// Reached when a non-surrogate char or a valid pair lacks room:
								// the char and position go to KeyFallbackHandler.writeFailed and
								// the method returns 0.
								KeyFallbackHandler.writeFailed(c, position);
								return 0;
							}
							// Three-byte form: U+20AC gives 2|480 stored as E2, then 0x82 and
							// 0xAC.
							bytes[position] = (byte) (c >>> 12 | 480);
							int last = position + 2;
							bytes[position + 1] = (byte) (c >>> 6 & 63 | 128);
							position += 3;
							bytes[last] = (byte) (c & 63 | 128);
						}
					}
				}
				return position;
			}
			default: {
				long position = offset;
				long limit = size + position;
				int length = s.length();
				// The default path first requires no more chars than size and that offset leaves
				// room for size bytes; otherwise it reports the last char at offset+size and
				// returns 0.
				if (length <= size && bytes.length - size >= offset) {
					int index = 0;
					while (index < length) {
						char c = s.charAt(index);
						if (c >= '\u0080') {
							break;
						}
						UnsafeAccess.putByte(bytes, position, (byte) c);
						index++;
						position = 1L + position;
					}
					// Breaking out of this block after writeFailedAt skips the position return and
					// falls through to return 0, so a char that does not fit returns 0 as in mode
					// 0.
					written: {
						if (index != length) {
							for (; index < length; index++) {
								char c = s.charAt(index);
								if (c < '\u0080' && position < limit) {
									UnsafeAccess.putByte(bytes, position, (byte) c);
									position += 1L;
								} else if (c < '\u0800' && position <= limit - 2L) {
									long second = position + 1L;
									UnsafeAccess.putByte(bytes, position, (byte) (c >>> 6 | 960));
									position += 2L;
									UnsafeAccess.putByte(bytes, second, (byte) (c & 63 | 128));
								} else {
									if (c >= '\ud800' && '\udfff' >= c || position > limit - 3L) {
										if (position <= limit - 4L) {
											int nextIndex = index + 1;
											if (nextIndex != length) {
												char low = s.charAt(nextIndex);
												if (Character.isSurrogatePair(c, low)) {
													int codePoint = Character.toCodePoint(c, low);
													UnsafeAccess.putByte(bytes, position, (byte) (codePoint >>> 18 | 240));
													UnsafeAccess.putByte(bytes, position + 1L, (byte) (codePoint >>> 12 & 63 | 128));
													long last = position + 3L;
													UnsafeAccess.putByte(bytes, position + 2L, (byte) (codePoint >>> 6 & 63 | 128));
													position += 4L;
													UnsafeAccess.putByte(bytes, last, (byte) (codePoint & 63 | 128));
													index = nextIndex;
													continue;
												}
												index = nextIndex;
											}
											throw new UnpairedSurrogateException(--index, length);
										}
										if ('\ud800' <= c && c <= '\udfff') {
											int nextIndex = index + 1;
											if (nextIndex == length || !Character.isSurrogatePair(c, s.charAt(nextIndex))) {
												throw new UnpairedSurrogateException(index, length);
											}
										}
										KeyFallbackHandler.writeFailedAt(c, position);
										break written;
									}
									UnsafeAccess.putByte(bytes, position, (byte) (c >>> 12 | 480));
									long last = position + 2L;
									UnsafeAccess.putByte(bytes, position + 1L, (byte) (c >>> 6 & 63 | 128));
									position += 3L;
									UnsafeAccess.putByte(bytes, last, (byte) (c & 63 | 128));
								}
							}
						}
						return (int) position;
					}
				} else {
					length--;
					KeyFallbackHandler.writeFailedPastEnd(s.charAt(length), offset + size);
				}
				return 0;
			}
		}
	}
	
	/**
	 * Returns COROUTINE_SUSPENDED unchanged when emit suspends, so the caller suspends too; any
	 * other result is replaced by Unit.
	 */
	public static final Object emitString(TextEmitter s, String value, Continuation continuation) {
	      Object object = s.emit(value, new EmitCallback((byte) 16), continuation);
	      return object == CoroutineSingletons.COROUTINE_SUSPENDED?object:Unit.INSTANCE;
	}
	
	/**
	 * True when the handle position for the chosen axis lies inside the field's layout bounds,
	 * edges included; false if the field state or its layout coordinates are missing.
	 */
	public static final boolean isScrollable(SelectionManager pointerEvent, boolean vertical) {
		TextFieldStateHolder state = pointerEvent.fieldState;
		if(state != null) {
		   LayoutNode coordinates = state.layoutCoordinates();
		   if(coordinates != null) {
		      return Equality.containsInclusive(Equality.boundsOf(coordinates), pointerEvent.handlePosition(vertical));
		   }
		}
		return false;
	}
	
	/**
	 * Maps each LoadState variant to a localized message, testing singletons by equals and data
	 * variants by instanceof in a fixed order; a state that matches none reaches
	 * UnreachableUtils.unreachable.
	 */
	public static String describeError(LoadState err, Resources r) {
		err.getClass();
		r.getClass();
		if(err.equals(WebhookIntervalTooShort.INSTANCE)) {
			String message = r.getString(R.string.webhook_min_interval);
			message.getClass();
			return message;
		}
		if(err.equals(InvalidDayBoundaryHour.INSTANCE)) {
			String message = r.getString(R.string.screentime_day_boundary_hour_invalid);
			message.getClass();
			return message;
		}
		if(err.equals(InvalidWebhookUrl.INSTANCE)) {
			String message = r.getString(R.string.webhook_enter_valid_url);
			message.getClass();
			return message;
		}
		if(err.equals(DuplicateWebhookUrl.INSTANCE)) {
			String message = r.getString(R.string.webhook_url_duplicate);
			message.getClass();
			return message;
		}
		if(err.equals(SecretsNotReady.INSTANCE)) {
			String message = r.getString(R.string.secrets_not_ready);
			message.getClass();
			return message;
		}
		// A credential state with no parameter name falls back to the generic user-info message.
		if(err instanceof CredentialInUrl) {
			String parameter = ((CredentialInUrl) err).parameter;
			if(parameter != null) {
				String message = r.getString(R.string.webhook_url_credential_parameter, parameter);
				if(message != null) {
					return message;
				}
			}
			String message = r.getString(R.string.webhook_url_user_info);
			message.getClass();
			return message;
		}
		if(err.equals(MissingHeaderFields.INSTANCE)) {
			String message = r.getString(R.string.webhook_enter_header_name_and_value);
			message.getClass();
			return message;
		}
		if(err.equals(InvalidHeaderName.INSTANCE)) {
			String message = r.getString(R.string.webhook_header_name_invalid);
			message.getClass();
			return message;
		}
		if(err.equals(InvalidHeaderValue.INSTANCE)) {
			String message = r.getString(R.string.webhook_header_value_invalid);
			message.getClass();
			return message;
		}
		if(err instanceof HeaderBlocksDelivery) {
			HeaderBlocksDelivery blocked = (HeaderBlocksDelivery) err;
			String message = r.getString((!blocked.isValue ? R.string.webhook_header_name_blocks_delivery : R.string.webhook_header_value_blocks_delivery), blocked.header);
			message.getClass();
			return message;
		}
		if(err.equals(MqttHostMissing.INSTANCE)) {
			String message = r.getString(R.string.mqtt_host_missing);
			message.getClass();
			return message;
		}
		if(err.equals(MqttHostInvalid.INSTANCE)) {
			String message = r.getString(R.string.mqtt_host_invalid);
			message.getClass();
			return message;
		}
		if(err.equals(MqttPortInvalid.INSTANCE)) {
			String message = r.getString(R.string.mqtt_port_invalid);
			message.getClass();
			return message;
		}
		if(err.equals(EmptyOutcome.INSTANCE)) {
			String message = r.getString(R.string.sync_no_new_data);
			message.getClass();
			return message;
		}
		if(err instanceof SizedLoadState) {
			int count = ((SizedLoadState) err).count;
			// The count picks the plural form and also fills the placeholder, so 1 and 5 can use
			// different wording.
			String message = r.getQuantityString(R.plurals.health_synced_records, count, new Object[]{count});
			message.getClass();
			return message;
		}
		if(err instanceof ExceptionLoadState) {
			int count = ((ExceptionLoadState) err).count;
			String message = r.getQuantityString(R.plurals.health_queued_records, count, new Object[]{count});
			message.getClass();
			return message;
		}
		if(err instanceof ScreenTimeSynced) {
			int count = ((ScreenTimeSynced) err).count;
			String message = r.getQuantityString(R.plurals.screentime_apps_synced, count, new Object[]{count});
			message.getClass();
			return message;
		}
		if(err instanceof ScreenTimeQueued) {
			int count = ((ScreenTimeQueued) err).count;
			String message = r.getQuantityString(R.plurals.screentime_apps_queued, count, new Object[]{count});
			message.getClass();
			return message;
		}
		if(err instanceof SyncFailedResult) {
			String message = r.getString(R.string.sync_failed_with_reason, ((SyncFailedResult) err).reason);
			message.getClass();
			return message;
		}
		if(err.equals(HealthConnectUnavailable.INSTANCE)) {
			String message = r.getString(R.string.health_connect_not_available_short);
			message.getClass();
			return message;
		}
		if(err.equals(ScreenTimePermissionMissing.INSTANCE)) {
			String message = r.getString(R.string.screentime_permission_not_granted);
			message.getClass();
			return message;
		}
		if(err instanceof ErrorOutcome) {
			String reason = ((ErrorOutcome) err).reason;
			if(reason != null) {
				String message = r.getString(R.string.sync_preview_failed_with_reason, reason);
				if(message != null) {
					return message;
				}
			}
			String message = r.getString(R.string.sync_preview_failed);
			message.getClass();
			return message;
		}
		if(err instanceof ErrorWrapper) {
			String reason = ((ErrorWrapper) err).reason;
			if(reason != null) {
				String message = r.getString(R.string.sync_export_failed_with_reason, reason);
				if(message != null) {
					return message;
				}
			}
			String message = r.getString(R.string.sync_export_failed);
			message.getClass();
			return message;
		}
		if(err.equals(TestPingDelivered.INSTANCE)) {
			String message = r.getString(R.string.health_test_ping_delivered);
			message.getClass();
			return message;
		}
		if(err.equals(TestPingFailed.INSTANCE)) {
			String message = r.getString(R.string.health_test_ping_failed);
			message.getClass();
			return message;
		}
		if(err instanceof TestPingFailedWithReason) {
			String message = r.getString(R.string.health_test_ping_failed_with_reason, ((TestPingFailedWithReason) err).reason);
			message.getClass();
			return message;
		}
		if(err instanceof BackfillComplete) {
			int count = ((BackfillComplete) err).count;
			String message = r.getQuantityString(R.plurals.health_backfill_complete, count, new Object[]{count});
			message.getClass();
			return message;
		}
		if(err.equals(BackfillNeedsWebhook.INSTANCE)) {
			String message = r.getString(R.string.health_backfill_needs_webhook);
			message.getClass();
			return message;
		}
		if(err instanceof BackfillFailed) {
			// Backfill failures are described by Constants.backfillErrorMessage from their cause,
			// not by this method.
			return Constants.backfillErrorMessage(r, ((BackfillFailed) err).cause);
		}
		if(err.equals(BackfillAlreadyRunning.INSTANCE)) {
			String message = r.getString(R.string.health_backfill_already_running);
			message.getClass();
			return message;
		}
		if(err.equals(BackfillNoRecords.INSTANCE)) {
			String message = r.getString(R.string.health_backfill_no_records);
			message.getClass();
			return message;
		}
		// Builds two plural phrases and joins them with one template; synced 3 and written 2 give
		// both counts in one sentence.
		if(err instanceof CountedLoadState) {
			CountedLoadState counted = (CountedLoadState) err;
			int synced = counted.synced;
			String syncedText = r.getQuantityString(R.plurals.health_synced_records, synced, new Object[]{synced});
			int written = counted.written;
			String writtenText = r.getQuantityString(R.plurals.receive_written_count, written, new Object[]{written});
			String message = r.getString(R.string.receive_synced_and_written, new Object[]{syncedText, writtenText});
			message.getClass();
			return message;
		}
		if(err.equals(ReceiveNeedsIntegration.INSTANCE)) {
			String message = r.getString(R.string.receive_needs_integration);
			message.getClass();
			return message;
		}
		if(err instanceof PrependLoadState) {
			PrependLoadState partial = (PrependLoadState) err;
			// Describes the wrapped outcome by recursion, then appends a space and the
			// delivered-of-total note.
			String base = WebhookHelpers.describeError(partial.outcome, r);
			return HashUtils.concat(base, " ", r.getString(R.string.sync_partly_delivered, new Object[]{partial.delivered, partial.total}));
		}
		if(err instanceof OtherSourceWrites) {
			OtherSourceWrites writes = (OtherSourceWrites) err;
			String message = r.getString(R.string.receive_other_source_writes, new Object[]{writes.sourceName, r.getString(writes.entry.getDataType().getDisplayNameRes())});
			message.getClass();
			return message;
		}
		// Every known variant returns above, so this line is reached only by an unlisted state.
		UnreachableUtils.unreachable();
		return null;
	}

	/**
	 * Fits a polynomial to the first order points of x and y by least squares with a QR
	 * factorization, writing the coefficients (constant term first) into coeffs. Here order counts
	 * points, so x and y need at least order entries and coeffs at least the number of terms.
	 */
	public static final void polyFit(float[] x, float[] y, int order, float[] coeffs) {
		if(order == 0) {
			ArgumentChecks.fail("At least one point must be provided");
		}

		// Terms are capped at three, so the fit is at most quadratic: 1 point gives a constant, 2
		// give a line and 5 give a parabola.
		int terms = 1 + (Math.min(2, order - 1));
		float[][] matrixA = new float[terms][];
		int column = 0;

		while(column < terms) {
			matrixA[column] = new float[order];
			++column;
		}

		column = 0;
		// Row p of matrixA holds x to the power p for each point, so the design matrix is stored
		// transposed and each column is a row.
		while(column < order) {
			matrixA[0][column] = 1.0f;
			int power = 1;

			while(power < terms) {
				int previous = power - 1;
				matrixA[power][column] = matrixA[previous][column] * x[column];
				++power;
			}

			++column;
		}

		float[][] matrixQ_T = new float[terms][];
		int row = 0;

		while(row < terms) {
			matrixQ_T[row] = new float[order];
			++row;
		}

		float[][] matrixR = new float[terms][];
		row = 0;

		while(row < terms) {
			matrixR[row] = new float[terms];
			++row;
		}

		// Gram-Schmidt: each row of matrixQ_T starts as a power row, has its projections on
		// earlier rows subtracted, and is then normalized.
		for(row = 0; row < terms; ++row) {
			float[] qRow = matrixQ_T[row];
			float[] aRow = matrixA[row];
			aRow.getClass();
			qRow.getClass();
			System.arraycopy(aRow, 0, qRow, 0, order);
			int inner = 0;

			while(inner < row) {
				float[] otherRow = matrixQ_T[inner];
				float projection = WebhookHelpers.dotProduct(qRow, otherRow);
				int k = 0;

				while(k < order) {
					qRow[k] -= projection * otherRow[k];
					++k;
				}

				++inner;
			}

			float norm = (float) Math.sqrt(WebhookHelpers.dotProduct(qRow, qRow));

			// Clamping the norm avoids division by zero when a power row is linearly dependent,
			// for example when every x is equal.
			if(norm < 1e-06f) {
				norm = 1e-06f;
			}

			float inverseNorm = 1f / norm;
			inner = 0;

			while(inner < order) {
				qRow[inner] *= inverseNorm;
				++inner;
			}

			// R is upper triangular: entries left of the diagonal are zero and the rest are
			// projections of the power rows on this Q row.
			float[] rRow = matrixR[row];
			inner = 0;

			while(inner < terms) {
				float value;
				if(inner < row) {
					value = 0f;
				}
				else {
					float[] aColumn = matrixA[inner];
					value = WebhookHelpers.dotProduct(qRow, aColumn);
				}

				rRow[inner] = value;
				++inner;
			}
		}

		int current = terms - 1;

		// Back substitution through the upper triangular R.
		while(-1 < current) {
			// Solves R·c = Qᵀy from the last term upward; each step subtracts the already-known
			// higher coefficients times their R entries, then divides by the diagonal.
			float value = WebhookHelpers.dotProduct(matrixQ_T[current], y);
			float[] rRow = matrixR[current];
			int next = current + 1;

			if(next <= terms - 1) {
				int k = terms - 1;

				while(true) {
					value -= rRow[k] * coeffs[k];
					if(k == next) {
						break;
					}

					--k;
				}
			}

			coeffs[current] = value / rRow[current];
			--current;
		}

	}

	public static String redirectMessage(String target) {
		target.getClass();
		return "Redirected to " + target + "; enter that address as the webhook URL to skip the extra request";
	}

	/**
	 * Signs the UTF-8 payload with the UTF-8 secret as key and returns "sha256=" followed by 64
	 * lowercase hex digits; checked exceptions from the Mac setup are rethrown unchecked.
	 */
	public static String hmacSignature(String payload, String secret) {
		try {
			payload.getClass();
			secret.getClass();
			Charset charset = StandardCharsets.UTF_8;
			byte[] keyBytes = secret.getBytes(charset);
			keyBytes.getClass();
			byte[] payloadBytes = payload.getBytes(charset);
			payloadBytes.getClass();
			byte[] digest = hmacSha256(keyBytes, payloadBytes);
			StringBuilder builder = new StringBuilder();
			for (byte b : digest) {
				// For a Byte argument, %x adds 256 to negative values, so -1 prints as ff and
				// every byte gives exactly two digits.
				builder.append(String.format("%02x", Byte.valueOf(b)));
			}
			return "sha256=".concat(builder.toString());
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Reads Resources from the composition local, so these three helpers only work during
	 * composition.
	 */
	public static final String stringResource(int id, Composer composer) {
		return ((Resources) composer.consume(AndroidLocals.localResources)).getString(id);
	}

	public static final String formatStringResource(int id, Object[] args, Composer composer) {
		return ((Resources) composer.consume(AndroidLocals.localResources)).getString(id, Arrays.copyOf(args, args.length));
	}

	public static final String pluralStringResource(int id, int count, Object[] args, Composer composer) {
		return ((Resources) composer.consume(AndroidLocals.localResources)).getQuantityString(id, count, Arrays.copyOf(args, args.length));
	}

	/**
	 * Suspends the caller for one turn of its dispatcher, and throws first if the job is no longer
	 * active. It returns Unit at once when the continuation is not a DispatchedContinuation.
	 */
	public static final Object yieldNow(Continuation continuation) {
		CoroutineContext context = continuation.getContext();
		JobKt.ensureActive(context);
		Continuation intercepted = IntrinsicsKt.intercepted(continuation);
		DispatchedContinuation dispatched;
		if (intercepted instanceof DispatchedContinuation) {
			dispatched = (DispatchedContinuation) intercepted;
		} else {
			dispatched = null;
		}
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		Unit unit = Unit.INSTANCE;
		Object result;
		if (dispatched == null) {
			result = unit;
		} else {
			CoroutineDispatcher dispatcher = dispatched.dispatcher;
			// With a dispatcher that needs dispatching, the continuation is queued with Unit as
			// its result and the caller suspends.
			if (dispatcher.isDispatchNeeded(context)) {
				dispatched._state = unit;
				dispatched.resumeMode = 1;
				dispatcher.dispatch(context, dispatched);
				result = suspended;
			} else {
				// The YieldContext marker lets an unconfined dispatcher flag itself; in that case
				// yieldUndispatched decides whether to suspend, and every other dispatcher means a
				// suspend.
				YieldContext marker = new YieldContext();
				CoroutineContext yieldContext = context.plus(marker);
				dispatched._state = unit;
				dispatched.resumeMode = 1;
				dispatcher.dispatch(yieldContext, dispatched);
				if (marker.dispatcherWasUnconfined) {
					result = DispatchedContinuationKt.yieldUndispatched(dispatched) ? suspended : unit;
				} else {
					result = suspended;
				}
			}
		}
		if (result == suspended) {
			return result;
		}
		return unit;
	}

	/**
	 * Composes one selection handle for the start or end of the field's selection, attaching drag
	 * handling and placing it by offset and line height.
	 */
	public static final void selectionHandle(boolean isStartHandle, LayoutDirection direction, SelectionManager manager, Composer composer, int changed) {
		composer.startRestartGroup(-1344558920);
		// The dirty mask combines the caller's flags with whether direction and manager changed;
		// if nothing relevant changed and skipping is allowed, the whole body is skipped.
		int dirty = changed | (composer.changed(direction.ordinal()) ? 32 : 16) | (composer.changedInstance(manager) ? 256 : 128);
		if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
			boolean managerChanged = composer.changed(manager);
			Object observer = composer.rememberedValue();
			Object empty = Composer.Empty;
			// The drag observer and position provider are kept across recompositions and rebuilt
			// only when the manager changes.
			if (managerChanged || observer == empty) {
				observer = new HandleDragObserver(manager, isStartHandle);
				composer.updateRememberedValue(observer);
			}
			DragObserver dragObserver = (DragObserver) observer;
			boolean managerInstanceChanged = composer.changedInstance(manager);
			Object provider = composer.rememberedValue();
			if (managerInstanceChanged || provider == empty) {
				provider = new HandlePositionProvider(manager, isStartHandle);
				composer.updateRememberedValue(provider);
			}
			OffsetProvider offsetProvider = (OffsetProvider) provider;
			boolean collapsed = TextRanges.isCollapsed(manager.currentValue().selection);
			// Packed range: start in the high 32 bits, end in the low 32 bits.
			int offset = (int) (isStartHandle ? manager.currentValue().selection >> 32 : manager.currentValue().selection & 0xffffffffL);
			TextFieldStateHolder state = manager.fieldState;
			LayoutResultHolder layout;
			float lineHeight;
			// Without a field state or layout result the line height falls back to 0.
			if (state != null && (layout = state.layoutResult()) != null) {
				lineHeight = TextLayouts.lineHeightAt(layout.value, offset);
			} else {
				lineHeight = 0.0F;
			}
			boolean observerChanged = composer.changedInstance(dragObserver);
			Object handler = composer.rememberedValue();
			if (observerChanged || handler == empty) {
				handler = new DragGestureHandler(dragObserver, (byte) 1);
				composer.updateRememberedValue(handler);
			}
			PointerInputEventHandler pointerHandler = (PointerInputEventHandler) handler;
			SelectionHandles.drawHandle(offsetProvider, isStartHandle, direction, collapsed, 0L, lineHeight, PointerModifiers.pointerInput(EmptyModifier.INSTANCE, dragObserver, pointerHandler), composer, dirty << 3 & 0x3f0);
		} else {
			composer.skipToGroupEnd();
		}
		// Registers a restart block with the same arguments, so this handle can recompose on its
		// own.
		ScopeUpdateRecord scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new RestartLambda(isStartHandle, direction, manager, changed, (byte) 5);
		}
	}

	/**
	 * Feeds one pointer change into both axis trackers: samples are cleared on a press, historical
	 * points are added before the current one, and no point is added on release.
	 */
	public static final void addPointerSample(VelocityTrackerHolder holder, PointerInputChange change) {
		PlanarVelocityTracker tracker = (PlanarVelocityTracker) holder.tracker;
		AxisVelocityTracker secondaryAxis = (AxisVelocityTracker) tracker.secondaryAxis;
		AxisVelocityTracker primaryAxis = (AxisVelocityTracker) tracker.primaryAxis;
		boolean down = change.changedToDown();
		long uptime = change.uptimeMillis;
		if (down) {
			Arrays.fill(primaryAxis.samples, null);
			primaryAxis.index = 0;
			Arrays.fill(secondaryAxis.samples, null);
			secondaryAxis.index = 0;
			tracker.lastEventTime = 0L;
		}
		if (!change.changedToUp()) {
			List history = change.getHistorical();
			int size = history.size();
			for (int i = 0; i < size; i++) {
				HistoricalChange sample = (HistoricalChange) history.get(i);
				tracker.addPosition(sample.uptimeMillis, Offset.plus(sample.position, 0L));
			}
			tracker.addPosition(uptime, Offset.plus(change.position, 0L));
		}
		// Reset when the pointer lifts after a pause longer than 40 ms.
		if (change.changedToUp() && uptime - tracker.lastEventTime > 40L) {
			Arrays.fill(primaryAxis.samples, null);
			primaryAxis.index = 0;
			Arrays.fill(secondaryAxis.samples, null);
			secondaryAxis.index = 0;
			tracker.lastEventTime = 0L;
		}
		// Updated last, so the release check above compares against the previous event's time; a
		// last event at 1000 and a release at 1050 give 50 > 40, and the samples are cleared.
		tracker.lastEventTime = uptime;
	}

	/**
	 * Returns the resolved redirect target only when the original URL is a script URL and the
	 * target is an https address on the content host at port 443 whose raw path starts with
	 * "/macros/" and has no user info; otherwise null.
	 */
	public static String resolveScriptRedirect(String url, int status, String location, WebhookEndpoint strategy) {
		url.getClass();
		strategy.getClass();
		// Only 301, 302 and 303 with a non-blank location are considered, so 307 and 308 give
		// null.
		if (ArraysKt.toSet(new Integer[]{301, 302, 303}).contains(status) && location != null && !StringsKt.isBlank(location)) {
			Object parsed;
			try {
				parsed = new URI(StringsKt.trim(url).toString());
			} catch (Throwable e) {
				parsed = new Failure(e);
			}
			URI baseUri = (URI) (parsed instanceof Failure ? null : parsed);
			if (baseUri != null) {
				Object resolved;
				try {
					resolved = baseUri.resolve(StringsKt.trim(location).toString());
				} catch (Throwable e) {
					resolved = new Failure(e);
				}
				URI redirectUri = (URI) (resolved instanceof Failure ? null : resolved);
				if (redirectUri != null && isGoogleScriptUrl(url, strategy) && isHostMatch(redirectUri, "script.googleusercontent.com:443")) {
					String rawPath = redirectUri.getRawPath();
					if (rawPath != null && StringsKt.startsWith(rawPath, "/macros/", false) && redirectUri.getRawUserInfo() == null) {
						return redirectUri.toString();
					}
				}
			}
		}
		return null;
	}

	/**
	 * The type lives in bits 32 to 39; if they are all zero the value is unspecified and
	 * InlineChecks.fail is called.
	 */
	public static final void requireSpecified(long value) {
		TextUnitType[] types = TextUnits.TYPES;
		if ((value & 0xff00000000L) == 0L) {
			InlineChecks.fail("Cannot perform operation for Unspecified type.");
		}
	}

	/**
	 * Both values must be specified and of the same type; a mismatch names both types in the
	 * failure message.
	 */
	public static final void requireSameType(long first, long second) {
		TextUnitType[] types = TextUnits.TYPES;
		if ((first & 0xff00000000L) == 0L || (0xff00000000L & second) == 0L) {
			InlineChecks.fail("Cannot perform operation for Unspecified type.");
		}
		if (!TextUnitType.equalsType(TextUnits.typeOf(first), TextUnits.typeOf(second))) {
			InlineChecks.fail("Cannot perform operation for " + TextUnitType.typeName(TextUnits.typeOf(first)) + " and " + TextUnitType.typeName(TextUnits.typeOf(second)));
		}
	}

	/**
	 * Iterates over the length of first, so second must be at least as long.
	 */
	public static final float dotProduct(float[] first, float[] second) {
		int length = first.length;
		float sum = 0.0F;
		for (int i = 0; i < length; i++) {
			sum += first[i] * second[i];
		}
		return sum;
	}

	/**
	 * Names are always listed as image capture, preview, video capture, whatever the bit values; 3
	 * gives "PREVIEW|VIDEO_CAPTURE" and 0 gives an empty string.
	 */
	public static String useCaseFlagsToString(int flags) {
		ArrayList<String> names = new ArrayList<>();
		if ((flags & 4) != 0) {
			names.add("IMAGE_CAPTURE");
		}
		if ((flags & 1) != 0) {
			names.add("PREVIEW");
		}
		if ((flags & 2) != 0) {
			names.add("VIDEO_CAPTURE");
		}
		return String.join("|", names);
	}

	/**
	 * Returns a problem for the first entry, in the map's iteration order, whose name or value is
	 * invalid; an empty or fully valid map gives null.
	 */
	public static HeaderProblem findInvalidHeader(Map map) {
		map.getClass();
		Iterator iterator = map.entrySet().iterator();
		HeaderProblem invalid;
		do {
			boolean hasNext = iterator.hasNext();
			invalid = null;
			if (!hasNext) {
				return invalid;
			}
			Map.Entry entry = (Map.Entry) iterator.next();
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			// The name is checked first, so an entry with both parts invalid is reported as a name
			// problem (false).
			if (!isValidHeaderName(key)) {
				invalid = new HeaderProblem(key, false);
			} else if (!isValidHeaderValue(value)) {
				invalid = new HeaderProblem(key, true);
			}
		} while (invalid == null);
		return invalid;
	}

	/**
	 * Returns the 32-byte HMAC-SHA256 of data; the Mac lookup and init may throw the declared
	 * checked exceptions.
	 */
	public static byte[] hmacSha256(byte[] key, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException {
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(key, "HmacSHA256"));
		byte[] result = mac.doFinal(data);
		result.getClass();
		return result;
	}

	// Header names must be RFC 7230 tokens.
	public static boolean isValidHeaderName(String name) {
		name.getClass();
		// An empty name is invalid, and so is any char outside letters, digits and the listed
		// symbols; "X Key" fails on the space.
		if (name.length() > 0) {
			for (int i = 0; i < name.length(); i++) {
				char c = name.charAt(i);
				if (('a' > c || c >= '{') && ('A' > c || c >= '[')
						&& ('0' > c || c >= ':') && !StringsKt.contains("!#$%&'*+-.^_`|~", c, false)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	// Header values may hold tabs and visible ASCII only.
	public static boolean isValidHeaderValue(String value) {
		value.getClass();
		// An empty value passes, and so does a tab, while DEL and any non-ASCII char such as 'é'
		// fail.
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c != '\t' && (' ' > c || c >= '\u007f')) {
				return false;
			}
		}
		return true;
	}
	
}
