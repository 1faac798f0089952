/*
 * Body of the detail panel. The fields are typed Object and cast back in invoke: stats is the
 * repository, healthStats the ID passed to deleteLog, screenTimeStats the navigator, syncInfo a
 * nullable string, context the result state and settings a Boolean flag state. With a result it
 * shows ReceiveLogDetail and a remembered delete callback. With no result and the flag true it
 * shows the title and the logs-gone text; otherwise it emits an empty group.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The body of the log detail route, moved here from SectionContent (mode 1, where R8 had merged it
 * with other section bodies): the entry once it is loaded, with its delete action, or a notice
 * that the entry is gone from the log; nothing while it loads.
 */
public final class LogDetailContent implements Function3 {
   public final Object stats;
   public final Object syncInfo;
   public final Object healthStats;
   public final Object screenTimeStats;
   public final Object context;
   public final Object settings;

   public LogDetailContent(Object stats, Object healthStats, Object screenTimeStats, Object syncInfo, MutableState context, Object settings) {
      this.stats = stats;
      this.healthStats = healthStats;
      this.screenTimeStats = screenTimeStats;
      this.syncInfo = syncInfo;
      this.context = context;
      this.settings = settings;
   }

   @Override
   public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
      Unit unit = Unit.INSTANCE;
      SyncRepository repository = (SyncRepository)stats;
      String primaryText = (String)healthStats;
      LDNavigator screenModel = (LDNavigator)screenTimeStats;
      String secondaryText = (String)syncInfo;
      State logResult = (MutableState)context;
      State logsGone = (MutableState)settings;
      Object scope = scopeValue;
      Composer composer = (Composer)composerValue;
      int intValue = (Integer)changedValue;
      // This call dereferences scope, so a null scope throws before anything is drawn.
      scope.getClass();
      // Bit 0 is passed through as given. The second test is false when the bits under mask 0x11
      // equal 16; an intValue of 16 gives false, for example.
      if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
         // A loaded log result wins; the "logs gone" notice shows only when there is no
         // result and the flag is set, otherwise nothing is drawn.
         WebhookLogDisplay value = (WebhookLogDisplay)logResult.getValue();
         if (value != null) {
            // Each branch opens its own replaceable group with a distinct key. Switching between
            // result, notice and empty therefore replaces the earlier branch's slots instead of
            // reusing them.
            composer.startReplaceableGroup(-1523654889);
            // The callback is rebuilt only when one of its four captured inputs changes or
            // no value is remembered yet, so the detail view keeps a stable callback across
            // recompositions.
            boolean changed = composer.changedInstance(repository) | composer.changed(primaryText) | composer.changed(screenModel) | composer.changed(secondaryText);
            Object callback = composer.rememberedValue();
            if (changed || callback == Composer.Empty) {
               // ReceiveLogAction there, not in the source: the entry and its payload are
               // deleted and the screen goes back to the list.
               callback = (Function0) () -> {
                  repository.deleteLog(primaryText);
                  screenModel.pop();
                  return Unit.INSTANCE;
               };
               composer.updateRememberedValue(callback);
            }

            ReceiveLogScreenKt.ReceiveLogDetail(value, (Function0)callback, composer, 0);
            composer.endReplaceableGroup();
         } else if (((Boolean)logsGone.getValue()).booleanValue()) {
            composer.startReplaceableGroup(-1523489194);
            LazyFactory.sectionTitle(StringResources.stringResource(R.string.ld_title_delivery, composer), null, composer, 0);
            LazyFactory.sectionText(StringResources.stringResource(R.string.ld_logs_gone, composer), null, 0L, 4.0F, null, composer, 3072, 22);
            composer.endReplaceableGroup();
         } else {
            composer.startReplaceableGroup(-1523347927);
            composer.endReplaceableGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return unit;
   }
}
