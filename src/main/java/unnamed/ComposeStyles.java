/*
 * Layout helpers for boxes and a flow row. It keeps measure policies for nine box alignments,
 * prebuilt in enabled and disabled variants, and has a composable that emits one layout node with
 * the flow-row policy. It also places each child using that child's own alignment. Both override
 * maps are filled during static initialization, before defaultSpec, and overrideFor only reads
 * them.
 */
package unnamed;

public abstract class ComposeStyles {
   public static final java.util.HashMap enabledOverrides = createOverrides(true);
   public static final java.util.HashMap disabledOverrides = createOverrides(false);
   public static final RowColumnMeasurePolicy defaultSpec;

   static {
      defaultSpec = RowColumnMeasurePolicy.FLOW_ROW;
   }

   public static final void renderContent(Modifier modifier, Composer composer, int flags) {
      composer.startRestartGroup(-211209833);
      // Bit value 4 means the modifier changed since the last composition and 2 means it is
      // unchanged; the caller's flags are ORed in. Example: an unchanged modifier with flags 0
      // gives 2, so the second shouldExecute argument is false; a changed one gives 4, and 4 & 3
      // is 0, so it is true.
      int changed = (composer.changed(modifier) ? 4 : 2) | flags;
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
         LocalValueMap locals = composer.getCurrentCompositionLocalMap();
         composer.startReusableNode();
         // During insertion a new node is created; otherwise the existing node at this position is
         // reused before its properties are set.
         if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(ComposeUiNode.SetMeasurePolicy, composer, defaultSpec);
         NodeUpdater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, locals);
         NodeUpdater.set(ComposeUiNode.SetModifier, composer, materialized);
         Integer hash = keyHash;
         NodeUpdater.set(ComposeUiNode.SetCompositeKeyHash, composer, hash);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      // When the group can restart, the scope later re-runs this function with the same modifier
      // and flags.
      ScopeUpdateRecord scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ModifierRestartLambda(modifier, flags, (byte)0);
      }
   }

   public static final java.util.HashMap createOverrides(boolean enabled) {
      java.util.HashMap overrides = new java.util.HashMap(9);
      BoxAlignment key = DispatcherKeys.topStart;
      overrides.put(key, new BoxMeasurePolicy(key, enabled));
      key = DispatcherKeys.topCenter;
      overrides.put(key, new BoxMeasurePolicy(key, enabled));
      key = DispatcherKeys.topEnd;
      overrides.put(key, new BoxMeasurePolicy(key, enabled));
      key = DispatcherKeys.centerStart;
      overrides.put(key, new BoxMeasurePolicy(key, enabled));
      key = DispatcherKeys.center;
      overrides.put(key, new BoxMeasurePolicy(key, enabled));
      key = DispatcherKeys.centerEnd;
      overrides.put(key, new BoxMeasurePolicy(key, enabled));
      key = DispatcherKeys.bottomStart;
      overrides.put(key, new BoxMeasurePolicy(key, enabled));
      key = DispatcherKeys.bottomCenter;
      overrides.put(key, new BoxMeasurePolicy(key, enabled));
      key = DispatcherKeys.bottomEnd;
      overrides.put(key, new BoxMeasurePolicy(key, enabled));
      return overrides;
   }

   public static final MeasurePolicy overrideFor(BoxAlignment key, boolean enabled) {
      MeasurePolicy policy = (MeasurePolicy)(enabled ? enabledOverrides : disabledOverrides).get(key);
      // A key outside the nine precomputed ones gets a fresh policy on every call.
      return policy == null ? new BoxMeasurePolicy(key, enabled) : policy;
   }

   /**
    * Places the child relative to the box after aligning its packed size inside the packed box
    * size. The low half is masked with 0xffffffff so that a negative height cannot fill the
    * width's bits; width 100 and height 50 pack to 100 << 32 | 50.
    */
   public static final void placeWithOffset(EventHolder scope, PlaceableBox placeable, Measurable measurable, LayoutDirection direction, int width, int height, BoxAlignment fallback) {
      Object parentData = measurable.getParentData();
      BoxChildData holder;
      if (parentData instanceof BoxChildData) {
         holder = (BoxChildData)parentData;
      } else {
         holder = null;
      }

      BoxAlignment key;
      // The child's own alignment wins; a child without BoxChildData, or with a null alignment,
      // uses the fallback.
      if (holder == null || (key = holder.alignment) == null) {
         key = fallback;
      }

      // sizes are packed as (first << 32) | second
      EventHolder.placeRelative(scope, placeable, key.align((long)placeable.width << 32 | placeable.height & 0xffffffffL, (long)width << 32 | height & 0xffffffffL, direction));
   }
}
