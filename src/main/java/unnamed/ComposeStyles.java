package unnamed;

public abstract class ComposeStyles {
   /**
    * Both override tables are built once and shared; overrideFor makes new specs only for keys not
    * in them.
    */
   public static final IndexSet enabledOverrides = createOverrides(true);
   public static final IndexSet disabledOverrides = createOverrides(false);
   public static final RowColumnMeasurePolicy defaultSpec;

   static {
      defaultSpec = RowColumnMeasurePolicy.FLOW_ROW;
   }

   public static final void renderContent(Modifier modifier, Composer composer, int flags) {
      composer.startRestartGroup(-211209833);
      // Sets bit 4 when the modifier changed and 2 when it did not, OR'd with the caller's flags.
      int changed = (composer.changed(modifier) ? 4 : 2) | flags;
      // Skips the body only when nothing changed and the caller allows skipping.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         Modifier materialized = ModifierHelper.materialize(composer, modifier);
         CompositionLocalsMap locals = composer.getCurrentCompositionLocals();
         composer.startDefaults();
         // A node is created only on first insertion; on recomposition the existing node is
         // updated.
         if (composer.inserting) {
            composer.createNode(NodeFactory.constructor);
         } else {
            composer.skipToGroupEnd();
         }

         HealthDataFlows.set(DispatcherKeys.setMeasurePolicy, composer, defaultSpec);
         HealthDataFlows.set(DispatcherKeys.setCompositionLocals, composer, locals);
         // The layout setters run in this order before the node is ended.
         HealthDataFlows.reset(composer);
         HealthDataFlows.set(DispatcherKeys.setModifier, composer, materialized);
         Integer hash = keyHash;
         HealthDataFlows.set(DispatcherKeys.setCompositeKeyHash, composer, hash);
         composer.endNode(true);
      } else {
         composer.skipCurrentGroup();
      }

      ScopeUpdateRecord scope = composer.endRestartGroup();
      if (scope != null) {
         // Restarts with the same modifier and flags when the scope is invalidated.
         scope.callback = new ComposeDispatchLambda(modifier, flags, (byte)0);
      }
   }

   public static final IndexSet createOverrides(boolean enabled) {
      // Initial capacity 9, one slot for each of the nine alignments added below.
      IndexSet overrides = new IndexSet(9);
      ShaderBrushKey key = DispatcherKeys.topStart;
      overrides.put(key, new OverrideSpec(key, enabled));
      key = DispatcherKeys.topCenter;
      overrides.put(key, new OverrideSpec(key, enabled));
      key = DispatcherKeys.topEnd;
      overrides.put(key, new OverrideSpec(key, enabled));
      key = DispatcherKeys.centerStart;
      overrides.put(key, new OverrideSpec(key, enabled));
      key = DispatcherKeys.center;
      overrides.put(key, new OverrideSpec(key, enabled));
      key = DispatcherKeys.centerEnd;
      overrides.put(key, new OverrideSpec(key, enabled));
      key = DispatcherKeys.bottomStart;
      overrides.put(key, new OverrideSpec(key, enabled));
      key = DispatcherKeys.bottomCenter;
      overrides.put(key, new OverrideSpec(key, enabled));
      key = DispatcherKeys.bottomEnd;
      overrides.put(key, new OverrideSpec(key, enabled));
      return overrides;
   }

   public static final LayoutMeasurePolicy overrideFor(ShaderBrushKey key, boolean enabled) {
      LayoutMeasurePolicy policy = (LayoutMeasurePolicy)(enabled ? enabledOverrides : disabledOverrides).get(key);
      // A key not in the table gets a fresh spec each call.
      return policy == null ? new OverrideSpec(key, enabled) : policy;
   }

   public static final void placeWithOffset(EventHolder scope, PlaceableBox placeable, BoxMeasure measurable, MeasureScope direction, int width, int height, ShaderBrushKey fallback) {
      Object parentData = measurable.getParentData();
      ParentDataHolder holder;
      if (parentData instanceof ParentDataHolder) {
         holder = (ParentDataHolder)parentData;
      } else {
         holder = null;
      }

      ShaderBrushKey key;
      // The child's own alignment wins, and fallback is used when it has none.
      if (holder == null || (key = holder.alignment) == null) {
         key = fallback;
      }

      // sizes are packed as (first << 32) | second
      EventHolder.placeRelative(scope, placeable, key.align((long)placeable.width << 32 | placeable.height & 0xffffffffL, (long)width << 32 | height & 0xffffffffL, direction));
   }
}
