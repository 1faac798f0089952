/*
 * Wraps a gu4 flow so it can be collected and its current value read directly, and adds a
 * buffering stage through zc5.x only when the requested capacity and overflow policy call for one.
 */
package unnamed;

public final class BufferedFlowWrapper implements eu4, Flow2, lr1 {
   public final gu4 flow;
   private final CoroutineElement job;

   public BufferedFlowWrapper(gu4 flow, DeferredRef job) {
      this.flow = flow;
      this.job = job;
   }

   @Override
   public Flow2 buffer(sl0 context, int capacity, wv overflow) {
      boolean needsBuffer;
      // The wrapper is returned as is only for DROP_OLDEST with capacity 0, 1 or -2; e.g. capacity
      // 1 with DROP_OLDEST returns this, while capacity 5 goes to zc5.x.
      if ((capacity < 0 || capacity >= 2) && capacity != -2 || overflow != wv.DROP_OLDEST) {
         needsBuffer = true;
      } else {
         needsBuffer = false;
      }

      return needsBuffer ? zc5.x(this, context, capacity, overflow) : this;
   }

   @Override
   public Object collect(l91 collector, lk0 continuation) {
      this.flow.collect(collector, continuation);
      return cm0.COROUTINE_SUSPENDED;
   }

   @Override
   public Object getValue() {
      return this.flow.getValue();
   }
}
