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
 * log detail, any other value a health type category (TypeCategoryContent). The six fields are reinterpreted per mode,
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
         case 1: {
            SyncRepository repository = (SyncRepository)stats;
            String primaryText = (String)healthStats;
            LDScreenModel screenModel = (LDScreenModel)screenTimeStats;
            String secondaryText = (String)syncInfo;
            State logResult = (MutableState)context;
            State logsGone = (MutableState)settings;
            Scope scope = (Scope)scopeValue;
            Composer composer = (Composer)composerValue;
            int intValue = (Integer)changedValue;
            scope.getClass();
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               // A loaded log result wins; the "logs gone" notice shows only when there is no
               // result and the flag is set, otherwise nothing is drawn.
               SyncResult value = (SyncResult)logResult.getValue();
               if (value != null) {
                  composer.startReplaceableGroup(-1523654889);
                  // The callback is rebuilt only when one of its four captured inputs changes or
                  // no value is remembered yet, so the detail view keeps a stable callback across
                  // recompositions.
                  boolean changed = composer.changedInstance(repository) | composer.changed(primaryText) | composer.changed(screenModel) | composer.changed(secondaryText);
                  Object callback = composer.rememberedValue();
                  if (changed || callback == SlotMarkers.EMPTY) {
                     callback = new ReceiveLogAction(repository, primaryText, screenModel, secondaryText);
                     composer.updateRememberedValue(callback);
                  }

                  ReceiveLogScreenKt.ReceiveLogDetail(value, (Callback)callback, composer, 0);
                  composer.endReplaceableGroup(false);
               } else if (((Boolean)logsGone.getValue()).booleanValue()) {
                  composer.startReplaceableGroup(-1523489194);
                  LazyFactory.sectionTitle(StringResources.string(R.string.ld_title_delivery, composer), null, composer, 0);
                  LazyFactory.sectionText(StringResources.string(R.string.ld_logs_gone, composer), null, 0L, 4.0F, null, composer, 3072, 22);
                  composer.endReplaceableGroup(false);
               } else {
                  composer.startReplaceableGroup(-1523347927);
                  composer.endReplaceableGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default:
            // The default kind (a type category's body) moved to TypeCategoryContent.
            return new TypeCategoryContent(stats, healthStats, screenTimeStats, syncInfo, (MutableState)context, settings).invoke(scopeValue, composerValue, changedValue);
      }
   }
}
