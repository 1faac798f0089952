/*
 * Maps a text style to the Android Typeface it is drawn with. As a fun interface, a lambda can
 * stand for it.
 */
package unnamed

import android.graphics.Typeface

/** Resolves the typeface of a text style (Compose's FontFamily.Resolver). */
fun interface FontResolver {
    fun resolve(style: TextStyleSpec): Typeface
}
