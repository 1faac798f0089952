/*
 * Renders small text-based UI pieces for a declarative UI composer. The kind byte, chosen at
 * construction, selects the piece. invoke takes the composer as its first argument and, in most
 * kinds, an int of change flags as its second. The single text field feeds every kind: kind 0 uses
 * it for a release link and its version label, and the other kinds show it as plain or styled
 * text. Kind 2 creates a kind 3 instance around the same text, so those two branches must stay in
 * step.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AboutSection implements Function2 {
   /**
    * Selects the switch branch in invoke. Any kind without a case, including 4, 8, values above 11
    * and negative values, reaches the default branch.
    */
   public final byte kind;
   /**
    * Text shown by the selected kind. Kind 0 reads it as a version tag: it is appended to the
    * release link and formatted for that link's trailing label.
    */
   public final String text;

   /**
    * The int mask is accepted but never stored, so this constructor builds the same object as the
    * two-argument one.
    */
   public AboutSection(String text, int mask, byte kind) {
      this.kind = kind;
      this.text = text;
   }

   public AboutSection(String text, byte kind) {
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      Modifier modifier = EmptyModifier.INSTANCE;
      String text = this.text;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            Composer composer = (Composer) first;
            int flags = (Integer) second;
            // shouldRender receives the lowest flag bit and whether the two low bits differ from
            // 2. When it declines, skipGroup is called instead of emitting any content.
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               // Emits five link rows in a fixed order. Each passes a label, a target, null, an
               // optional trailing text, the composer and two ints whose meaning lies in linkRow.
               CommonHelpers.linkRow(
                  StringResources.stringResource(R.string.ld_about_setup_guide, composer),
                  "https://sampledev.example/life-dashboard/",
                  null,
                  StringResources.stringResource(R.string.about_website, composer),
                  composer,
                  48,
                  4
               );
               CommonHelpers.linkRow(
                  StringResources.stringResource(R.string.about_docs, composer),
                  "https://github.com/sampledev/life-dashboard-companion-app/blob/main/docs/usage.md",
                  null,
                  "GitHub",
                  composer,
                  3120,
                  4
               );
               String whatsNew = StringResources.stringResource(R.string.about_whats_new, composer);
               // The release link is the fixed prefix followed directly by text, so a text of
               // 1.2.0 makes the link end in 1.2.0. formatVersion supplies the visible trailing
               // label.
               CommonHelpers.linkRow(
                  whatsNew,
                  "https://github.com/sampledev/life-dashboard-companion-app/releases/tag/".concat(text),
                  null,
                  LazyFactory.formatVersion(text),
                  composer,
                  0,
                  4
               );
               // Unlike the other rows, this one passes null as the trailing text and a different
               // last int.
               CommonHelpers.linkRow(
                  StringResources.stringResource(R.string.about_report, composer),
                  "https://sampledev.example/life-dashboard/feedback/",
                  null,
                  null,
                  composer,
                  48,
                  12
               );
               CommonHelpers.linkRow(
                  StringResources.stringResource(R.string.ld_about_questions, composer),
                  "mailto:sampledev@mail.example",
                  null,
                  StringResources.stringResource(R.string.ld_about_mail, composer),
                  composer,
                  48,
                  4
               );
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         case 1: {
            Composer composer = (Composer) first;
            int flags = (Integer) second;
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               TextHelpers.text(this.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         case 2: {
            Composer composer = (Composer) first;
            int flags = (Integer) second;
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               // Wraps a new kind 3 instance for the same text in a lambda that the composer
               // remembers under a fixed key, then hands it to render.
               LazyFactory.render(ComposableLambdas.rememberLambda(-971622755, new AboutSection(text, (byte) 3), composer), composer, 6);
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         case 3: {
            Composer composer = (Composer) first;
            int flags = (Integer) second;
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               TextStyle style = LazyFactory.textStyle(TextStyles.body);
               // Body-styled text goes inside a vertically scrollable modifier, and its scroll
               // state is remembered through the composer.
               Modifier scrolled = ScrollModifiers.verticalScroll(modifier, ScrollState.remember(composer), true, false);
               TextHelpers.text(this.text, scrolled, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068);
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         // Kind 4 (the restart of BackupScreens.labelText) moved to LabelTextRestart.
         case 5: {
            Composer composer = (Composer) first;
            int flags = (Integer) second;
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               TextHelpers.text(this.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         case 6: {
            Composer composer = (Composer) first;
            // Ignores the second argument and passes a forced-update flag, so this kind performs
            // no skip check of its own.
            ComposeFlags.showText(text, composer, ComposeFlags.forceUpdate(1));
            return unit;
         }
         case 7: {
            Composer composer = (Composer) first;
            int flags = (Integer) second;
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               // Builds a row layout node by hand, using a measure policy with 6 spacing and
               // vertical centering.
               RowMeasurePolicy policy = RowMeasurePolicy.rowMeasurePolicy(
                  Arrangements.spacedBy(6.0F), Alignments.CenterVertically, composer, 54
               );
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalValueMap locals = composer.currentLocals();
               Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
               // startNode must come before createNode or useNode. The set calls follow so they
               // apply to the node just created or reused, and end(true) closes it after both
               // children.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(LayoutNode.CONSTRUCTOR);
               } else {
                  composer.useNode();
               }
               UpdateHelpers.set(DispatcherKeys.setMeasurePolicy, composer, policy);
               UpdateHelpers.set(DispatcherKeys.setLocals, composer, locals);
               Integer hash = keyHash;
               UpdateHelpers.set(DispatcherKeys.setKeyHash, composer, hash);
               UpdateHelpers.markUpdated(composer);
               UpdateHelpers.set(DispatcherKeys.setModifier, composer, materialized);
               TextStyles styles = AdapterCache.DEFAULT;
               // Text is drawn semi-bold at 14 sp with an 18 sp line height in the theme text
               // colour, followed by a link icon of size 14 in the theme secondary colour.
               TextStyle style = new TextStyle(DrawScope.UNSPECIFIED_COLOR, TextUnits.sp(14), FontWeightValue.SEMI_BOLD, null, 0L, TextUnits.sp(18), 0, 0);
               CompositionLocal colorsKey = ThemeLocals.LOCAL_COLORS;
               long textColor = ((ColorPalette) composer.consume(colorsKey)).text;
               TextHelpers.text(this.text, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
               IconSet icons = IconSet.INSTANCE;
               VectorIcon icon = (VectorIcon) IconSet.linkIcon.getValue();
               long iconColor = ((ColorPalette) composer.consume(colorsKey)).secondary;
               IconViews.icon(icon, null, SizeModifiers.size(modifier, 14.0F), iconColor, composer, 432);
               composer.end(true);
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         // Kind 8 (the restart of ReceiveLogScreenKt.DeliveryScreen) moved to DeliveryScreenRestart.
         case 9: {
            Composer composer = (Composer) first;
            int flags = (Integer) second;
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               TextHelpers.text(this.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         case 10: {
            Composer composer = (Composer) first;
            int flags = (Integer) second;
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               TextHelpers.text(this.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         case 11: {
            Composer composer = (Composer) first;
            // Like kind 6, ignores the flags argument and forces the update.
            HintBlock.show(text, composer, ComposeFlags.forceUpdate(1));
            return unit;
         }
         default: {
            Composer composer = (Composer) first;
            // Also handles every kind without its own case.
            BadgeBlock.show(text, composer, ComposeFlags.forceUpdate(1));
            return unit;
         }
      }
   }
}
