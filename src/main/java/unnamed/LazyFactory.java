package unnamed;

import android.graphics.Typeface;

import kotlin.jvm.functions.Function2;

/**
 * App-level composable and style helpers (an R8-merged holder; only the members its callers use).
 */
public final class LazyFactory {
   private LazyFactory() {
   }

   /** A content slot with nothing of its own around it: runs content in place. */
   public static void render(Function2 content, Composer composer, int changed) {
      content.invoke(composer, Integer.valueOf(changed >> 3 & 0xe));
   }

   /** The monospace form of a style (the licence text). */
   public static TextStyle textStyle(TextStyle style) {
      return TextStyle.copy(style, 0L, 0L, null, Typeface.MONOSPACE, 0L, 0L, null, null, 0xf7);
   }

   /** The version label of the release link: the tag with a leading v. */
   public static String formatVersion(String version) {
      return "v".concat(version);
   }

   /** The Health Connect read permission of a record class. */
   public static String readPermission(kotlin.reflect.KClass recordClass) {
      return androidx.health.connect.client.permission.HealthPermission.Companion.getReadPermission(recordClass);
   }
}
