package unnamed;

import com.calvatec.lifedashboard.R;

/**
 * Composable content driven by kind; most cases skip when the flags say nothing changed.
 */
public final class AboutSection implements TwoArgFunction {
   public final byte kind;
   public final String text;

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
      ModifierRoot modifier = ModifierRoot.INSTANCE;
      String text = this.text;
      UnitValue unit = UnitValue.INSTANCE;
      switch (kind) {
         case 0: {
            UiComposer composer = (UiComposer) first;
            int flags = (Integer) second;
            // Bit 1 of the flags forces a render; a low pair equal to 2 means inputs are unchanged
            // and the group may be skipped.
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               CommonHelpers.linkRow(
                  ResourceHelpers.stringRes(R.string.ld_about_setup_guide, composer),
                  "https://sampledev.example/life-dashboard/",
                  null,
                  ResourceHelpers.stringRes(R.string.about_website, composer),
                  composer,
                  48,
                  4
               );
               CommonHelpers.linkRow(
                  ResourceHelpers.stringRes(R.string.about_docs, composer),
                  "https://github.com/sampledev/life-dashboard-companion-app/blob/main/docs/usage.md",
                  null,
                  "GitHub",
                  composer,
                  3120,
                  4
               );
               String whatsNew = ResourceHelpers.stringRes(R.string.about_whats_new, composer);
               // The release link and the label both use text as the version.
               CommonHelpers.linkRow(
                  whatsNew,
                  "https://github.com/sampledev/life-dashboard-companion-app/releases/tag/".concat(text),
                  null,
                  LazyFactory.formatVersion(text),
                  composer,
                  0,
                  4
               );
               CommonHelpers.linkRow(
                  ResourceHelpers.stringRes(R.string.about_report, composer),
                  "https://sampledev.example/life-dashboard/feedback/",
                  null,
                  null,
                  composer,
                  48,
                  12
               );
               CommonHelpers.linkRow(
                  ResourceHelpers.stringRes(R.string.ld_about_questions, composer),
                  "mailto:sampledev@mail.example",
                  null,
                  ResourceHelpers.stringRes(R.string.ld_about_mail, composer),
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
            UiComposer composer = (UiComposer) first;
            int flags = (Integer) second;
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               TextViews.renderText(this.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         case 2: {
            UiComposer composer = (UiComposer) first;
            int flags = (Integer) second;
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               // The nested block is remembered under a fixed key so the same lambda is kept
               // across recompositions.
               LazyFactory.render(LambdaCache.remember(-971622755, new AboutSection(text, (byte) 3), composer), composer, 6);
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         case 3: {
            UiComposer composer = (UiComposer) first;
            int flags = (Integer) second;
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               TextStyleSpec style = LazyFactory.textStyle(TextStyles.BASE);
               UiModifier scrolled = CommonHelpers.withScroll(modifier, CommonHelpers.rememberScroll(composer), true);
               TextViews.renderText(this.text, scrolled, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068);
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         case 4: {
            UiComposer composer = (UiComposer) first;
            LabelBlock.show(text, composer, ComposeFlags.forceUpdate(1));
            return unit;
         }
         case 5: {
            UiComposer composer = (UiComposer) first;
            int flags = (Integer) second;
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               TextViews.renderText(this.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         case 6: {
            UiComposer composer = (UiComposer) first;
            ComposeFlags.showText(text, composer, ComposeFlags.forceUpdate(1));
            return unit;
         }
         case 7: {
            UiComposer composer = (UiComposer) first;
            int flags = (Integer) second;
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               RowMeasurePolicy policy = RowPolicies.measurePolicy(
                  new SpacedArrangement(6.0F, true, new Logger2((byte) 3)), DispatcherKeys.centerAlignment, composer, 54
               );
               int keyHash = Long.hashCode(composer.compositeKeyHash);
               LocalsMap locals = composer.currentLocals();
               UiModifier materialized = MiscHelpers.materialize(composer, modifier);
               // A node is created while inserting and reused otherwise; the setters below must
               // run between startNode and finishNode.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(NodeFactories.LAYOUT_NODE);
               } else {
                  composer.useNode();
               }
               UpdateHelpers.set(DispatcherKeys.setMeasurePolicy, composer, policy);
               UpdateHelpers.set(DispatcherKeys.setLocals, composer, locals);
               Integer hash = keyHash;
               UpdateHelpers.set(DispatcherKeys.setKeyHash, composer, hash);
               UpdateHelpers.markUpdated(composer);
               UpdateHelpers.set(DispatcherKeys.setModifier, composer, materialized);
               StyleSet styles = TextStyles.DEFAULTS;
               TextStyleSpec style = TextStyles.build(ResourceHelpers.sp(14), FontWeights.STRONG, ResourceHelpers.sp(18), 8);
               LocalKey colorsKey = ColorLocals.COLORS;
               // Text and icon use different palette colours from the same colours local.
               long textColor = ((ColorPalette) composer.consume(colorsKey)).primaryText;
               TextViews.renderText(this.text, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
               IconRegistry icons = IconSet.INSTANCE;
               VectorIcon icon = (VectorIcon) IconSet.linkIcon.getValue();
               long iconColor = ((ColorPalette) composer.consume(colorsKey)).secondaryText;
               IconView.draw(icon, null, SizeModifiers.size(modifier, 14.0F), iconColor, composer, 432);
               composer.finishNode(true);
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         case 8: {
            UiComposer composer = (UiComposer) first;
            NoteBlock.show(text, composer, ComposeFlags.forceUpdate(1));
            return unit;
         }
         case 9: {
            UiComposer composer = (UiComposer) first;
            int flags = (Integer) second;
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               TextViews.renderText(this.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         case 10: {
            UiComposer composer = (UiComposer) first;
            int flags = (Integer) second;
            if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
               TextViews.renderText(this.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipGroup();
            }
            return unit;
         }
         case 11: {
            UiComposer composer = (UiComposer) first;
            HintBlock.show(text, composer, ComposeFlags.forceUpdate(1));
            return unit;
         }
         default: {
            UiComposer composer = (UiComposer) first;
            BadgeBlock.show(text, composer, ComposeFlags.forceUpdate(1));
            return unit;
         }
      }
   }
}
