/*
 * linkRow resolves the defaulted strings and reads the context and palette from composition
 * locals. It builds a row whose tap starts a view intent for url. The row holds a text column on
 * one side and, when present, the trailing block on the other. A restart lambda rebuilds the call
 * from the original arguments.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The About page's link row: a full-width clickable row that opens url (a web or mailto link),
 * with the title over an optional subtitle on the start side and an optional trailing label with
 * the link icon (AboutSection kind 7) on the end side. Defaults: bit 4 subtitle, bit 8 trailing.
 */
public final class CommonHelpers {
   private CommonHelpers() {
   }

   public static void linkRow(String title, String url, String subtitle, String trailing, Composer composer, int changed, int defaults) {
      Composer c = composer.startRestartGroup(1148503112);
      // A set defaults bit wins over the passed value: defaults 4 drops subtitle even when one is
      // given.
      String sub = (defaults & 4) != 0 ? null : subtitle;
      String end = (defaults & 8) != 0 ? null : trailing;
      Context context = (Context) c.consume(AndroidLocals.LOCAL_CONTEXT);
      ColorPalette colors = (ColorPalette) c.consume(ThemeLocals.LOCAL_COLORS);
      Function0 open = () -> {
         context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
         return Unit.INSTANCE;
      };
      Modifier rowModifier = Paddings.padding(
         SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F).then(new ClickableElement(null, null, true, true, null, null, open)), 0.0F, 12.0F
      );
      // SPACE_BETWEEN pushes the text column to the start and the trailing label to the end,
      // whatever the title's length.
      FoundationLayouts.row(rowModifier, Arrangements.SPACE_BETWEEN, Alignments.CenterVertically, (Function3) (scope, rc, f) -> {
         Composer rowComposer = (Composer) rc;
         FoundationLayouts.column(null, Arrangements.TOP, Alignments.Start, (Function3) (columnScope, cc, cf) -> {
            Composer columnComposer = (Composer) cc;
            TextHelpers.text(title, null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, columnComposer, 0, 0, 131066);
            if (sub != null) {
               TextHelpers.text(sub, null, colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, columnComposer, 0, 0, 131066);
            }
            return Unit.INSTANCE;
         }, rowComposer, 0);
         if (end != null) {
            new AboutSection(end, (byte) 7).invoke(rowComposer, 0);
         }
         return Unit.INSTANCE;
      }, c, 0);
      ScopeUpdateRecord scope = c.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = (rc, f) -> {
            // The restart passes the raw subtitle and trailing with the same defaults, so the same
            // bits clear them again on every rerun.
            linkRow(title, url, subtitle, trailing, (Composer) rc, Composer.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
         };
      }
   }
}
