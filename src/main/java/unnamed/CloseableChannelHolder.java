/*
 * Keeps an owner reference and a channel made by cu.c when the object is built; close passes ng5.a
 * to that channel's h.
 */
package unnamed;

public final class CloseableChannelHolder implements n45 {
   public final c45 owner;
   public final fw channel;

   public CloseableChannelHolder(c45 owner) {
      this.owner = owner;
      channel = cu.c(0, null, null, 7);
   }

   @Override
   public final void close() {
      channel.h(ng5.a);
   }
}
