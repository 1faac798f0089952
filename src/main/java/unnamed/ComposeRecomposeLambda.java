/*
 * Holds a composable's arguments as untyped fields so the composer can re-run it after a restart.
 * invoke casts them back according to kind and forwards them to the composable, passing the stored
 * flags through ComposeFlags.updateChangedFlags. Kind 0 calls CategoryPillWithIcon, kind 1 calls
 * render on the stored ComposeLambda, and any other kind calls ObserveLifecycleEvents.
 */
package unnamed;

/**
 * Restart lambda for three composables (a fourth, kind 2, moved to TopBarWithBackUpdate). kind
 * picks which one is re-run with the captured arguments.
 */
public final class ComposeRecomposeLambda implements ArgsFunction {
   public final byte kind;
   public final Object content;
   public final Object firstArg;
   public final Object secondArg;
   public final FunctionBase thirdArg;
   public final int flags;

   /**
    * Generic constructor: what each field holds depends on kind; for kind 0, content is the
    * Callback and thirdArg the tap lambda.
    */
   public ComposeRecomposeLambda(Object content, Object firstArg, Object secondArg, FunctionBase thirdArg, int flags, byte kind) {
      this.kind = kind;
      this.content = content;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.flags = flags;
   }

   // Kind 2 (the restart of the top bar with a back button) moved to TopBarWithBackUpdate.

   public ComposeRecomposeLambda(ComposeLambda thirdArg, ItemScope holder, ContentParams secondArg, Callback content, int flags) {
      // Always kind 1; the parameters arrive in a different order from the fields, so holder goes
      // to firstArg and the lambda to thirdArg.
      this.kind = 1;
      this.thirdArg = thirdArg;
      this.firstArg = holder;
      this.secondArg = secondArg;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      int flags = this.flags;
      // Kinds 0 and 3 OR bit 1 into flags before updateChangedFlags. Kind 1 ORs it into the
      // result instead.
      switch(kind) {
      case 0: {
         Callback callback = (Callback)this.content;
         ValueFunction valueFunction = (ValueFunction)this.firstArg;
         Palette palette = (Palette)this.secondArg;
         ComposeLambda onTap = (ComposeLambda)this.thirdArg;
         UiComposer uiComposer = (UiComposer)composer;
         ((Integer)changed).getClass();
         CategoryPillWithIconKt.CategoryPillWithIcon(callback, valueFunction, palette, onTap, uiComposer, ComposeFlags.updateChangedFlags(flags | 1));
         return unit;
      }
      case 1: {
         ComposeLambda onTap = (ComposeLambda)this.thirdArg;
         ItemScope holder = (ItemScope)this.firstArg;
         ContentParams params = (ContentParams)this.secondArg;
         Callback callback = (Callback)this.content;
         UiComposer uiComposer = (UiComposer)composer;
         ((Integer)changed).getClass();
         // Here the stored lambda is itself the composable, and render receives holder, params and
         // callback in that order.
         onTap.render(holder, params, callback, uiComposer, ComposeFlags.updateChangedFlags(flags) | 1);
         return unit;
      }
      // Reached for every kind other than 0 and 1; content must be a Boolean and thirdArg an
      // EventCallback, or the casts throw.
      default: {
         Boolean enabled = (Boolean)this.content;
         LifecycleEvent event = (LifecycleEvent)this.firstArg;
         LifecycleOwner owner = (LifecycleOwner)this.secondArg;
         EventCallback handler = (EventCallback)this.thirdArg;
         UiComposer uiComposer = (UiComposer)composer;
         ((Integer)changed).getClass();
         DashboardUiKt.ObserveLifecycleEvents(enabled, event, owner, handler, uiComposer, ComposeFlags.updateChangedFlags(flags | 1));
         return unit;
      }
      }
   }
}
