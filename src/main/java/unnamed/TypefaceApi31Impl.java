/*
 * Resolves a font request whose uri uses the systemfont scheme into a platform Font, using the uri
 * authority as the family name and applying the request's variation settings to a copy when any
 * are given. Null is returned for any other scheme, a null authority, a family that creates no
 * typeface or one equal to the default typeface, a typeface that yields no Font, or a failed copy.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class TypefaceApi31Impl extends TypefaceCompatBase {
    @Override
    public final Font loadSystemFont(FontRequest request) {
        Uri uri;
        boolean match;
        String fontVariationSettings;
        Typeface create;
        Typeface create2;
        boolean z;
        boolean z2;

        uri = request.uri;
        match = Objects.equals(uri.getScheme(), "systemfont");
        String authority = null;
        fontVariationSettings = request.variationSettings;
        if (match) {
            authority = uri.getAuthority();
        }
        if (authority != null) {
            create = Typeface.create(authority, 0);
            // The default typeface in the same normal style is the reference for the equality
            // check below.
            create2 = Typeface.create(Typeface.DEFAULT, 0);
            z = true;
            if (create != null) {
                z2 = true;
            }
            else {
                z2 = false;
            }
            if (z2) {
                // a family that resolves to the default typeface is treated as missing
                if (create.equals(create2)) {
                    z = false;
                }
                if (z) {
                    Font font = TypefaceCompatUtil.getFontFromTypeface(create);
                    if (font != null) {
                        // Null or empty variation settings return the found font unchanged.
                        if (TextUtils.isEmpty(fontVariationSettings)) {
                            return font;
                        }
                        try {
                            Font build2;
                            // The builder copies the font and applies the settings; an IOException
                            // is logged and yields null instead of a font.
                            build2 = new Font.Builder(font).setFontVariationSettings(fontVariationSettings).build();
                            return build2;
                        }
                        catch (IOException t) {
                            Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }
}
