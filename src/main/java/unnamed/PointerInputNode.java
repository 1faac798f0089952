/*
 * Node that hands pointer handling to a PointerInputModifierNode made in its constructor and
 * forwards events and ticks to it. It records whether its node state is active. It reports an
 * interval packed from four density-scaled lengths.
 */
package unnamed;

public final class PointerInputNode extends DelegatingNodeBase implements TickListener, NodeFeature, StateListener {
   public boolean pointerPressed;
   public Callback handler;
   public final PointerInputModifierNode pointerModifier;

   public PointerInputNode(Callback handler) {
      this.handler = handler;
      // The handler lambda is bound to this node. The modifier is registered through delegate
      // before it is stored, so forwarded calls reach a delegated node.
      PointerInputModifierNode modifier = PointerInputs.createModifier(new PointerHandlerLambda(this, (byte)4));
      this.delegate(modifier);
      this.pointerModifier = modifier;
   }

   @Override
   public final void onState(NodeState state) {
      this.pointerPressed = state.isActive();
   }

   @Override
   public final void tick() {
      this.pointerModifier.tick();
   }

   @Override
   public final long getInterval() {
      TouchSpec spec = TouchDefaults.spec;
      DensityScale density = HealthSourceProvider.requireNode(this).density;
      // getClass acts as a null check on the shared touch spec.
      spec.getClass();
      int none = TouchBounds.NONE;
      // The lengths 10, 40, 10 and 40 go through the node's density, so the packed value scales
      // with screen density.
      return TextUtil.pack(density.toPx(10.0F), density.toPx(40.0F), density.toPx(10.0F), density.toPx(40.0F));
   }

   @Override
   public final void onEvent(PointerEventData event, CoroutineStartMode pass, long bounds) {
      this.pointerModifier.onEvent(event, pass, bounds);
   }
}
