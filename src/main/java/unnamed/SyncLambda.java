package unnamed;

import com.calvatec.lifedashboard.R;

import java.util.Collection;

/**
 * One composable lambda with several bodies chosen by kind; payload and callback change types with
 * the kind.
 */
public final class SyncLambda implements ArgsFunction {
   public final byte kind;
   public final Object payload;
   public final boolean flag;
   public final Object callback;

   public SyncLambda(Object payload, boolean flag, Callback callback, int changed, byte kind) {
      this.kind = kind;
      this.payload = payload;
      this.flag = flag;
      this.callback = callback;
   }

   /**
    * Kind 4: callback holds the modifier and payload holds the content.
    */
   public SyncLambda(UiModifier modifier, ComposeLambda content, int changed, int flag) {
      this.kind = 4;
      this.callback = modifier;
      this.payload = content;
      this.flag = flag != 0;
   }

   public SyncLambda(boolean flag, SettingsState state, SettingsStore store) {
      this.kind = 1;
      this.flag = flag;
      this.callback = state;
      this.payload = store;
   }

   public SyncLambda(boolean flag, Object callback, Object payload, int changed, byte kind) {
      this.kind = kind;
      this.flag = flag;
      this.callback = callback;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object arg, Object changed) {
      byte kind = this.kind;
      // Busy stays true unless case 1 finds no refresh or sync in progress.
      boolean busy = true;
      Unit unit = Unit.INSTANCE;
      Object payload = this.payload;
      Object callback = this.callback;
      int flag = this.flag ? 1 : 0;
      switch (kind) {
         case 0:
            {
               Callback first = (Callback)callback;
               Callback second = (Callback)payload;
               Composer composer = (Composer)arg;
               ((Integer)changed).getClass();
               ToggleComposables.toggleRow(flag != 0, first, second, composer, ErrorConverter.updateChangedFlags(1));
               break;
            }
         case 1:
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
                     boolean refreshing = state.refreshing;
                     boolean stillRefreshing = state.refreshing;
                     boolean syncing = state.syncing;
                     String label = SettingsComposables.stringResource(!refreshing && !syncing ? R.string.sync_now : R.string.sync_syncing, composer);
                     ButtonSize size = ButtonSize.Small;
                     SyncTargets targets = state.targets;
                     // Syncing needs no activity, any pending sync already handled, configured
                     // targets, and either some entries or granted access.
                     if (!stillRefreshing && !syncing && (state.pendingSync == null || state.pendingHandled) && targets.isConfigured() && (!((Collection)targets.entries).isEmpty() || state.access.granted)) {
                        canSync = true;
                     }

                     if (!stillRefreshing && !syncing) {
                        busy = false;
                     }

                     boolean storeChanged = composer.changed(store);
                     Object action = composer.rememberedValue();
                     // The syncNow action is rebuilt only when the store changes, so
                     // recompositions reuse the same action.
                     if (storeChanged || action == ComposerSentinel.EMPTY) {
                        action = new ReceiverDispatch(0, store, SettingsStore.class, "syncNow", "syncNow()V", 0, (byte)12);
                        composer.updateRemembered(action);
                     }

                     FutureUtils.button(label, null, null, size, false, canSync, busy, (Callback)(FunctionRef)action, composer, 27648, 38);
                     composer.endGroup(false);
                  } else {
                     // Empty group keeps the group structure the same when the flag is off.
                     composer.startGroup(-2003241293);
                     composer.endGroup(false);
                  }
               } else {
                  composer.skipGroup();
               }
               break;
            }
         case 2:
            {
               String label = (String)payload;
               Callback action = (Callback)callback;
               Composer composer = (Composer)arg;
               ((Integer)changed).getClass();
               UiComponents.ToggleLabel(label, flag != 0, action, composer, ErrorConverter.updateChangedFlags(1));
               break;
            }
         case 3:
            {
               ToggleItem item = (ToggleItem)payload;
               Callback action = (Callback)callback;
               Composer composer = (Composer)arg;
               ((Integer)changed).getClass();
               ErrorConverter.toggleItem(item, flag != 0, action, composer, ErrorConverter.updateChangedFlags(1));
               break;
            }
         case 4:
            {
               UiModifier modifier = (UiModifier)callback;
               ComposeLambda content = (ComposeLambda)payload;
               Composer composer = (Composer)arg;
               ((Integer)changed).getClass();
               FlowUtils.content(modifier, content, composer, ErrorConverter.updateChangedFlags(49), flag);
               break;
            }
         default:
            {
               SectionState section = (SectionState)callback;
               SectionStyle style = (SectionStyle)payload;
               Composer composer = (Composer)arg;
               ((Integer)changed).getClass();
               SettingsComposables.section(flag != 0, section, style, composer, ErrorConverter.updateChangedFlags(7));
            }
      }

      return unit;
   }
}
