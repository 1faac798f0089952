/*
 * Runs one of three webhook-secret actions chosen by kind, each working on the WebhookSettings in
 * second. The generate branch and the default branch build a new WebhookSettings that keeps id,
 * url, format and headers and replaces only the secret, then hand it to the Function1 in first, so
 * the form changes only through that callback. Kind 23 only reads the settings and copies them
 * out. The three fields are untyped, so each branch casts them to what its kind expects.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.security.SecureRandom;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The webhook form's secret actions, moved here from SwitchedLambda (kinds 22 to 24, where R8 had
 * merged them with unrelated bodies): kind 22 generates a secret into the form and marks it
 * generated, kind 23 copies the form's secret to the clipboard, kind 24 sets the secret to the
 * text given. first is the form's change callback (the context for kind 23), second the form,
 * third the generated flag, the toast or the text.
 */
public final class SecretActions implements Function0 {
    /**
     * Any value other than 22 or 23 runs the set-text branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SecretActions(Object obj, Object obj2, Object obj3, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.first;
        Object obj2 = this.second;
        Object obj3 = this.third;
        switch (this.kind) {
            case 22: {
                SecureRandom secureRandom = new SecureRandom();
                // 32 random bytes become a 64-character lowercase hex secret, two digits per byte.
                byte[] bArr = new byte[32];
                // SecureRandom fills all 32 bytes, so the secret comes from a cryptographically
                // strong source.
                secureRandom.nextBytes(bArr);
                StringBuilder sb = new StringBuilder();
                sb.append((CharSequence) "");
                int length = bArr.length;
                int count = 0;
                for (int index = 0; index < length; index++) {
                    byte b = bArr[index];
                    count++;
                    if (count > 1) {
                        sb.append((CharSequence) "");
                    }
                    // %02x keeps every byte at two digits, and a Byte is formatted as unsigned, so
                    // 5 becomes 05 and -1 becomes ff.
                    sb.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
                }
                sb.append((CharSequence) "");
                String secret = sb.toString();
                WebhookSettings secretSettings = (WebhookSettings) obj2;
                Function1 callback = (Function1) obj;
                // The callback receives a fresh settings object; only its secret differs from the
                // form's.
                callback.invoke(new WebhookSettings(secretSettings.id, secretSettings.url, secretSettings.format, secret, secretSettings.headers));
                ((MutableState) obj3).setValue(Boolean.TRUE);
                return unit;
            }
            case 23: {
                String secret = ((WebhookSettings) obj2).secret;
                // A missing secret is stored as an empty string.
                ClipboardHelpers.copyToClipboard((Context) obj, "secret", secret != null ? secret : "", (String) obj3);
                return unit;
            }
            // Also reached for any kind other than 22 and 23; the given text becomes the secret as
            // it is, with no trimming or check.
            default: {
                String str = (String) obj3;
                WebhookSettings secretSettings = (WebhookSettings) obj2;
                Function1 callback = (Function1) obj;
                callback.invoke(new WebhookSettings(secretSettings.id, secretSettings.url, secretSettings.format, str, secretSettings.headers));
                return unit;
            }
        }
    }
}
