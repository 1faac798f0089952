/*
 * Continuation holding a request, a time range, two keys and a record type for a suspending
 * HealthDataReader.readRecords call. When resumed, invokeSuspend saves the result, sets the sign
 * bit of flags while leaving label unchanged, and calls readRecords again with seven nulls and
 * this continuation as the last argument.
 */
package unnamed;

import java.time.Instant;

public final class SuspendContinuation2 extends SuspendContinuation4 {
   public MetricStats request;
   public Instant startTime;
   public Instant endTime;
   public UnaryCallback startKey;
   public UnaryCallback endKey;
   public HealthRecordType session;
   public Object result;
   public int label;
   public int flags;
   public final HealthDataReader owner;

   public SuspendContinuation2(HealthDataReader owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.readRecords(null, null, null, null, null, null, null, this);
   }
}
