/*
 * Composable body of the delivery stats section. invoke draws a title, a severity line, an
 * empty-state text when nothing was delivered, a list of info rows and a days-since-last-delivery
 * line. The constructor captures three DeliveryStats (all deliveries, health and screen time), the
 * SyncInfo, a Context for size formatting and the ColorPalette for colours. Every optional piece
 * sits in its own replaceable group with a distinct key, started and ended in matched pairs, so
 * the composer matches its output whichever branch runs. The rows are first collected as InfoRow
 * values and then drawn by a single InfoRows.show call.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import com.calvatec.lifedashboard.R;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The delivery stats section of the About nerd screen, moved here from SectionContent (mode 0,
 * where R8 had merged it with other section bodies): the delivery figures read from the delivery
 * log and the last sync.
 */
public final class NerdStatsContent implements Function3 {
   /**
    * These fields are typed Object but are only ever set from the typed constructor parameters, so
    * the casts at the top of invoke always succeed.
    */
   public final Object stats;
   public final Object syncInfo;
   public final Object healthStats;
   public final Object screenTimeStats;
   public final Object context;
   public final Object settings;

   public NerdStatsContent(DeliveryStats stats, SyncInfo syncInfo, DeliveryStats healthStats, DeliveryStats screenTimeStats, Context context, ColorPalette settings) {
      this.stats = stats;
      this.syncInfo = syncInfo;
      this.healthStats = healthStats;
      this.screenTimeStats = screenTimeStats;
      this.context = context;
      this.settings = settings;
   }

   /**
    * Compose calls this with the scope, the Composer and the changed flags as boxed values. It
    * always returns Unit, and its effect is what it draws.
    */
   @Override
   public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
      Modifier modifier = EmptyModifier.INSTANCE;
      Unit unit = Unit.INSTANCE;
      Object settings = this.settings;
      Object context = this.context;
      Object syncInfo = this.syncInfo;
      Object screenTimeStats = this.screenTimeStats;
      Object healthStats = this.healthStats;
      Object stats = this.stats;
      DeliveryStats deliveryStats = (DeliveryStats)stats;
      SyncInfo syncState = (SyncInfo)syncInfo;
      DeliveryStats healthDeliveries = (DeliveryStats)healthStats;
      DeliveryStats screenTimeDeliveries = (DeliveryStats)screenTimeStats;
      Context appContext = (Context)context;
      ColorPalette palette = (ColorPalette)settings;
      Object scope = scopeValue;
      Composer composer = (Composer)composerValue;
      int intValue = (Integer)changedValue;
      // getClass on a null scope throws NullPointerException, so a null scope fails before
      // anything is drawn.
      scope.getClass();
      // Bit 0 of the changed flags forces execution; when bits 0x11 equal exactly 16 the
      // composer may skip, and the body is replaced by skipToGroupEnd.
      if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
         LazyFactory.sectionTitle(StringResources.stringResource(R.string.nerd_secret, composer), null, composer, 0);
         // The three figures are read once here and reused both for the rows and for the closing
         // days line.
         int deliveries = deliveryStats.deliveries;
         Number lastDelivery = deliveryStats.lastDelivery;
         int largestSize = deliveryStats.largestSize;
         // A zero delivery count gives the flat severity and also adds the empty-state text
         // below.
         SeverityLine.show(null, deliveries == 0 ? Severity.Flat : Severity.Normal, composer, 0, 1);
         // The nerd_empty text appears only for zero deliveries, and the else branch still opens
         // an empty group so that both shapes have one.
         if (deliveries == 0) {
            // Each branch opens a replaceable group with its own key so the composer can
            // tell the two shapes apart; every start is matched by one endReplaceableGroup.
            composer.startReplaceableGroup(-2128514559);
            LazyFactory.sectionText(StringResources.stringResource(R.string.nerd_empty, composer), null, 0L, 4.0F, null, composer, 3072, 22);
         } else {
            composer.startReplaceableGroup(-1559389032);
         }

         composer.endReplaceableGroup();
         // One integer formatter in the default locale serves every count row, so 12345 shows with
         // that locale's grouping, for example 12,345.
         NumberFormat integerInstance = NumberFormat.getIntegerInstance();
         Number lastSync = syncState.lastSync;
         boolean succeeded = syncState.succeeded;
         InfoRow syncRow;
         // Without a lastSync time there is no sync row at all, so syncRow stays null and is
         // dropped later by listOfNotNull or the empty branch.
         if (lastSync == null) {
            composer.startReplaceableGroup(-1559272194);
            composer.endReplaceableGroup();
            syncRow = null;
         } else {
            composer.startReplaceableGroup(-1559272193);
            long longValue = lastSync.longValue();
            // Style 2 is DateFormat.MEDIUM for the date and 3 is SHORT for the time, both in the
            // default locale, applied to lastSync as epoch milliseconds.
            String syncTime = DateFormat.getDateTimeInstance(2, 3).format(new Date(longValue));
            String syncLabel = StringResources.stringResource(R.string.dashboard_last_sync, composer);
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
            // The status picks the string resource for the outcome word. A null resource means
            // there is no outcome text, and the row then shows only the time.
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
               composer.endReplaceableGroup();
               outcome = null;
            } else {
               composer.startReplaceableGroup(-431192323);
               // The outcome format gets the formatted time as its first argument and the resolved
               // succeeded or failed word as its second.
               Object[] args = new Object[2];
               args[0] = syncTime;
               int resId = number.intValue();
               syncTime.getClass();
               args[1] = StringResources.stringResource(resId, composer);
               outcome = StringResources.stringResource(R.string.ld_nerd_last_sync_outcome, args, composer);
               composer.endReplaceableGroup();
            }

            // With a known outcome the row value becomes the combined time and outcome
            // string, otherwise just the formatted time.
            if (outcome != null) {
               syncTime = outcome;
            }

            syncTime.getClass();
            // A failed sync row is drawn in the warning colour.
            long colorValue = succeeded ? palette.text : palette.warning;
            // The colour is boxed into a Long because the count rows below pass null in this
            // position.
            Long color = colorValue;
            // The sync row is built once here and goes last in the full row list, or stands alone
            // when nothing was delivered.
            syncRow = new InfoRow(syncLabel, syncTime, color, 8);
            composer.endReplaceableGroup();
         }

         List rows;
         // With no deliveries only the sync row, if one exists, is listed; the record count
         // rows appear only once something has been delivered.
         if (deliveries == 0) {
            composer.startReplaceableGroup(-1558766583);
            composer.endReplaceableGroup();
            if (syncRow != null) {
               rows = kotlin.collections.CollectionsKt.listOf(syncRow);
            } else {
               rows = kotlin.collections.CollectionsKt.emptyList();
            }
         } else {
            composer.startReplaceableGroup(-1558681519);
            // Each count row formats its number with integerInstance, and requireNonNull throws
            // NullPointerException if a format result is null.
            InfoRow recordsRow = new InfoRow(
               StringResources.stringResource(R.string.nerd_records, composer),
               Objects.requireNonNull(integerInstance.format(deliveryStats.count)),
               null,
               12
            );
            InfoRow healthRow = new InfoRow(
               StringResources.stringResource(R.string.ld_nerd_records_health, composer),
               Objects.requireNonNull(integerInstance.format(healthDeliveries.count)),
               null,
               12
            );
            InfoRow screenTimeRow = new InfoRow(
               StringResources.stringResource(R.string.ld_nerd_records_screen_time, composer),
               Objects.requireNonNull(integerInstance.format(screenTimeDeliveries.count)),
               null,
               12
            );
            // The today figure comes from syncState.todayCount, not from any of the DeliveryStats.
            InfoRow todayRow = new InfoRow(
               StringResources.stringResource(R.string.ld_nerd_records_today, composer),
               Objects.requireNonNull(integerInstance.format(Integer.valueOf(syncState.todayCount))),
               null,
               12
            );
            InfoRow deliveriesRow = new InfoRow(
               StringResources.stringResource(R.string.nerd_deliveries, composer),
               Objects.requireNonNull(integerInstance.format(Integer.valueOf(deliveries))),
               null,
               12
            );
            InfoRow largestRow;
            // Zero or negative largest size leaves out the size row.
            if (largestSize > 0) {
               composer.startReplaceableGroup(-1558093325);
               // formatShortFileSize turns the byte count into a short size text with a unit, and
               // appContext is the Context that Android's Formatter requires.
               largestRow = new InfoRow(
                  StringResources.stringResource(R.string.nerd_largest, composer), Objects.requireNonNull(Formatter.formatShortFileSize(appContext, largestSize)), null, 12
               );
               composer.endReplaceableGroup();
            } else {
               composer.startReplaceableGroup(-1557927444);
               composer.endReplaceableGroup();
               largestRow = null;
            }

            InfoRow sinceRow;
            if (lastDelivery == null) {
               composer.startReplaceableGroup(-1557839312);
               composer.endReplaceableGroup();
               sinceRow = null;
            } else {
               composer.startReplaceableGroup(-1557839311);
               long longValue = lastDelivery.longValue();
               // This row shows the date only, in medium style, taken from lastDelivery as epoch
               // milliseconds.
               sinceRow = new InfoRow(
                  StringResources.stringResource(R.string.nerd_since, composer),
                  Objects.requireNonNull(DateFormat.getDateInstance(2).format(new Date(longValue))),
                  null,
                  12
               );
               composer.endReplaceableGroup();
            }

            // listOfNotNull drops the optional rows (largest, since, sync) that are null and
            // keeps the order shown.
            rows = kotlin.collections.CollectionsKt.listOfNotNull(new InfoRow[]{recordsRow, healthRow, screenTimeRow, todayRow, deliveriesRow, largestRow, sinceRow, syncRow});
            composer.endReplaceableGroup();
         }

         // rows is empty only when nothing was delivered and no sync time exists. In that case
         // InfoRows is not called at all, and only a group with its own key is opened.
         if (!rows.isEmpty()) {
            composer.startReplaceableGroup(-2128454917);
            InfoRows.show(rows, SectionAppear.item(modifier, 0), composer, 0);
         } else {
            composer.startReplaceableGroup(-1557545896);
         }

         composer.endReplaceableGroup();
         // The "that is N days" line needs both a last delivery time and at least one
         // delivery.
         if (lastDelivery == null || deliveries <= 0) {
            lastDelivery = null;
         }

         if (lastDelivery == null) {
            composer.startReplaceableGroup(-1557465979);
            composer.endReplaceableGroup();
         } else {
            composer.startReplaceableGroup(-1557465978);
            long longValue = lastDelivery.longValue();
            // Whole days since the last delivery, truncated, e.g. 36 hours gives 1 and 50
            // hours gives 2.
            long days = (System.currentTimeMillis() - longValue) / 86400000L;
            // Clamped to at least 1, so a delivery earlier today still reads as one day.
            long shownDays = days < 1L ? 1L : days;
            // A last delivery in the future gives a negative span, which the clamp also turns into
            // 1.
            Object[] args = new Object[1];
            // The int cast truncates; this only matters for spans far longer than int days.
            int dayCount = (int) shownDays;
            String thatIs = StringResources.stringResource(R.string.nerd_that_is, composer);
            // dayCount is both the plural quantity and the single format argument, so the chosen
            // plural form and the number shown always agree.
            args[0] = dayCount;
            // The line is the nerd_that_is text, a space, then the plural days text, drawn in the
            // palette's accentTextSoft colour.
            LazyFactory.sectionText(
               thatIs + " " + StringResources.pluralStringResource(R.plurals.nerd_days, dayCount, args, composer),
               SectionAppear.item(modifier, 1),
               palette.accentTextSoft,
               12.0F,
               null,
               composer,
               3072,
               16
            );
            composer.endReplaceableGroup();
         }
      } else {
         // Skipping keeps the previously drawn section as it was, and none of the captured values
         // are read.
         composer.skipToGroupEnd();
      }

      // Unit is returned on both the drawing path and the skipping path.
      return unit;
   }
}
