/*
 * One-argument callback whose kind byte picks among three behaviors, each reading captured and
 * owner as different types: a one-time signal, shutting a channel down after an error, or placing
 * a child with a layer.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DataStoreCallback extends ArgsFunction implements SingleArgFunction {
   public final byte kind;
   public final Object captured;
   public final Object owner;

   public DataStoreCallback(Object captured, Object owner, byte kind) {
      super(1);
      this.kind = kind;
      this.captured = captured;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object argument) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object captured = this.captured;
      Object owner = this.owner;
      switch (kind) {
         case 0:
            // compareAndSet lets only the first call emit the signal; later calls just return
            // Unit.
            if (((AtomicBoolean)captured).compareAndSet(false, true)) {
               ((Flow)owner).offer(unit);
            }

            return unit;
         case 1: {
            // The argument is the cause and may be null; the captured handler receives it first.
            Throwable error = (Throwable)argument;
            ((Function1Like)captured).invoke(error);
            Flow channel = (Flow)((CameraHolder)owner).owner;
            channel.close(error, false);
            // fail every pending update still queued
            Unit drained;
            // Polls until valueOrNull yields null. Each UpdateMessage's acknowledgement fails with
            // the given error, or with a CancellationException when the error is null, and other
            // messages are discarded.
            do {
               Object message = ChannelResults.valueOrNull(channel.poll());
               if (message == null) {
                  drained = null;
               } else {
                  ActorMessage actorMessage = (ActorMessage)message;
                  if (actorMessage instanceof UpdateMessage) {
                     ((UpdateMessage)actorMessage).ack
                           .completeExceptionally(error == null
                           ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                           : error);
                  }

                  drained = unit;
               }
            } while (drained != null);

            return unit;
         }
         default: {
            // Here the argument is the placement scope; the captured placeable goes at 0, 0 with
            // the owner node's layer block.
            EventHolder scope = (EventHolder)argument;
            GraphicsLayerNode node = (GraphicsLayerNode)owner;
            scope.placeWithLayer((PlaceableBox)captured, 0, 0, node.layerBlock);
            return unit;
         }
      }
   }
}
