/*
 * Compose content lambda for the sync button. When flag is set, it renders a small text button
 * whose label, enabled state and busy indicator all come from SettingsState, and whose click runs
 * a SyncNowAction remembered per store. With flag off it emits an empty group. When the composer
 * reports nothing to run, it skips the whole group. The constructor keeps the state in callback
 * and the store in payload, and invoke casts them back.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The health home's Sync now button (kind 1 of SyncLambda, moved here as the rest of that merged
 * class does not build yet): shown when flag is set, it runs SettingsStore's sync now
 * (SyncNowAction) and reads "Syncing…" while a sync runs.
 */
public final class SyncNowButton implements Function2 {
   /**
    * Holds the SettingsStore as an Object; invoke casts it back before use.
    */
   public final Object payload;
   public final boolean flag;
   public final Object callback;

   public SyncNowButton(boolean flag, SettingsState state, SettingsStore store) {
      this.flag = flag;
      this.callback = state;
      this.payload = store;
   }

   @Override
   public final Object invoke(Object arg, Object changed) {
      // Busy stays true unless no refresh or sync is in progress.
      boolean busy = true;
      Unit unit = Unit.INSTANCE;
      Object payload = this.payload;
      Object callback = this.callback;
      // The boolean is read as an int, and any nonzero value takes the button branch.
      int flag = this.flag ? 1 : 0;
         {
            SettingsState state = (SettingsState)callback;
            SettingsStore store = (SettingsStore)payload;
            Composer composer = (Composer)arg;
            int changedFlags = (Integer)changed;
            boolean canSync = false;
            // Skips recomposition when the changed flags show no change and the composer allows
            // skipping.
            if (composer.shouldRun(changedFlags & 1, (changedFlags & 3) != 2)) {
               if (flag != 0) {
                  // Group keys must stay fixed and differ between branches so the composer can
                  // match groups when the flag flips.
                  composer.startGroup(-2003579565);
                  boolean refreshing = state.isRefreshing;
                  boolean stillRefreshing = state.isRefreshing;
                  boolean syncing = state.isRefreshing;
                  // The label is sync_now only while nothing is refreshing; in every other case it
                  // is sync_syncing.
                  String label = StringResources.stringResource(!refreshing && !syncing ? R.string.sync_now : R.string.sync_syncing, composer);
                  ButtonSize size = ButtonSize.Small;
                  PermissionRequest targets = state.healthConnect.permissionRequest;
                  // Syncing needs no activity, any pending sync already handled, configured
                  // targets, and either some entries or granted access.
                  if (!stillRefreshing && !syncing && (state.pendingSync == null || state.pendingHandled) && state.healthConnect.isConfigured() && (!((Collection)targets.destinations).isEmpty() || !state.grantedPermissions.isEmpty())) {
                     canSync = true;
                  }

                  // busy follows the same condition as the label, so the busy indicator and the
                  // "Syncing…" text always appear together.
                  if (!stillRefreshing && !syncing) {
                     busy = false;
                  }

                  boolean storeChanged = composer.changed(store);
                  Object action = composer.rememberedValue();
                  // The syncNow action is rebuilt only when the store changes, so
                  // recompositions reuse the same action.
                  if (storeChanged || action == Composer.Empty) {
                     action = new SyncNowAction(0, store, SettingsStore.class, "syncNow", "syncNow()V", 0);
                     composer.updateRemembered(action);
                  }

                  // Enablement and busy are passed separately. For example, a configured section
                  // with no destinations and no granted permissions shows an idle but disabled
                  // button.
                  FutureUtils.textButton(label, null, null, size, false, canSync, busy, (Function0) action, composer, 27648, 38);
                  composer.endGroup(false);
               } else {
                  // Empty group keeps the group structure the same when the flag is off.
                  composer.startGroup(-2003241293);
                  composer.endGroup(false);
               }
            } else {
               // Nothing changed and skipping is allowed, so the previous output is kept and no
               // state is read.
               composer.skipGroup();
            }
         }
      return unit;
   }
}
