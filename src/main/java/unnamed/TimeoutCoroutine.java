/*
 * A coroutine that, when run is called, resumes itself with a timeout error stating the wait in
 * milliseconds. toString2 appends the same millisecond count to the parent's text.
 */
package unnamed;

public final class TimeoutCoroutine extends AbstractCoroutine implements Runnable {

   public final long timeMillis;

   public TimeoutCoroutine(long timeMillis, Continuation uCont) {
      super(uCont, uCont.getContext());
      this.timeMillis = timeMillis;
   }

   @Override
   public final String toString2() {
      StringBuilder builder = new StringBuilder(super.toString2());
      builder.append("(timeMillis=");
      builder.append(this.timeMillis);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final void run() {
      CoroutineContext context = this.context;
      ContextDelays.getDelay(context);
      CoroutineName coroutineName = (CoroutineName) context.get(CoroutineName.KEY);
      String name;
      if (coroutineName != null) {
         name = coroutineName.name;
      } else {
         name = null;
      }

      StringBuilder builder = new StringBuilder();
      builder.append("Timed out waiting for ");
      builder.append(this.timeMillis);
      builder.append(" ms");
      String message = builder.toString();
      // When the context has a CoroutineName, the message gets a prefix and its first letter
      // lowered. A 500 ms wait in a coroutine named load therefore reads: Coroutine "load" timed
      // out waiting for 500 ms.
      if (name != null) {
         builder = new StringBuilder();
         builder.append("Coroutine \"");
         builder.append(name);
         builder.append("\" ");
         if (message.length() > 0) {
            StringBuilder lowered = new StringBuilder();
            lowered.append(Character.toLowerCase(message.charAt(0)));
            lowered.append(message.substring(1));
            message = lowered.toString();
         }

         builder.append(message);
         message = builder.toString();
      }

      // Passes the error to resumeWith instead of throwing it from run.
      this.resumeWith(new TimeoutError(message, this));
   }
}
