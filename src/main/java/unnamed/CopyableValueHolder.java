/*
 * Mutable holder of one au1 value, starting at yt1.a, whose copy puts the same reference into a
 * new holder that is then set independently.
 */
package unnamed;

public final class CopyableValueHolder implements StateHolder2 {
   public au1 value = yt1.a;

   @Override
   public au1 getState() {
      return this.value;
   }

   @Override
   public void setState(au1 state) {
      this.value = state;
   }

   @Override
   public StateHolder2 copy() {
      CopyableValueHolder holder = new CopyableValueHolder();
      holder.value = this.value;
      return holder;
   }
}
