/*
 * Static text and layout helpers shared by screens. The text helpers read the palette from
 * LOCAL_COLORS through the composer and hand text, colour and style to TextHelpers.text.
 * statusLine builds on sectionText, while textStyle, formatVersion and readPermission work without
 * a composer.
 */
package unnamed;

import android.content.res.Configuration;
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
      // The flags passed on are changed shifted right by 3 and masked with 0xe. For changed 56
      // that is 7 & 0xe, so content gets 6.
      content.invoke(composer, Integer.valueOf(changed >> 3 & 0xe));
   }

   /** The monospace form of a style (the licence text). */
   public static TextStyle textStyle(TextStyle style) {
      return TextStyle.copy(style, 0L, 0L, null, Typeface.MONOSPACE, 0L, 0L, null, null, 0xf7);
   }

   /** The version label of the release link: the tag with a leading v. */
   public static String formatVersion(String version) {
      // For version 1.2 the label is v1.2. A tag that already starts with v gets a second one, and
      // a null version throws NullPointerException.
      return "v".concat(version);
   }

   /** A section's title: one line in the title style and the palette's text colour. */
   public static void sectionTitle(String text, Modifier modifier, Composer composer, int changed) {
      ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
      TextHelpers.text(text, modifier == null ? EmptyModifier.INSTANCE : modifier, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, composer, 0, 0, 131064);
   }

   /** A screen's headline: the title style, larger, in the palette's text colour. */
   public static void Headline(String text, Modifier modifier, Composer composer, int changed) {
      ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
      TextHelpers.text(text, modifier == null ? EmptyModifier.INSTANCE : modifier, colors.text, TextUnits.sp(24.0F), 0L, null, TextUnits.sp(30.0F), 0, false, 0, 0, TextStyles.title, composer, 0, 0, 131064 & ~0x408);
   }

   /**
    * A section's body text under a top padding, in the body style (label style for a size given).
    * Defaults: bit 2 modifier, bit 4 colour (the palette's muted text), bit 8 top padding (none),
    * bit 16 size.
    */
   public static void sectionText(String text, Modifier modifier, long color, float topPadding, Object size, Composer composer, int changed, int defaults) {
      Modifier base = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
      // The palette is read only when bit 4 is set; otherwise color is used as given, even when it
      // is 0.
      long shown = (defaults & 4) != 0 ? ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).muted : color;
      float top = (defaults & 8) != 0 ? 0.0F : topPadding;
      // Any non-null size picks the label style whatever its value; bit 16 or a null size gives
      // body.
      TextStyle style = (defaults & 16) != 0 || size == null ? TextStyles.body : TextStyles.label;
      TextHelpers.text(text, Paddings.padding(base, 0.0F, top, 0.0F, 0.0F), shown, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
   }

   /**
    * The health home's line about the last delivery (written from its caller,
    * BackfillScreenContent): the line, in the warning colour while deliveries are overdue.
    */
   public static void statusLine(BatteryState battery, String line, Composer composer, int changed, int defaults) {
      // The group opens and closes whether or not a line is shown, and battery is dereferenced
      // only when line is non-null.
      composer.startReplaceGroup(-1503291372);
      if (line != null) {
         ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS);
         // Defaults 16 keeps the side padding, the chosen colour and the top padding of 4 but
         // forces the body style. A battery state that is not ok picks the warning colour, and an
         // ok one the muted colour.
         sectionText(line, Paddings.padding(EmptyModifier.INSTANCE, 20.0F, 0.0F, 20.0F, 0.0F), battery.isOk() ? colors.muted : colors.warning, 4.0F, null, composer, 0, 16);
      }
      composer.endReplaceGroup();
   }

   /** The Health Connect read permission of a record class. */
   public static String readPermission(kotlin.reflect.KClass recordClass) {
      return androidx.health.connect.client.permission.HealthPermission.Companion.getReadPermission(recordClass);
   }

   /** Whether the window is of the compact width class (narrower than 600 dp), as on a phone held upright. */
   public static boolean isCompactWidth(Composer composer) {
      // Exactly 600 dp counts as not compact; 599 does.
      return ((Configuration) composer.consume(AndroidLocals.LOCAL_CONFIGURATION)).screenWidthDp < 600;
   }
}
