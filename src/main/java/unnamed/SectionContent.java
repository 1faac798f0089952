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

   /**
    * Mode 0 constructor for the delivery stats section.
    */
   public SectionContent(DeliveryStats stats, SyncInfo syncInfo, DeliveryStats healthStats, DeliveryStats screenTimeStats, Context context, ColorPalette settings) {
      this.mode = 0;
      this.stats = stats;
      this.syncInfo = syncInfo;
      this.healthStats = healthStats;
      this.screenTimeStats = screenTimeStats;
      this.context = context;
      this.settings = settings;
   }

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
         case 0: {
            DeliveryStats deliveryStats = (DeliveryStats)stats;
            SyncInfo syncState = (SyncInfo)syncInfo;
            DeliveryStats healthDeliveries = (DeliveryStats)healthStats;
            DeliveryStats screenTimeDeliveries = (DeliveryStats)screenTimeStats;
            Context appContext = (Context)context;
            ColorPalette palette = (ColorPalette)settings;
            Scope scope = (Scope)scopeValue;
            Composer composer = (Composer)composerValue;
            int intValue = (Integer)changedValue;
            scope.getClass();
            // Bit 0 of the changed flags forces execution; when bits 0x11 equal exactly 16 the
            // composer may skip, and the body is replaced by skipToGroupEnd.
            if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
               LazyFactory.sectionTitle(StringResources.string(R.string.nerd_secret, composer), null, composer, 0);
               int deliveries = deliveryStats.deliveries;
               Number lastDelivery = deliveryStats.lastDelivery;
               int largestSize = deliveryStats.largestSize;
               // A zero delivery count gives the flat severity and also adds the empty-state text
               // below.
               ErrorMessages.show(null, deliveries == 0 ? Severity.Flat : Severity.Normal, composer, 0, 1);
               if (deliveries == 0) {
                  // Each branch opens a replaceable group with its own key so the composer can
                  // tell the two shapes apart; every start is matched by one endReplaceableGroup.
                  composer.startReplaceableGroup(-2128514559);
                  LazyFactory.sectionText(StringResources.string(R.string.nerd_empty, composer), null, 0L, 4.0F, null, composer, 3072, 22);
               } else {
                  composer.startReplaceableGroup(-1559389032);
               }

               composer.endReplaceableGroup(false);
               NumberFormat integerInstance = NumberFormat.getIntegerInstance();
               Number lastSync = syncState.lastSync;
               boolean succeeded = syncState.succeeded;
               InfoRow syncRow;
               if (lastSync == null) {
                  composer.startReplaceableGroup(-1559272194);
                  composer.endReplaceableGroup(false);
                  syncRow = null;
               } else {
                  composer.startReplaceableGroup(-1559272193);
                  long longValue = lastSync.longValue();
                  String syncTime = DateFormat.getDateTimeInstance(2, 3).format(new Date(longValue));
                  String syncLabel = StringResources.string(R.string.dashboard_last_sync, composer);
                  PipelineStatus status;
                  // Already inside the lastSync != null branch, so NEVER cannot be chosen here;
                  // the status is decided by succeeded alone.
                  if (syncState.lastSync == null) {
                     status = PipelineStatus.NEVER;
                  } else if (succeeded) {
                     status = PipelineStatus.SUCCEEDED;
                  } else {
                     status = PipelineStatus.FAILED;
                  }

                  status.getClass();
                  Number number;
                  switch (status) {
                     case NEVER:
                        number = null;
                        break;
                     case SUCCEEDED:
                        number = R.string.dashboard_last_sync_succeeded;
                        break;
                     case FAILED:
                        number = R.string.dashboard_last_sync_failed;
                        break;
                     default:
                        UnreachableUtils.unreachable();
                        return null;
                  }

                  String outcome;
                  if (number == null) {
                     composer.startReplaceableGroup(-431192324);
                     composer.endReplaceableGroup(false);
                     outcome = null;
                  } else {
                     composer.startReplaceableGroup(-431192323);
                     Object[] args = new Object[2];
                     args[0] = syncTime;
                     int resId = number.intValue();
                     syncTime.getClass();
                     args[1] = StringResources.string(resId, composer);
                     outcome = StringResources.stringWithArgs(R.string.ld_nerd_last_sync_outcome, args, composer);
                     composer.endReplaceableGroup(false);
                  }

                  // With a known outcome the row value becomes the combined time and outcome
                  // string, otherwise just the formatted time.
                  if (outcome != null) {
                     syncTime = outcome;
                  }

                  syncTime.getClass();
                  // A failed sync row is drawn in the warning colour.
                  long colorValue = succeeded ? palette.text : palette.warning;
                  Color color = new Color(colorValue);
                  syncRow = new InfoRow(syncLabel, syncTime, color, 8);
                  composer.endReplaceableGroup(false);
               }

               List rows;
               // With no deliveries only the sync row, if one exists, is listed; the record count
               // rows appear only once something has been delivered.
               if (deliveries == 0) {
                  composer.startReplaceableGroup(-1558766583);
                  composer.endReplaceableGroup(false);
                  if (syncRow != null) {
                     rows = ConditionUtils.listOf(syncRow);
                  } else {
                     rows = EmptyList.INSTANCE;
                  }
               } else {
                  composer.startReplaceableGroup(-1558681519);
                  InfoRow recordsRow = new InfoRow(
                     StringResources.string(R.string.nerd_records, composer),
                     Objects.requireNonNull(integerInstance.format(deliveryStats.count)),
                     null,
                     12
                  );
                  InfoRow healthRow = new InfoRow(
                     StringResources.string(R.string.ld_nerd_records_health, composer),
                     Objects.requireNonNull(integerInstance.format(healthDeliveries.count)),
                     null,
                     12
                  );
                  InfoRow screenTimeRow = new InfoRow(
                     StringResources.string(R.string.ld_nerd_records_screen_time, composer),
                     Objects.requireNonNull(integerInstance.format(screenTimeDeliveries.count)),
                     null,
                     12
                  );
                  InfoRow todayRow = new InfoRow(
                     StringResources.string(R.string.ld_nerd_records_today, composer),
                     Objects.requireNonNull(integerInstance.format(Integer.valueOf(syncState.todayCount))),
                     null,
                     12
                  );
                  InfoRow deliveriesRow = new InfoRow(
                     StringResources.string(R.string.nerd_deliveries, composer),
                     Objects.requireNonNull(integerInstance.format(Integer.valueOf(deliveries))),
                     null,
                     12
                  );
                  InfoRow largestRow;
                  // Zero or negative largest size leaves out the size row.
                  if (largestSize > 0) {
                     composer.startReplaceableGroup(-1558093325);
                     largestRow = new InfoRow(
                        StringResources.string(R.string.nerd_largest, composer), Objects.requireNonNull(Formatter.formatShortFileSize(appContext, largestSize)), null, 12
                     );
                     composer.endReplaceableGroup(false);
                  } else {
                     composer.startReplaceableGroup(-1557927444);
                     composer.endReplaceableGroup(false);
                     largestRow = null;
                  }

                  InfoRow sinceRow;
                  if (lastDelivery == null) {
                     composer.startReplaceableGroup(-1557839312);
                     composer.endReplaceableGroup(false);
                     sinceRow = null;
                  } else {
                     composer.startReplaceableGroup(-1557839311);
                     long longValue = lastDelivery.longValue();
                     sinceRow = new InfoRow(
                        StringResources.string(R.string.nerd_since, composer),
                        Objects.requireNonNull(DateFormat.getDateInstance(2).format(new Date(longValue))),
                        null,
                        12
                     );
                     composer.endReplaceableGroup(false);
                  }

                  // listOfNotNull drops the optional rows (largest, since, sync) that are null and
                  // keeps the order shown.
                  rows = ArrayUtils.listOfNotNull(new InfoRow[]{recordsRow, healthRow, screenTimeRow, todayRow, deliveriesRow, largestRow, sinceRow, syncRow});
                  composer.endReplaceableGroup(false);
               }

               if (!rows.isEmpty()) {
                  composer.startReplaceableGroup(-2128454917);
                  SyncStrings.infoRows(rows, CoroutineUtils.withPadding(modifier, 0), composer, 0);
               } else {
                  composer.startReplaceableGroup(-1557545896);
               }

               composer.endReplaceableGroup(false);
               // The "that is N days" line needs both a last delivery time and at least one
               // delivery.
               if (lastDelivery == null || deliveries <= 0) {
                  lastDelivery = null;
               }

               if (lastDelivery == null) {
                  composer.startReplaceableGroup(-1557465979);
                  composer.endReplaceableGroup(false);
               } else {
                  composer.startReplaceableGroup(-1557465978);
                  long longValue = lastDelivery.longValue();
                  // Whole days since the last delivery, truncated, e.g. 36 hours gives 1 and 50
                  // hours gives 2.
                  long days = (System.currentTimeMillis() - longValue) / 86400000L;
                  // Clamped to at least 1, so a delivery earlier today still reads as one day.
                  long shownDays = days < 1L ? 1L : days;
                  Object[] args = new Object[1];
                  // The int cast truncates; this only matters for spans far longer than int days.
                  int dayCount = (int) shownDays;
                  String thatIs = StringResources.string(R.string.nerd_that_is, composer);
                  args[0] = dayCount;
                  LazyFactory.sectionText(
                     thatIs + " " + StringResources.plural(R.plurals.nerd_days, dayCount, args, composer),
                     CoroutineUtils.withPadding(modifier, 1),
                     palette.accentTextSoft,
                     12.0F,
                     null,
                     composer,
                     3072,
                     16
                  );
                  composer.endReplaceableGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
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
