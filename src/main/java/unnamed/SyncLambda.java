/*
 * Two-argument function object that calls one of four composables with a Composer and the stored
 * flag, callback and payload, picked by kind, then returns Unit. Kind 0 calls toggleRow, 3 calls
 * toggleItem and 4 calls FlowUtils.content. Every other kind calls SettingsComposables.section.
 * Each branch passes a fixed constant through updateChangedFlags rather than the incoming changed
 * value.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import java.util.Collection;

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
    * Always builds kind 4. The modifier goes into callback and the content into payload, and any
    * non-zero flag becomes true.
    */
   public SyncLambda(UiModifier modifier, ComposeLambda content, int changed, int flag) {
      this.kind = 4;
      this.callback = modifier;
      this.payload = content;
      this.flag = flag != 0;
   }

   /**
    * Same fields as the first constructor, with the boolean taken first.
    */
   public SyncLambda(boolean flag, Object callback, Object payload, int changed, byte kind) {
      this.kind = kind;
      this.flag = flag;
      this.callback = callback;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object arg, Object changed) {
      byte kind = this.kind;
      boolean busy = true;
      Unit unit = Unit.INSTANCE;
      Object payload = this.payload;
      Object callback = this.callback;
      // The flag is turned into 0 or 1 and back into a boolean in each branch, except kind 4,
      // which passes the int on.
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
         // Kind 2 (the restart of UiComponents.ToggleLabel) moved to ToggleLabelUpdate.
         case 3:
            {
               // Kind 3 reads payload as the item and callback as the action, the opposite of kind
               // 0's callback-first order.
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
               // Only this branch hands the flag over as an int last argument rather than as a
               // leading boolean.
               FlowUtils.content(modifier, content, composer, ErrorConverter.updateChangedFlags(49), flag);
               break;
            }
         default:
            {
               // Any kind besides 0, 3 and 4 lands here. Fields not holding a SectionState and a
               // SectionStyle fail with ClassCastException.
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
