package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDScreenModel;
import com.calvatec.lifedashboard.ui.ld.LDTypeCategory;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Renders one of three section bodies chosen by mode: 0 the delivery stats section, 1 the receive
 * log detail, any other value a health type category. The six fields are reinterpreted per mode,
 * so their names only fit mode 0.
 */
public final class SectionContent implements Function3 {
   // Selects which of the shared section bodies this instance renders.
   public final byte mode;
   public final Object stats;
   public final Object syncInfo;
   public final Object healthStats;
   public final Object screenTimeStats;
   public final Object context;
   public final Object settings;

   /**
    * General constructor for modes 1 and up; callers must pass field values whose types match what
    * the chosen mode casts them to.
    */
   public SectionContent(Object stats, Object healthStats, Object screenTimeStats, Object syncInfo, MutableState context, Object settings, byte mode) {
      this.mode = mode;
      this.stats = stats;
      this.healthStats = healthStats;
      this.screenTimeStats = screenTimeStats;
      this.syncInfo = syncInfo;
      this.context = context;
      this.settings = settings;
   }

   // The mode 0 constructor moved with mode 0 to NerdStatsContent.

   @Override
   public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
      byte mode = this.mode;
      Modifier modifier = Modifier.INSTANCE;
      Unit unit = Unit.INSTANCE;
      Object settings = this.settings;
      Object context = this.context;
      Object syncInfo = this.syncInfo;
      Object screenTimeStats = this.screenTimeStats;
      Object healthStats = this.healthStats;
      Object stats = this.stats;
      switch (mode) {
         // Mode 0 (the delivery stats section of the About nerd screen) moved to NerdStatsContent.
         // Mode 1 (the receive log detail) moved to LogDetailContent.
         default: {
            LDTypeCategory category = (LDTypeCategory)stats;
            List types = (List)healthStats;
            ValueFunction isLocked = (ValueFunction)screenTimeStats;
            Set selected = (Set)syncInfo;
            State settingsState = (MutableState)context;
            SettingsStore store = (SettingsStore)settings;
            Scope scope = (Scope)scopeValue;
            Composer composer = (Composer)composerValue;
            int intValue = (Integer)changedValue;
            scope.getClass();
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               LazyFactory.sectionTitle(StringResources.string(category.getTitle(), composer), null, composer, 0);
               String note;
               // The cycle category shows a fixed note instead of the selected-of-total count.
               if (category == LDTypeCategory.Cycle) {
                  note = HashUtils.textWithNote(composer, -333700463, R.string.ld_category_cycle_note, composer, false);
               } else {
                  composer.startReplaceableGroup(-333698333);
                  int i;
                  // When types is null this check fails and the else branch iterates over null, so
                  // types must not be null here.
                  if (types != null && types.isEmpty()) {
                     i = 0;
                  } else {
                     Iterator iterator = types.iterator();
                     i = 0;
                     while (iterator.hasNext()) {
                        // Counts the types that are in the selected set; an int overflow of the
                        // count throws instead of wrapping.
                        if (selected.contains((HealthRecordType)iterator.next()) && ++i < 0) {
                           ConditionUtils.throwCountOverflow();
                           throw null;
                        }
                     }
                  }

                  note = StringResources.stringWithArgs(R.string.health_data_types_selected_of, new Object[]{i, types.size()}, composer);
                  composer.endReplaceableGroup(false);
               }

               LazyFactory.sectionText(note, null, 0L, 4.0F, null, composer, 3072, 22);
               ErrorConverter.statusIndicator((SettingsState)settingsState.getValue(), composer, SettingsState.DEFAULT);
               UiComponents.HeightSpacer(12.0F, composer, 6);
               SurfaceContainer.show(
                  CoroutineUtils.withPadding(modifier, 0),
                  0.0F,
                  ComposableLambdas.composableLambda(553144633, new ComposeBlock(types, selected, store, isLocked, (byte)10), composer),
                  composer,
                  384,
                  2
               );
               // Shows the lock note only when at least one type is locked.
               lockCheck: {
                  // Scans the types and stops at the first one isLocked reports true, then shows
                  // the lock note and returns early; if none is locked the scan breaks out and the
                  // empty group below is emitted.
                  if (types == null || !types.isEmpty()) {
                     Iterator iterator = types.iterator();

                     do {
                        if (iterator.hasNext()) {
                           continue;
                        }
                        break lockCheck;
                     } while (!((Boolean)isLocked.invoke(iterator.next())).booleanValue());

                     composer.startReplaceableGroup(-1754124295);
                     LazyFactory.sectionText(StringResources.string(R.string.ld_category_lock_note, composer), null, 0L, 0.0F, Sizes.Small, composer, 24576, 14);
                     composer.endReplaceableGroup(false);
                     return unit;
                  }
               }

               composer.startReplaceableGroup(-1754025312);
               composer.endReplaceableGroup(false);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
