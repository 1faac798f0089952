package unnamed;

/**
 * Singleton placeholder that is always disposed, ignores values and completion, and ends any
 * subscription handed to it.
 */
public enum EmptySubscriber implements BufferedQueue, FlowSubscriber, ResubscribeSource, ap4, ud0, kx4, kv0 {
   INSTANCE;

   @Override
   public void cancel() {
   }

   @Override
   public void dispose() {
   }

   @Override
   public boolean isDisposed() {
      return true;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable error) {
      // Errors are passed on rather than dropped.
      CoroutineUtils.C(error);
   }

   @Override
   public void onNext(Object value) {
   }

   @Override
   public void onSubscribe(kv0 disposable) {
      // Disposes at once, since this subscriber never takes values.
      disposable.dispose();
   }

   @Override
   public void onSubscribe(kx4 subscription) {
      // Cancels at once, since this subscriber never takes values.
      subscription.cancel();
   }

   @Override
   public void onSuccess(Object value) {
   }

   @Override
   public void request(long count) {
   }
}
